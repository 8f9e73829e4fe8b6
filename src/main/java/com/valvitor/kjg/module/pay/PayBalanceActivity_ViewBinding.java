/*
 * Binds PayBalanceActivity's phone text, captcha field, captcha button and password field into the
 * activity. Clicks on the captcha button go to getCaptcha and clicks on the confirm button go to
 * confirmToPay, both through debounced listeners. unbind clears the fields, removes both
 * listeners, releases the target, and throws if it is called a second time.
 */
package com.valvitor.kjg.module.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.component.CaptchaBtn;

public class PayBalanceActivity_ViewBinding<T extends PayBalanceActivity> implements Unbinder {
  protected T target;

  private View captchaBtnView;

  private View confirmBtnView;

  @UiThread
  public PayBalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'mPhoneTv'", TextView.class);
    target.mCaptchaEt = Utils.findRequiredViewAsType(source, R.id.captchaEt, "field 'mCaptchaEt'", EditText.class);
    // The captcha button is both a field, cast to the custom CaptchaBtn type, and a click source.
    // castView throws if the layout holds a different view class under this id.
    view = Utils.findRequiredView(source, R.id.captchaBtn, "field 'mCaptchaBtn' and method 'getCaptcha'");
    target.mCaptchaBtn = Utils.castView(view, R.id.captchaBtn, "field 'mCaptchaBtn'", CaptchaBtn.class);
    captchaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaptcha();
      }
    });
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'mPasswordEt'", EditText.class);
    // The confirm button has no field, so only confirmBtnView keeps it so that unbind can reach
    // it.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'confirmToPay'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmToPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneTv = null;
    target.mCaptchaEt = null;
    target.mCaptchaBtn = null;
    target.mPasswordEt = null;

    captchaBtnView.setOnClickListener(null);
    captchaBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    this.target = null;
  }
}
