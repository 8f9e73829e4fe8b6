/*
 * Binds a TextListDialog's view tree. It stores the required list layout and confirm button into
 * the dialog's fields and routes debounced clicks on the confirm button to onViewClicked. unbind
 * reverses this once, and a second call throws IllegalStateException.
 */
package com.valvitor.kjg.shared.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.kjg.R;

public class TextListDialog_ViewBinding<T extends TextListDialog> implements Unbinder {
  protected T target;

  private View confirmBtnView;

  @UiThread
  public TextListDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLayoutList = Utils.findRequiredViewAsType(source, R.id.layoutList, "field 'mLayoutList'", LinearLayout.class);
    // The same view feeds mConfirmBtn and the listener, and castView fails if it is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'mConfirmBtn' and method 'onViewClicked'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'mConfirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutList = null;
    target.mConfirmBtn = null;

    // Removing the listener drops its captured reference to the dialog, which nulling mConfirmBtn
    // alone would not.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    this.target = null;
  }
}
