/*
 * Binds a SkuSelectorDialog's view tree. It looks up twelve required views, stores them into the
 * dialog's fields, and attaches debounced click listeners to four of them that call buyNow,
 * addToCart, onConfirm and onClose. Each lookup fails during construction if the id is missing or
 * the view has the wrong type. unbind nulls the dialog's fields and detaches the listeners, and it
 * can succeed only once.
 */
package com.valvitor.kjg.shared.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.kjg.R;

public class SkuSelectorDialog_ViewBinding<T extends SkuSelectorDialog> implements Unbinder {
  protected T target;

  /**
   * The four button fields keep the clicked views apart from the target's typed fields, so unbind
   * can still reach them after those fields are nulled.
   */
  private View buyNowBtnView;

  private View addToCartBtnView;

  private View confirmBtnView;

  private View closeBtnView;

  @UiThread
  public SkuSelectorDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast happen in one step, so a view with this id that is not a RecyclerView throws
    // IllegalStateException here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelectedTv = Utils.findRequiredViewAsType(source, R.id.selectedTv, "field 'mSelectedTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'mPriceTv'", TextView.class);
    target.mThumbIv = Utils.findRequiredViewAsType(source, R.id.thumbIv, "field 'mThumbIv'", SimpleDraweeView.class);
    target.mStockTv = Utils.findRequiredViewAsType(source, R.id.stockTv, "field 'mStockTv'", TextView.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // same view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.buyNowBtn, "field 'mBuyNowBtn' and method 'buyNow'");
    target.mBuyNowBtn = Utils.castView(view, R.id.buyNowBtn, "field 'mBuyNowBtn'", TextView.class);
    buyNowBtnView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so a quick double tap does not call buyNow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.addToCartBtn, "field 'mAddToCartBtn' and method 'addToCart'");
    target.mAddToCartBtn = Utils.castView(view, R.id.addToCartBtn, "field 'mAddToCartBtn'", TextView.class);
    addToCartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'mConfirmBtn' and method 'onConfirm'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'mConfirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    // NumberField lives in this same package, so it is looked up and cast like the framework
    // widgets without an import.
    target.mNumberField = Utils.findRequiredViewAsType(source, R.id.numberField, "field 'mNumberField'", NumberField.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'mCloseBtn' and method 'onClose'");
    target.mCloseBtn = Utils.castView(view, R.id.closeBtn, "field 'mCloseBtn'", ImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.mLayoutBotttom = Utils.findRequiredViewAsType(source, R.id.layoutBotttom, "field 'mLayoutBotttom'", LinearLayout.class);
    target.mTvBottomGreyText = Utils.findRequiredViewAsType(source, R.id.tvBottomGreyText, "field 'mTvBottomGreyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the twelve fields drops the dialog's references to views it no longer owns after
    // unbinding.
    target.mRecyclerView = null;
    target.mSelectedTv = null;
    target.mPriceTv = null;
    target.mThumbIv = null;
    target.mStockTv = null;
    target.mBuyNowBtn = null;
    target.mAddToCartBtn = null;
    target.mConfirmBtn = null;
    target.mNumberField = null;
    target.mCloseBtn = null;
    target.mLayoutBotttom = null;
    target.mTvBottomGreyText = null;

    // Each listener holds the final target captured by the constructor, so removing it breaks the
    // view-to-dialog reference that nulling fields alone would leave.
    buyNowBtnView.setOnClickListener(null);
    buyNowBtnView = null;
    addToCartBtnView.setOnClickListener(null);
    addToCartBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;

    // Cleared last so the null check above rejects any later call.
    this.target = null;
  }
}
