/*
 * Wires the registration screen's views into its activity. The constructor looks up each required
 * view in the source hierarchy by id, casts it to the field's declared type and stores it on the
 * target. It also attaches debounced click listeners that forward to the target's handler methods.
 * Views that get listeners are kept in this object's own fields so that unbind can detach them
 * later. The constructor runs on the UI thread before the target uses its view fields; unbind
 * reverses it, clearing references and listeners, and may run only once.
 */
package com.valvitor.kjg.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.kjg.R;
import com.valvitor.kjg.module.community.TitleView;

/**
 * The type parameter lets a subclass of the activity reuse this binding. target is held until
 * unbind sets it to null, and that null is also how a second unbind is detected.
 */
public class NewRegistActivity_ViewBinding<T extends NewRegistActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field keeps one clickable view so unbind can remove its listener. They are
   * set only in the constructor and nulled only in unbind.
   */
  private View  tvGetMsgView;

  private View  tvAgreementView;

  private View  tvRegisterView;

  private View  tvNearStoreView;

  private View  tvInvitationCodeView;

  private View  tvInvitationCode2View;

  private View  tvStoreTipsView;

  private View  tvLoginByPasswordView;

  private View 	tvLoginByMsgView;

  @UiThread
  public NewRegistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // views fails at bind time. The quoted text names the field or method in the error message.
    View view = Utils.findRequiredView(source, R.id.ivLogo, "field 'mIvLogo'");
    // castView throws if the found view is not an ImageView, which catches a mismatch between the
    // layout and the field's declared type.
    target.mIvLogo = Utils.castView(view, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.etPhone, "field 'mEtPhone'");
    target.mEtPhone = Utils.castView(view, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetMsg, "field 'mTvGetMsg' and method 'onMTvGetMsgClicked'");
    target.mTvGetMsg = Utils.castView(view, R.id.tvGetMsg, "field 'mTvGetMsg'", TextView.class);
    tvGetMsgView = view;
    // The debouncing listener drops a quick repeated tap instead of calling the handler twice. The
    // anonymous listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvGetMsgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'mTvAgreement' and method 'onMTvAgreementClicked'");
    target.mTvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'mTvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAgreementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'mTvRegister' and method 'onMTvRegisterClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tvRegister, "field 'mTvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStoreAvatar, "field 'mIvStoreAvatar'");
    target.mIvStoreAvatar = Utils.castView(view, R.id.ivStoreAvatar, "field 'mIvStoreAvatar'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.tvStoreName, "field 'mTvStoreName'");
    target.mTvStoreName = Utils.castView(view, R.id.tvStoreName, "field 'mTvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNearStore, "field 'mTvNearStore' and method 'onMTvNearStoreClicked'");
    target.mTvNearStore = Utils.castView(view, R.id.tvNearStore, "field 'mTvNearStore'", TextView.class);
    tvNearStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvNearStoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvitationCode, "field 'mTvInvitationCode' and method 'onMTvInvitationCodeClicked'");
    target.mTvInvitationCode = Utils.castView(view, R.id.tvInvitationCode, "field 'mTvInvitationCode'", TextView.class);
    tvInvitationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvInvitationCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLocalizeSucceed, "field 'mLayoutLocalizeSucceed'");
    target.mLayoutLocalizeSucceed = Utils.castView(view, R.id.layoutLocalizeSucceed, "field 'mLayoutLocalizeSucceed'", LinearLayout.class);
    // tvInvitationCode2 uses the same handler as tvInvitationCode, so either view triggers
    // onMTvInvitationCodeClicked. Each still needs its own stored view so unbind can clear both
    // listeners.
    view = Utils.findRequiredView(source, R.id.tvInvitationCode2, "field 'mTvInvitationCode2' and method 'onMTvInvitationCodeClicked'");
    target.mTvInvitationCode2 = Utils.castView(view, R.id.tvInvitationCode2, "field 'mTvInvitationCode2'", TextView.class);
    tvInvitationCode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvInvitationCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLocalizeFail, "field 'mLayoutLocalizeFail'");
    target.mLayoutLocalizeFail = Utils.castView(view, R.id.layoutLocalizeFail, "field 'mLayoutLocalizeFail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.etMsgCode, "field 'mEtMsgCode'");
    target.mEtMsgCode = Utils.castView(view, R.id.etMsgCode, "field 'mEtMsgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvStoreTips, "field 'mTvStoreTips' and method 'onStoreTipsClicked'");
    target.mTvStoreTips = Utils.castView(view, R.id.tvStoreTips, "field 'mTvStoreTips'", TextView.class);
    tvStoreTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreTipsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_layout, "field 'top_title_layout'");
    target.top_title_layout = Utils.castView(view, R.id.top_title_layout, "field 'top_title_layout'", TitleView.class);
    // tvLoginByPassword and tvLoginByMsg are bound only for clicks, not to target fields. Both
    // call onViewClicked with the clicked view, so that handler must tell them apart by the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.tvLoginByPassword, "method 'onViewClicked'");
    tvLoginByPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

		view = Utils.findRequiredView(source, R.id.tvLoginByMsg, "method 'onViewClicked'");
		tvLoginByMsgView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is both checked and cleared. A second unbind finds this.target already null
    // and throws instead of touching released views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields drops its references to the view tree, so the activity must not
    // read these fields after unbind.
    target.mIvLogo = null;
    target.mEtPhone = null;
    target.mTvGetMsg = null;
    target.mTvAgreement = null;
    target.mTvRegister = null;
    target.mIvStoreAvatar = null;
    target.mTvStoreName = null;
    target.mTvNearStore = null;
    target.mTvInvitationCode = null;
    target.mLayoutLocalizeSucceed = null;
    target.mTvInvitationCode2 = null;
    target.mLayoutLocalizeFail = null;
    target.mEtMsgCode = null;
    target.mTvStoreTips = null;
    target.top_title_layout = null;

    // Each listener is removed before its stored view is nulled. The listener captures target, so
    // leaving it attached would keep the activity reachable through the view.
    tvGetMsgView.setOnClickListener(null);
    tvGetMsgView = null;

    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;

    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    tvNearStoreView.setOnClickListener(null);
    tvNearStoreView = null;

    tvInvitationCodeView.setOnClickListener(null);
    tvInvitationCodeView = null;

    tvInvitationCode2View.setOnClickListener(null);
    tvInvitationCode2View = null;

    tvStoreTipsView.setOnClickListener(null);
    tvStoreTipsView = null;

    tvLoginByPasswordView.setOnClickListener(null);
    tvLoginByPasswordView = null;

		tvLoginByMsgView.setOnClickListener(null);
		tvLoginByMsgView = null;

    // Nulling target last arms the guard at the top of unbind for any later call.
    this.target = null;
  }
}
