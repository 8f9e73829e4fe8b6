/*
 * Binds QRCodeActivity's three views. The constructor finds each by id, casts it and sets it on
 * the target, and gives the QR image a debounced click listener that calls preview. unbind clears
 * those fields and removes the listener, and throws if called again once target is null.
 */
package com.valvitor.kjg.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.kjg.R;

public class QRCodeActivity_ViewBinding<T extends QRCodeActivity> implements Unbinder {
  protected T target;

  private View qrCodeIvView;

  @UiThread
  public QRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The QR image is bound both as a field and as a click source, so the message names both. It
    // is also kept in qrCodeIvView for unbind.
    View view = Utils.findRequiredView(source, R.id.qrCodeIv, "field 'mQrCodeIv' and method 'preview'");
    target.mQrCodeIv = Utils.castView(view, R.id.qrCodeIv, "field 'mQrCodeIv'", SimpleDraweeView.class);
    qrCodeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preview();
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_container, "field 'bg_container'");
    target.bg_container = Utils.castView(view, R.id.bg_container, "field 'bg_container'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.limit_time_tv, "field 'limit_time_tv'");
    target.limit_time_tv = Utils.castView(view, R.id.limit_time_tv, "field 'limit_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQrCodeIv = null;
    target.bg_container = null;
    target.limit_time_tv = null;

    // The listener captures target, so it is removed before the view reference is dropped, letting
    // the activity be released.
    qrCodeIvView.setOnClickListener(null);
    qrCodeIvView = null;

    this.target = null;
  }
}
