/*
 * Connects PayActivity's inflated layout to the activity. The constructor looks up each view by
 * id, type-checks it and stores it in the matching activity field, then attaches debounced click
 * listeners that call the activity's handlers. unbind undoes both steps. The per-listener View
 * fields exist only so unbind can detach those listeners. Construction must come after the layout
 * is set, and unbind may run only once per instance.
 */
package com.valvitor.kjg.module.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.component.PayTypeLayout;

/**
 * The class is generic in the activity type, so subclasses of PayActivity reuse the same binding.
 * Activity fields are written directly from this class, so they cannot be private.
 */
public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is also how a second unbind is
   * detected.
   */
  protected T target;

  private View confirmBtnView;

  private View layoutIdCardView;

  private View ivIdCardCleanView;

  private View tvCardSaveView;

  private View couponLayoutView;

  private View needInputNameLlView;

  private View addressLayoutView;

  private View ivIdCardEditView;

  /**
   * Every lookup is required. If an id is absent from source, Butter Knife's Utils throws
   * IllegalStateException with the quoted field or method description in the message, and castView
   * or findRequiredViewAsType throws when the view has a different class.
   */
  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAddressInfoLayout = Utils.findRequiredViewAsType(source, R.id.addressInfoLayout, "field 'mAddressInfoLayout'", RelativeLayout.class);
    target.mSelectAddressTv = Utils.findRequiredViewAsType(source, R.id.selectAddressTv, "field 'mSelectAddressTv'", TextView.class);
    target.mContactsTv = Utils.findRequiredViewAsType(source, R.id.contactsTv, "field 'mContactsTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'mPhoneTv'", TextView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.addressDetailTv, "field 'mDetailTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRemarkEt = Utils.findRequiredViewAsType(source, R.id.remarkEt, "field 'mRemarkEt'", EditText.class);
    target.mCouponTv = Utils.findRequiredViewAsType(source, R.id.couponTv, "field 'mCouponTv'", TextView.class);
    target.mFreightTv = Utils.findRequiredViewAsType(source, R.id.freightTv, "field 'mFreightTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.totalTv, "field 'mTotalTv'", TextView.class);
    // One lookup serves both the field and the click listener, and the view is also kept in
    // confirmBtnView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'mConfirmBtn' and method 'addOrder'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'mConfirmBtn'", TextView.class);
    confirmBtnView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable step posted to the main
    // thread has run, so a quick double tap does not call addOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrder();
      }
    });
    // The ID-card frame, the clear icon, the save text and the edit icon all call
    // onCardViewClicked with the clicked view, so that method must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.layoutIdCard, "field 'mLayoutIdCard' and method 'onCardViewClicked'");
    target.mLayoutIdCard = Utils.castView(view, R.id.layoutIdCard, "field 'mLayoutIdCard'", FrameLayout.class);
    layoutIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClicked(p0);
      }
    });
    target.mLayoutIdCardRead = Utils.findRequiredViewAsType(source, R.id.layoutIdCardRead, "field 'mLayoutIdCardRead'", LinearLayout.class);
    target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdCard, "field 'mTvIdCard'", TextView.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'mEtIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivIdCardClean, "field 'mIvIdCardClean' and method 'onCardViewClicked'");
    target.mIvIdCardClean = Utils.castView(view, R.id.ivIdCardClean, "field 'mIvIdCardClean'", ImageView.class);
    ivIdCardCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCardSave, "field 'mTvCardSave' and method 'onCardViewClicked'");
    target.mTvCardSave = Utils.castView(view, R.id.tvCardSave, "field 'mTvCardSave'", TextView.class);
    tvCardSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClicked(p0);
      }
    });
    target.expressMoneyTv = Utils.findRequiredViewAsType(source, R.id.expressMoneyTv, "field 'expressMoneyTv'", TextView.class);
    target.mPbIdCart = Utils.findRequiredViewAsType(source, R.id.pbIdCart, "field 'mPbIdCart'", ProgressBar.class);
    target.mLayoutPayType = Utils.findRequiredViewAsType(source, R.id.layoutPayType, "field 'mLayoutPayType'", PayTypeLayout.class);
    target.mLayoutIdCardEdit = Utils.findRequiredViewAsType(source, R.id.layoutIdCardEdit, "field 'mLayoutIdCardEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.couponLayout, "field 'couponLayout' and method 'selectCoupon'");
    target.couponLayout = Utils.castView(view, R.id.couponLayout, "field 'couponLayout'", LinearLayout.class);
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCoupon();
      }
    });
    target.tvTipShopMoney = Utils.findRequiredViewAsType(source, R.id.tvTipShopMoney, "field 'tvTipShopMoney'", TextView.class);
    // intputName also receives the clicked view, unlike addOrder, selectCoupon and selectAddress,
    // which take no arguments.
    view = Utils.findRequiredView(source, R.id.need_input_name_ll, "field 'need_input_name_ll' and method 'intputName'");
    target.need_input_name_ll = Utils.castView(view, R.id.need_input_name_ll, "field 'need_input_name_ll'", LinearLayout.class);
    needInputNameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intputName(p0);
      }
    });
    // The address layout and ivIdCardEdit get listeners only, so no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.addressLayout, "method 'selectAddress'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdCardEdit, "method 'onCardViewClicked'");
    ivIdCardEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a second call stops here with a clear message
    // instead of failing on listener views that were already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the view hierarchy, and any activity
    // code that reads these fields afterwards sees null.
    target.mAddressInfoLayout = null;
    target.mSelectAddressTv = null;
    target.mContactsTv = null;
    target.mPhoneTv = null;
    target.mDetailTv = null;
    target.mRecyclerView = null;
    target.mRemarkEt = null;
    target.mCouponTv = null;
    target.mFreightTv = null;
    target.mTotalTv = null;
    target.mConfirmBtn = null;
    target.mLayoutIdCard = null;
    target.mLayoutIdCardRead = null;
    target.mTvIdCard = null;
    target.mEtIdCard = null;
    target.mIvIdCardClean = null;
    target.mTvCardSave = null;
    target.expressMoneyTv = null;
    target.mPbIdCart = null;
    target.mLayoutPayType = null;
    target.mLayoutIdCardEdit = null;
    target.couponLayout = null;
    target.tvTipShopMoney = null;
    target.need_input_name_ll = null;

    // Each anonymous listener captures target, so removing the listeners keeps the views from
    // holding on to the activity after unbind.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    layoutIdCardView.setOnClickListener(null);
    layoutIdCardView = null;
    ivIdCardCleanView.setOnClickListener(null);
    ivIdCardCleanView = null;
    tvCardSaveView.setOnClickListener(null);
    tvCardSaveView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    needInputNameLlView.setOnClickListener(null);
    needInputNameLlView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    ivIdCardEditView.setOnClickListener(null);
    ivIdCardEditView = null;

    // This is set last, after all listener views are cleared, so the null check above marks an
    // unbind that has completed.
    this.target = null;
  }
}
