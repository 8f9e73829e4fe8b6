/*
 * Wires CategoryActivity's view fields and click handlers to the inflated layout, and later undoes
 * that wiring. The constructor looks up each required view by id in source, casts it to the
 * field's type and stores it on target. Views that also take clicks are kept in this class's
 * private fields so that unbind can reach them. Clicks go through debounced listeners into target
 * methods: the four limit_*_ll rows share onLimitClick, and the reset and save texts share
 * saveOrReset, each passing the clicked view. unbind may run only once, and after it both target's
 * fields and the listeners are null.
 */
package com.valvitor.kjg.module.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.kjg.R;

/**
 * The type parameter lets any subclass of CategoryActivity be bound with these same field
 * assignments.
 */
public class CategoryActivity_ViewBinding<T extends CategoryActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value here means the bindings are already
   * gone, which unbind checks first.
   */
  protected T target;

  /**
   * Each of these fields keeps a view that got a click listener, because unbind nulls target's
   * matching fields before it removes the listeners.
   */
  private View layoutSwitchBtnView;

  private View backBtnView;

  private View searchViewView;

  private View limitBrandLlView;

  private View limitCityLlView;

  private View limitIllLlView;

  private View resetTvView;

  private View saveTvView;

  private View limitTotalLlView;

  /**
   * Must run on the main thread because it touches views. Each required lookup throws if the id is
   * absent from source, and its quoted description names the field and method in that error.
   */
  @UiThread
  public CategoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // This view is bound as a plain View with no cast, so any view type at this id is accepted.
    target.noDataLayout = Utils.findRequiredView(source, R.id.noDataLayout, "field 'noDataLayout'");
    View view;
    // The view is looked up once as a plain View so the same instance both takes the cast to the
    // field type and gets the listener. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.layoutSwitchBtn, "field 'mLayoutSwitchBtn' and method 'switchLayout'");
    target.mLayoutSwitchBtn = Utils.castView(view, R.id.layoutSwitchBtn, "field 'mLayoutSwitchBtn'", ImageView.class);
    layoutSwitchBtnView = view;
    // The debouncing listener ignores clicks that arrive after an accepted click until the main
    // thread catches up, so one quick double tap does not call switchLayout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onBack'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'viewSearch'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", TextView.class);
    searchViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewSearch();
      }
    });
    target.limit_brand_tv = Utils.findRequiredViewAsType(source, R.id.limit_brand_tv, "field 'limit_brand_tv'", TextView.class);
    target.limit_brand_iv = Utils.findRequiredViewAsType(source, R.id.limit_brand_iv, "field 'limit_brand_iv'", ImageView.class);
    // This row, like the city, ill and total rows, calls onLimitClick with the clicked view, so
    // that view is what tells the activity which row was pressed.
    view = Utils.findRequiredView(source, R.id.limit_brand_ll, "field 'limit_brand_ll' and method 'onLimitClick'");
    target.limit_brand_ll = Utils.castView(view, R.id.limit_brand_ll, "field 'limit_brand_ll'", LinearLayout.class);
    limitBrandLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLimitClick(p0);
      }
    });
    target.limit_brand_show_tv = Utils.findRequiredViewAsType(source, R.id.limit_brand_show_tv, "field 'limit_brand_show_tv'", TextView.class);
    target.limit_city_tv = Utils.findRequiredViewAsType(source, R.id.limit_city_tv, "field 'limit_city_tv'", TextView.class);
    target.limit_city_iv = Utils.findRequiredViewAsType(source, R.id.limit_city_iv, "field 'limit_city_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.limit_city_ll, "field 'limit_city_ll' and method 'onLimitClick'");
    target.limit_city_ll = Utils.castView(view, R.id.limit_city_ll, "field 'limit_city_ll'", LinearLayout.class);
    limitCityLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLimitClick(p0);
      }
    });
    target.limit_city_show_tv = Utils.findRequiredViewAsType(source, R.id.limit_city_show_tv, "field 'limit_city_show_tv'", TextView.class);
    target.limit_ill_tv = Utils.findRequiredViewAsType(source, R.id.limit_ill_tv, "field 'limit_ill_tv'", TextView.class);
    target.limit_ill_iv = Utils.findRequiredViewAsType(source, R.id.limit_ill_iv, "field 'limit_ill_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.limit_ill_ll, "field 'limit_ill_ll' and method 'onLimitClick'");
    target.limit_ill_ll = Utils.castView(view, R.id.limit_ill_ll, "field 'limit_ill_ll'", LinearLayout.class);
    limitIllLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLimitClick(p0);
      }
    });
    target.limit_ill_show_tv = Utils.findRequiredViewAsType(source, R.id.limit_ill_show_tv, "field 'limit_ill_show_tv'", TextView.class);
    target.choose_limit_rv = Utils.findRequiredViewAsType(source, R.id.choose_limit_rv, "field 'choose_limit_rv'", RecyclerView.class);
    // Reset and save share saveOrReset, and the passed view is the only way that method can tell
    // which one was pressed.
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'reset_tv' and method 'saveOrReset'");
    target.reset_tv = Utils.castView(view, R.id.reset_tv, "field 'reset_tv'", TextView.class);
    resetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveOrReset(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'saveOrReset'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveOrReset(p0);
      }
    });
    // Bound last, but handled in the same way as the other limit rows.
    view = Utils.findRequiredView(source, R.id.limit_total_ll, "field 'limit_total_ll' and method 'onLimitClick'");
    target.limit_total_ll = Utils.castView(view, R.id.limit_total_ll, "field 'limit_total_ll'", LinearLayout.class);
    limitTotalLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLimitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls target's view fields so the activity keeps no views once it is unbound.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.noDataLayout = null;
    target.mLayoutSwitchBtn = null;
    target.backBtn = null;
    target.searchView = null;
    target.limit_brand_tv = null;
    target.limit_brand_iv = null;
    target.limit_brand_ll = null;
    target.limit_brand_show_tv = null;
    target.limit_city_tv = null;
    target.limit_city_iv = null;
    target.limit_city_ll = null;
    target.limit_city_show_tv = null;
    target.limit_ill_tv = null;
    target.limit_ill_iv = null;
    target.limit_ill_ll = null;
    target.limit_ill_show_tv = null;
    target.choose_limit_rv = null;
    target.reset_tv = null;
    target.save_tv = null;
    target.limit_total_ll = null;

    // Listeners are removed through the saved views because target's fields holding the same views
    // were already nulled above.
    layoutSwitchBtnView.setOnClickListener(null);
    layoutSwitchBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    searchViewView.setOnClickListener(null);
    searchViewView = null;
    limitBrandLlView.setOnClickListener(null);
    limitBrandLlView = null;
    limitCityLlView.setOnClickListener(null);
    limitCityLlView = null;
    limitIllLlView.setOnClickListener(null);
    limitIllLlView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    limitTotalLlView.setOnClickListener(null);
    limitTotalLlView = null;

    // Cleared last so that a later call fails the null check above.
    this.target = null;
  }
}
