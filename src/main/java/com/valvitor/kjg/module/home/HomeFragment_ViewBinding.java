/*
 * Connects HomeFragment's fields to its layout views and routes taps on three views to fragment
 * methods. Four of the bound views make up the no-data state. The search area and the scan icon
 * are looked up only for their clicks and are never stored on the fragment, so their Views are
 * kept here solely for unbind. unbind nulls the seven fragment fields, detaches the three
 * listeners and marks itself cleared.
 */
package com.valvitor.kjg.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.kjg.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener; the fragment holds the same view as
   * mLinkToBeShopkeeper.
   */
  private View linkToBeShopkeeperView;

  private View searchLayoutView;

  private View scanIvView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.linkToBeShopkeeper, "field 'mLinkToBeShopkeeper' and method 'toBeShopKeeper'");
    target.mLinkToBeShopkeeper = Utils.castView(view, R.id.linkToBeShopkeeper, "field 'mLinkToBeShopkeeper'", LinearLayout.class);
    linkToBeShopkeeperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBeShopKeeper();
      }
    });
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'mIvNoData'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'mTvNoData'", TextView.class);
    // This field is filled from the tvGoMain id, not from an id matching its own name, so renaming
    // either side must keep the pair in step.
    target.mTvNoDataBtn = Utils.findRequiredViewAsType(source, R.id.tvGoMain, "field 'mTvNoDataBtn'", TextView.class);
    target.mLayoutNodata = Utils.findRequiredViewAsType(source, R.id.layoutNodata, "field 'mLayoutNodata'", LinearLayout.class);
    // The description lists only the method because no field takes this view; a missing
    // searchLayout still throws.
    view = Utils.findRequiredView(source, R.id.searchLayout, "method 'clickSearchLayout'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_iv, "method 'toScanPage'");
    scanIvView = view;
    // Shares the debouncing guard with the other listeners, so a tap on scan right after a tap on
    // search, before the re-enable task runs, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toScanPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call; this.target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.mLinkToBeShopkeeper = null;
    target.mIvNoData = null;
    target.mTvNoData = null;
    target.mTvNoDataBtn = null;
    target.mLayoutNodata = null;

    // Detaching each listener ends the reference chain from these views back to the fragment
    // through the anonymous listeners.
    linkToBeShopkeeperView.setOnClickListener(null);
    linkToBeShopkeeperView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    scanIvView.setOnClickListener(null);
    scanIvView = null;

    this.target = null;
  }
}
