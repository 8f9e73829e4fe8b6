/*
 * Wires JoinGroupActivity's view fields to views found under a given root and routes clicks on
 * five of them to its handler methods. The constructor looks up each required view by id and
 * stores it on the target. For clickable views it also keeps the View in a private field, so that
 * unbind can later detach the listener. unbind reverses all of this: it nulls every target field,
 * removes the five listeners and drops the target, so it can succeed only once per binding.
 */
package com.valvitor.kjg.module.groupBuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.component.CountDownGray;

public class JoinGroupActivity_ViewBinding<T extends JoinGroupActivity> implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the same view object is also stored in the
   * target's mProductAuthLayout.
   */
  private View productAuthLayoutView;

  private View tvQrCodeView;

  private View layoutProductNameView;

  private View layoutRuleView;

  private View layoutQrCodeView;

  /**
   * Must run on the main thread. Every lookup is required: if an id is missing from source, or the
   * view has another type, the library throws an IllegalStateException, and the quoted text such
   * as field 'mLayoutProduct' names the field in that error.
   */
  @UiThread
  public JoinGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLayoutProduct = Utils.findRequiredViewAsType(source, R.id.layoutProduct, "field 'mLayoutProduct'", FrameLayout.class);
    // Clickable views are first found as a plain View and then cast, so one lookup serves both the
    // field and the listener; the description names both because a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.productAuthLayout, "field 'mProductAuthLayout' and method 'onShowAuth'");
    target.mProductAuthLayout = Utils.castView(view, R.id.productAuthLayout, "field 'mProductAuthLayout'", LinearLayout.class);
    productAuthLayoutView = view;
    // The debouncing listener drops clicks, on this or any other such listener, until a re-enable
    // task posted to the main thread has run, so a fast double tap calls onShowAuth once. The
    // anonymous listener holds target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAuth();
      }
    });
    target.mLayoutAvatars = Utils.findRequiredViewAsType(source, R.id.layoutAvatars, "field 'mLayoutAvatars'", LinearLayout.class);
    target.mTvJoinGroup = Utils.findRequiredViewAsType(source, R.id.tvJoinGroup, "field 'mTvJoinGroup'", TextView.class);
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'mCountDownView'", CountDownGray.class);
    target.mLayoutGroupCountDown = Utils.findRequiredViewAsType(source, R.id.layoutGroupCountDown, "field 'mLayoutGroupCountDown'", LinearLayout.class);
    // Both this text and the QR layout bound below lead to onShowQrCode, so either one opens it.
    view = Utils.findRequiredView(source, R.id.tvQrCode, "field 'mTvQrCode' and method 'onShowQrCode'");
    target.mTvQrCode = Utils.castView(view, R.id.tvQrCode, "field 'mTvQrCode'", TextView.class);
    tvQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowQrCode();
      }
    });
    target.mTvTitleSucceed = Utils.findRequiredViewAsType(source, R.id.tvTitleSucceed, "field 'mTvTitleSucceed'", TextView.class);
    target.mTvTitleWait = Utils.findRequiredViewAsType(source, R.id.tvTitleWait, "field 'mTvTitleWait'", TextView.class);
    target.mLayoutTitleWait = Utils.findRequiredViewAsType(source, R.id.layoutTitleWait, "field 'mLayoutTitleWait'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutProductName, "field 'mLayoutProductName' and method 'onViewClicked'");
    target.mLayoutProductName = Utils.castView(view, R.id.layoutProductName, "field 'mLayoutProductName'", LinearLayout.class);
    layoutProductNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLayoutProductInfo = Utils.findRequiredViewAsType(source, R.id.layoutProductInfo, "field 'mLayoutProductInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutRule, "field 'mLayoutRule' and method 'onShowRule'");
    target.mLayoutRule = Utils.castView(view, R.id.layoutRule, "field 'mLayoutRule'", LinearLayout.class);
    layoutRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRule();
      }
    });
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'mTvProductName'", TextView.class);
    target.mLayoutGroup = Utils.findRequiredViewAsType(source, R.id.layoutGroup, "field 'mLayoutGroup'", LinearLayout.class);
    target.mLayoutKaken = Utils.findRequiredViewAsType(source, R.id.layoutKaken, "field 'mLayoutKaken'", LinearLayout.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.ivQrcode, "field 'mIvQrcode'", ImageView.class);
    // Second entry point to onShowQrCode; see tvQrCode above.
    view = Utils.findRequiredView(source, R.id.layoutQrCode, "field 'mLayoutQrCode' and method 'onShowQrCode'");
    target.mLayoutQrCode = Utils.castView(view, R.id.layoutQrCode, "field 'mLayoutQrCode'", RelativeLayout.class);
    layoutQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowQrCode();
      }
    });
    target.mTvProductAuth1 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth1, "field 'mTvProductAuth1'", TextView.class);
    target.mTvProductAuth2 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth2, "field 'mTvProductAuth2'", TextView.class);
    target.mTvProductAuth3 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth3, "field 'mTvProductAuth3'", TextView.class);
  }

  /**
   * CallSuper makes a subclass that overrides this call this version too. A second call throws,
   * because the first one nulls target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the views lets them be reclaimed with the layout while the activity object lives on;
    // any code that reads these fields afterwards gets null.
    target.mLayoutProduct = null;
    target.mProductAuthLayout = null;
    target.mLayoutAvatars = null;
    target.mTvJoinGroup = null;
    target.mCountDownView = null;
    target.mLayoutGroupCountDown = null;
    target.mTvQrCode = null;
    target.mTvTitleSucceed = null;
    target.mTvTitleWait = null;
    target.mLayoutTitleWait = null;
    target.mLayoutProductName = null;
    target.mLayoutProductInfo = null;
    target.mLayoutRule = null;
    target.mTvProductName = null;
    target.mLayoutGroup = null;
    target.mLayoutKaken = null;
    target.mIvQrcode = null;
    target.mLayoutQrCode = null;
    target.mTvProductAuth1 = null;
    target.mTvProductAuth2 = null;
    target.mTvProductAuth3 = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous class.
    productAuthLayoutView.setOnClickListener(null);
    productAuthLayoutView = null;
    tvQrCodeView.setOnClickListener(null);
    tvQrCodeView = null;
    layoutProductNameView.setOnClickListener(null);
    layoutProductNameView = null;
    layoutRuleView.setOnClickListener(null);
    layoutRuleView = null;
    layoutQrCodeView.setOnClickListener(null);
    layoutQrCodeView = null;

    // Marks the binding as cleared for the guard at the top.
    this.target = null;
  }
}
