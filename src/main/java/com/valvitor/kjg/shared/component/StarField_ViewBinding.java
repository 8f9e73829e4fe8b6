/*
 * Binds a StarField's view tree. Three required views go into its label, layout and name fields.
 * Five star views each get a debounced listener that calls changeValue with the clicked view. The
 * same five stars are gathered into mStars in order star0Iv to star4Iv. unbind clears the fields
 * and the listeners, and a second call throws.
 */
package com.valvitor.kjg.shared.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.kjg.R;

public class StarField_ViewBinding<T extends StarField> implements Unbinder {
  protected T target;

  /**
   * The five star fields hold the listened views so unbind can detach each one after mStars is
   * dropped.
   */
  private View star0IvView;

  private View star1IvView;

  private View star2IvView;

  private View star3IvView;

  private View star4IvView;

  @UiThread
  public StarField_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.labelTv, "field 'mLabelTv'", TextView.class);
    target.mStarLayout = Utils.findRequiredViewAsType(source, R.id.starLayout, "field 'mStarLayout'", LinearLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'mNameTv'", TextView.class);
    // All five listeners call the same changeValue, and the passed view p0 is the only thing that
    // tells the stars apart.
    view = Utils.findRequiredView(source, R.id.star0Iv, "method 'changeValue'");
    star0IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeValue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star1Iv, "method 'changeValue'");
    star1IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeValue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star2Iv, "method 'changeValue'");
    star2IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeValue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star3Iv, "method 'changeValue'");
    star3IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeValue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star4Iv, "method 'changeValue'");
    star4IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeValue(p0);
      }
    });
    // The stars are looked up a second time, now with a type check, so mStars holds ImageView
    // references to the same five views: star0Iv at index 0 through star4Iv at index 4. Any star
    // that is not an ImageView throws here.
    target.mStars = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.star0Iv, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star1Iv, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star2Iv, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star3Iv, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star4Iv, "field 'mStars'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLabelTv = null;
    target.mStarLayout = null;
    target.mNameTv = null;
    // Only the list reference is dropped, and the star views keep their listeners until the lines
    // below remove them.
    target.mStars = null;

    star0IvView.setOnClickListener(null);
    star0IvView = null;
    star1IvView.setOnClickListener(null);
    star1IvView = null;
    star2IvView.setOnClickListener(null);
    star2IvView = null;
    star3IvView.setOnClickListener(null);
    star3IvView = null;
    star4IvView.setOnClickListener(null);
    star4IvView = null;

    // Cleared last so a second unbind fails the null check above.
    this.target = null;
  }
}
