/*
 * Wires three required buttons in a ShareDialog's view tree to its shareToCircle, shareToFriend
 * and onClose methods through debounced click listeners. It keeps each button so that unbind can
 * detach the listener later. The constructor runs on the UI thread, and unbind clears everything
 * once.
 */
package com.valvitor.kjg.shared.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.kjg.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  protected T target;

  /**
   * These three fields are held only so unbind can remove each button's listener, because each
   * listener captures the target.
   */
  private View shareCircleBtnView;

  private View shareFriendBtnView;

  private View cancelBtnView;

  @UiThread
  public ShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this method if the id is absent from source, so a
    // missing button fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.shareCircleBtn, "method 'shareToCircle'");
    shareCircleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareFriendBtn, "method 'shareToFriend'");
    shareFriendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onClose'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails here, because the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    shareCircleBtnView.setOnClickListener(null);
    shareCircleBtnView = null;
    shareFriendBtnView.setOnClickListener(null);
    shareFriendBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;

    this.target = null;
  }
}
