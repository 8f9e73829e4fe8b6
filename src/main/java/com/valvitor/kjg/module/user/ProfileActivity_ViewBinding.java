/*
 * Connects the profile screen's activity to its layout. The constructor finds six display views by
 * id and assigns them to the target's fields. It then registers debounced click listeners on nine
 * layout areas, each calling one target method with no arguments. Click-only views are not stored
 * on the target; this binding keeps them itself so that unbind can clear their listeners. unbind
 * reverses the constructor and may be called only once, since it throws when target is already
 * null.
 */
package com.valvitor.kjg.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.kjg.R;

public class ProfileActivity_ViewBinding<T extends ProfileActivity> implements Unbinder {
  protected T target;

  private View logoutBtnView;

  private View avatarLayoutView;

  private View nicknameLayoutView;

  private View phoneLayoutView;

  private View passwordLayoutView;

  private View invitationLayoutView;

  private View aboutUsLayoutView;

  private View addressLayoutView;

  private View layoutCSView;

  @UiThread
  public ProfileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or, through castView, when the view
    // has another type. The layout and the activity's fields must therefore stay in step.
    View view = Utils.findRequiredView(source, R.id.invitationTv, "field 'mInvitationTv'");
    target.mInvitationTv = Utils.castView(view, R.id.invitationTv, "field 'mInvitationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'mAvatarIv'");
    target.mAvatarIv = Utils.castView(view, R.id.avatarIv, "field 'mAvatarIv'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.nicknameTv, "field 'mNicknameTv'");
    target.mNicknameTv = Utils.castView(view, R.id.nicknameTv, "field 'mNicknameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneTv, "field 'mPhoneTv'");
    target.mPhoneTv = Utils.castView(view, R.id.phoneTv, "field 'mPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPasswordTips, "field 'mTvPasswordTips'");
    target.mTvPasswordTips = Utils.castView(view, R.id.tvPasswordTips, "field 'mTvPasswordTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPassword, "field 'mTvPassword'");
    target.mTvPassword = Utils.castView(view, R.id.tvPassword, "field 'mTvPassword'", TextView.class);
    // From here on each view is bound only to a method. The quoted text names that method for the
    // error message, and the view goes into a private field rather than onto the target.
    view = Utils.findRequiredView(source, R.id.logoutBtn, "method 'logout'");
    logoutBtnView = view;
    // The debounced listener drops a quick repeated tap, so a rapid double tap on the logout area
    // calls logout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.avatarLayout, "method 'changeAvatar'");
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.nicknameLayout, "method 'editNickname'");
    nicknameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneLayout, "method 'editPhone'");
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.passwordLayout, "method 'editPassword'");
    passwordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.invitationLayout, "method 'onClickInvitation'");
    invitationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvitation();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUsLayout, "method 'onClickAboutUs'");
    aboutUsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.addressLayout, "method 'viewAddressList'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAddressList();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCS, "method 'goCS'");
    layoutCSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCS();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind checks the local copy for null, so calling it a second time throws rather than
    // clearing again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInvitationTv = null;
    target.mAvatarIv = null;
    target.mNicknameTv = null;
    target.mPhoneTv = null;
    target.mTvPasswordTips = null;
    target.mTvPassword = null;

    // Each listener holds target, so removing it before dropping the view stops the view tree from
    // keeping the activity alive.
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;

    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;

    nicknameLayoutView.setOnClickListener(null);
    nicknameLayoutView = null;

    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;

    passwordLayoutView.setOnClickListener(null);
    passwordLayoutView = null;

    invitationLayoutView.setOnClickListener(null);
    invitationLayoutView = null;

    aboutUsLayoutView.setOnClickListener(null);
    aboutUsLayoutView = null;

    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;

    layoutCSView.setOnClickListener(null);
    layoutCSView = null;

    // Nulling target last marks the binding as cleared for the guard above.
    this.target = null;
  }
}
