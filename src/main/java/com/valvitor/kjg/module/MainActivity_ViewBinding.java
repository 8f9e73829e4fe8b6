/*
 * Connects MainActivity's annotated fields and its tab click handler to views found under a given
 * root view, and undoes that link in unbind. The constructor looks up each required view and
 * assigns the tab strip, pager, badge and the five-tab list to the activity. It also gives each
 * tab a debouncing click listener that calls onClickTabItems. Each tab view is kept in a field of
 * its own so unbind can remove its listener and drop the reference.
 */
package com.valvitor.kjg.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.component.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null target means the bindings were already released.
   */
  protected T target;

  /**
   * Each of these five fields holds one tab view so unbind can detach its click listener.
   */
  private View view2131820956;

  private View view2131820957;

  private View view2131820958;

  private View view2131820959;

  private View view2131820962;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the view is missing or of another type, and the given text names the
    // field in the error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mCartBadgeTv = Utils.findRequiredViewAsType(source, R.id.cartBadgeTv, "field 'mCartBadgeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tabHomeLayout, "method 'onClickTabItems'");
    view2131820956 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so fast taps on a tab call onClickTabItems once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabItems(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabCategoryLayout, "method 'onClickTabItems'");
    view2131820957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabItems(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabCommunityLayout, "method 'onClickTabItems'");
    view2131820958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabItems(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabCartLayout, "method 'onClickTabItems'");
    view2131820959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabItems(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabMeLayout, "method 'onClickTabItems'");
    view2131820962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabItems(p0);
      }
    });
    // The order of this list sets the tab indices MainActivity relies on: home 0, category 1,
    // community 2, cart 3, me 4.
    target.mTabs = Utils.listOf(
        Utils.findRequiredView(source, R.id.tabHomeLayout, "field 'mTabs'"), 
        Utils.findRequiredView(source, R.id.tabCategoryLayout, "field 'mTabs'"), 
        Utils.findRequiredView(source, R.id.tabCommunityLayout, "field 'mTabs'"), 
        Utils.findRequiredView(source, R.id.tabCartLayout, "field 'mTabs'"), 
        Utils.findRequiredView(source, R.id.tabMeLayout, "field 'mTabs'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mCartBadgeTv = null;
    target.mTabs = null;

    // Listeners are removed before the fields are dropped, so the tab views stop calling back into
    // the activity.
    view2131820956.setOnClickListener(null);
    view2131820956 = null;
    view2131820957.setOnClickListener(null);
    view2131820957 = null;
    view2131820958.setOnClickListener(null);
    view2131820958 = null;
    view2131820959.setOnClickListener(null);
    view2131820959 = null;
    view2131820962.setOnClickListener(null);
    view2131820962 = null;

    this.target = null;
  }
}
