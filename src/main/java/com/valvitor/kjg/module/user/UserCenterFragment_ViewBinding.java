/*
 * Binds the user center fragment to its layout and later releases it. The constructor looks up
 * each required view by id under the given source view, casts it to the type of the matching
 * fragment field and assigns it. For tappable views it also keeps the raw view in a private field
 * and attaches a debounced click listener that calls a fragment method. unbind reverses both
 * steps: it nulls every fragment field the constructor set, clears each saved view's listener, and
 * drops the fragment reference. A binding can be unbound only once; a second unbind throws.
 */
package com.valvitor.kjg.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.component.ItemWithIcon;

/**
 * Typed on T extending UserCenterFragment so a subclass of the fragment can be bound and target
 * keeps its exact type. The fragment fields are written directly, so they must stay visible from
 * this package; making one of them private stops this class from compiling.
 */
public class UserCenterFragment_ViewBinding<T extends UserCenterFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, then null for good, and unbind treats null as already
   * cleared. The listeners never read this field; they capture the constructor parameter instead.
   */
  protected T target;

  /**
   * Each private View field below holds a view that received a click listener, kept only so unbind
   * can detach that listener. Views bound without a listener, such as refreshLayout or levelTv,
   * get no such field. Adding a click handler therefore means adding a field here, a block in the
   * constructor and two lines in unbind.
   */
  private View orderUnpayCmpView;

  private View orderPaidCmpView;

  private View orderDispatchedCmpView;

  private View orderCommentCmpView;

  private View orderServiceCmpView;

  private View linkQrCodeCmpView;

  private View linkUpgradeProgressCmpView;

  private View ivSignView;

  private View linkVerifyCmpView;

  private View linkBindCardCmpView;

  private View userHeaderLayoutView;

  private View pointLayoutView;

  private View balanceLayoutView;

  private View viewMoreOrderLayoutView;

  private View linkCouponCmpView;

  private View linkMessageCmpView;

  private View linkFavCmpView;

  private View linkHistoryCmpView;

  private View linkPointCmpView;

  private View linkBindWePayCmpView;

  private View linkSubscribeCmpView;

  private View linkBindPhoneCmpView;

  private View linkLockQrCodeCmpView;

  private View linkCollegeView;

  private View linkNoticeView;

  private View linkNewMyStore2View;

  private View linkNewStoreCenterView;

  private View linkNewMyMemberView;

  private View linkNewMemberOrderView;

  private View linkPushView;

  private View linkStoreSettingCmpView;

  /**
   * Must run on the main thread, since it attaches listeners to views. Every lookup is required:
   * ButterKnife's Utils throws IllegalStateException when an id is missing under source or the
   * view has the wrong type, and uses the quoted description to name the field and method. If one
   * lookup fails partway, fields and listeners set by earlier steps stay in place and no binding
   * is returned to undo them.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused by every tappable block; each block reassigns it before use, so no block acts on the
    // previous block's view.
    View view;
    // Views with no click handler go through findRequiredViewAsType, which finds and casts in one
    // call and keeps no extra reference in this class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'mAvatarIv'", SimpleDraweeView.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nicknameTv, "field 'mNicknameTv'", TextView.class);
    target.mPointTv = Utils.findRequiredViewAsType(source, R.id.pointTv, "field 'mPointTv'", TextView.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'mBalanceTv'", TextView.class);
    // Tappable views are found as a plain View first and cast separately, because the uncast view
    // is what gets the listener and is saved for unbind. The description names both the field and
    // the handler, so a failure points to both.
    view = Utils.findRequiredView(source, R.id.orderUnpayCmp, "field 'mOrderUnpayCmp' and method 'viewOrderUnpayList'");
    target.mOrderUnpayCmp = Utils.castView(view, R.id.orderUnpayCmp, "field 'mOrderUnpayCmp'", ItemWithIcon.class);
    orderUnpayCmpView = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being handled.
    // Its enabled flag is shared by every instance, so one tap also blocks taps on any other bound
    // view until the re-enable it posts to the view runs. The listener captures the final target
    // parameter, which keeps the fragment reachable for as long as the view holds the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed; viewOrderUnpayList takes no arguments, like most handlers
        // wired here.
        target.viewOrderUnpayList();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderPaidCmp, "field 'mOrderPaidCmp' and method 'viewOrderPaidList'");
    target.mOrderPaidCmp = Utils.castView(view, R.id.orderPaidCmp, "field 'mOrderPaidCmp'", ItemWithIcon.class);
    orderPaidCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOrderPaidList();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderDispatchedCmp, "field 'mOrderDispatchedCmp' and method 'viewOrderDispatchedList'");
    target.mOrderDispatchedCmp = Utils.castView(view, R.id.orderDispatchedCmp, "field 'mOrderDispatchedCmp'", ItemWithIcon.class);
    orderDispatchedCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOrderDispatchedList();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderCommentCmp, "field 'mOrderCommentCmp' and method 'viewOrderWaitCommentList'");
    target.mOrderCommentCmp = Utils.castView(view, R.id.orderCommentCmp, "field 'mOrderCommentCmp'", ItemWithIcon.class);
    orderCommentCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOrderWaitCommentList();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderServiceCmp, "field 'mOrderServiceCmp' and method 'viewOrderServiceList'");
    target.mOrderServiceCmp = Utils.castView(view, R.id.orderServiceCmp, "field 'mOrderServiceCmp'", ItemWithIcon.class);
    orderServiceCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOrderServiceList();
      }
    });
    view = Utils.findRequiredView(source, R.id.linkQrCodeCmp, "field 'mLinkQrCodeCmp' and method 'viewQrCode'");
    target.mLinkQrCodeCmp = Utils.castView(view, R.id.linkQrCodeCmp, "field 'mLinkQrCodeCmp'", ItemWithIcon.class);
    linkQrCodeCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // linkQrCodeCmp and linkLockQrCodeCmp both call viewQrCode with the clicked view, so
        // the handler receives whichever of the two was tapped.
        target.viewQrCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkUpgradeProgressCmp, "field 'mLinkUpgradeProgressCmp' and method 'viewUpgradeProgress'");
    target.mLinkUpgradeProgressCmp = Utils.castView(view, R.id.linkUpgradeProgressCmp, "field 'mLinkUpgradeProgressCmp'", ItemWithIcon.class);
    linkUpgradeProgressCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUpgradeProgress();
      }
    });
    // levelTv sits between tappable blocks but has no handler, so it is found and cast in one step
    // and left out of the saved views.
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.levelTv, "field 'mLevelTv'", TextView.class);
    // Although the description says onViewClicked, like the four New items further down, this
    // listener calls the no-argument form, so changes to the View-taking overload do not affect
    // the sign icon.
    view = Utils.findRequiredView(source, R.id.ivSign, "field 'mIvSign' and method 'onViewClicked'");
    target.mIvSign = Utils.castView(view, R.id.ivSign, "field 'mIvSign'", ImageView.class);
    ivSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linkVerifyCmp, "field 'mLinkVerifyCmp' and method 'viewVerifyCmp'");
    target.mLinkVerifyCmp = Utils.castView(view, R.id.linkVerifyCmp, "field 'mLinkVerifyCmp'", ItemWithIcon.class);
    linkVerifyCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewVerifyCmp();
      }
    });
    view = Utils.findRequiredView(source, R.id.linkBindCardCmp, "field 'mLinkBindCardCmp' and method 'bindCard'");
    target.mLinkBindCardCmp = Utils.castView(view, R.id.linkBindCardCmp, "field 'mLinkBindCardCmp'", ItemWithIcon.class);
    linkBindCardCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindCard();
      }
    });
    // The whole header container is tappable. castView requires it to be a RelativeLayout, so
    // changing its element type in the layout makes binding throw until this type and the field
    // type change too.
    view = Utils.findRequiredView(source, R.id.userHeaderLayout, "field 'mUserHeaderLayout' and method 'viewProfile'");
    target.mUserHeaderLayout = Utils.castView(view, R.id.userHeaderLayout, "field 'mUserHeaderLayout'", RelativeLayout.class);
    userHeaderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewProfile();
      }
    });
    // Tapping the points layout calls viewProfit, while the separate linkPointCmp item below calls
    // viewPointList, so the two point entries lead to different handlers.
    view = Utils.findRequiredView(source, R.id.pointLayout, "field 'mPointLayout' and method 'viewProfit'");
    target.mPointLayout = Utils.castView(view, R.id.pointLayout, "field 'mPointLayout'", LinearLayout.class);
    pointLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewProfit();
      }
    });
    view = Utils.findRequiredView(source, R.id.balanceLayout, "field 'mBalanceLayout' and method 'viewBalance'");
    target.mBalanceLayout = Utils.castView(view, R.id.balanceLayout, "field 'mBalanceLayout'", LinearLayout.class);
    balanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewMoreOrderLayout, "field 'mViewMoreOrderLayout' and method 'viewOrderAllList'");
    target.mViewMoreOrderLayout = Utils.castView(view, R.id.viewMoreOrderLayout, "field 'mViewMoreOrderLayout'", LinearLayout.class);
    viewMoreOrderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOrderAllList();
      }
    });
    view = Utils.findRequiredView(source, R.id.linkCouponCmp, "field 'mLinkCouponCmp' and method 'viewCouponList'");
    target.mLinkCouponCmp = Utils.castView(view, R.id.linkCouponCmp, "field 'mLinkCouponCmp'", ItemWithIcon.class);
    linkCouponCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCouponList();
      }
    });
    view = Utils.findRequiredView(source, R.id.linkMessageCmp, "field 'mLinkMessageCmp' and method 'viewMessageList'");
    target.mLinkMessageCmp = Utils.castView(view, R.id.linkMessageCmp, "field 'mLinkMessageCmp'", ItemWithIcon.class);
    linkMessageCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMessageList();
      }
    });
    view = Utils.findRequiredView(source, R.id.linkFavCmp, "field 'mLinkFavCmp' and method 'viewCollect'");
    target.mLinkFavCmp = Utils.castView(view, R.id.linkFavCmp, "field 'mLinkFavCmp'", ItemWithIcon.class);
    linkFavCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.linkHistoryCmp, "field 'mLinkHistoryCmp' and method 'viewFoot'");
    target.mLinkHistoryCmp = Utils.castView(view, R.id.linkHistoryCmp, "field 'mLinkHistoryCmp'", ItemWithIcon.class);
    linkHistoryCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewFoot();
      }
    });
    view = Utils.findRequiredView(source, R.id.linkPointCmp, "field 'mLinkPointCmp' and method 'viewPointList'");
    target.mLinkPointCmp = Utils.castView(view, R.id.linkPointCmp, "field 'mLinkPointCmp'", ItemWithIcon.class);
    linkPointCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPointList();
      }
    });
    view = Utils.findRequiredView(source, R.id.linkBindWePayCmp, "field 'mLinkBindWePayCmp' and method 'bindWechat'");
    target.mLinkBindWePayCmp = Utils.castView(view, R.id.linkBindWePayCmp, "field 'mLinkBindWePayCmp'", ItemWithIcon.class);
    linkBindWePayCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.linkSubscribeCmp, "field 'mLinkSubscribeCmp' and method 'viewSubscribe'");
    target.mLinkSubscribeCmp = Utils.castView(view, R.id.linkSubscribeCmp, "field 'mLinkSubscribeCmp'", ItemWithIcon.class);
    linkSubscribeCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewSubscribe();
      }
    });
    view = Utils.findRequiredView(source, R.id.linkBindPhoneCmp, "field 'mLinkBindPhoneCmp' and method 'viewBindPhone'");
    target.mLinkBindPhoneCmp = Utils.castView(view, R.id.linkBindPhoneCmp, "field 'mLinkBindPhoneCmp'", ItemWithIcon.class);
    linkBindPhoneCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewBindPhone();
      }
    });
    // This is the second view wired to viewQrCode, and it is kept in its own saved field so that
    // unbind detaches both QR listeners.
    view = Utils.findRequiredView(source, R.id.linkLockQrCodeCmp, "field 'mLinkLockQrCodeCmp' and method 'viewQrCode'");
    target.mLinkLockQrCodeCmp = Utils.castView(view, R.id.linkLockQrCodeCmp, "field 'mLinkLockQrCodeCmp'", ItemWithIcon.class);
    linkLockQrCodeCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewQrCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkCollege, "field 'mLinkCollege' and method 'viewCollege'");
    target.mLinkCollege = Utils.castView(view, R.id.linkCollege, "field 'mLinkCollege'", ItemWithIcon.class);
    linkCollegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCollege();
      }
    });
    view = Utils.findRequiredView(source, R.id.linkNotice, "field 'mLinkNotice' and method 'goNotice'");
    target.mLinkNotice = Utils.castView(view, R.id.linkNotice, "field 'mLinkNotice'", ItemWithIcon.class);
    linkNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNotice();
      }
    });
    // mLine is taken as a plain View with no cast, so any view type at this id satisfies it; it
    // gets no listener.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.linkNewMyStore2, "field 'mLinkNewMyStore2' and method 'onViewClicked'");
    target.mLinkNewMyStore2 = Utils.castView(view, R.id.linkNewMyStore2, "field 'mLinkNewMyStore2'", ItemWithIcon.class);
    linkNewMyStore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four "New" items all route to onViewClicked(View). They
        // pass the tapped view, so that method has to tell them apart, for example by id. This is
        // a different overload from the no-argument onViewClicked used by ivSign.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkNewStoreCenter, "field 'mLinkNewStoreCenter' and method 'onViewClicked'");
    target.mLinkNewStoreCenter = Utils.castView(view, R.id.linkNewStoreCenter, "field 'mLinkNewStoreCenter'", ItemWithIcon.class);
    linkNewStoreCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkNewMyMember, "field 'mLinkNewMyMember' and method 'onViewClicked'");
    target.mLinkNewMyMember = Utils.castView(view, R.id.linkNewMyMember, "field 'mLinkNewMyMember'", ItemWithIcon.class);
    linkNewMyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkNewMemberOrder, "field 'mLinkNewMemberOrder' and method 'onViewClicked'");
    target.mLinkNewMemberOrder = Utils.castView(view, R.id.linkNewMemberOrder, "field 'mLinkNewMemberOrder'", ItemWithIcon.class);
    linkNewMemberOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two container layouts with no handlers. mLayoutLink must be a FlexboxLayout and
    // mLayoutUserMoney a LinearLayout, or the cast inside findRequiredViewAsType throws.
    target.mLayoutLink = Utils.findRequiredViewAsType(source, R.id.layoutLink, "field 'mLayoutLink'", FlexboxLayout.class);
    target.mLayoutUserMoney = Utils.findRequiredViewAsType(source, R.id.layoutUserMoney, "field 'mLayoutUserMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linkPush, "field 'mLinkPush' and method 'goPush'");
    target.mLinkPush = Utils.castView(view, R.id.linkPush, "field 'mLinkPush'", ItemWithIcon.class);
    linkPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPush();
      }
    });
    // Last binding. setOnClickListener replaces any listener the view had, so once the constructor
    // ends, each saved view carries only the one debounced listener set in its block.
    view = Utils.findRequiredView(source, R.id.linkStoreSettingCmp, "field 'mLinkStoreSettingCmp' and method 'goStoreSetting'");
    target.mLinkStoreSettingCmp = Utils.castView(view, R.id.linkStoreSettingCmp, "field 'mLinkStoreSettingCmp'", ItemWithIcon.class);
    linkStoreSettingCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goStoreSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and the field writes below all use one reference.
    T target = this.target;
    // A second call finds target null and throws before touching anything. The saved view fields
    // are already null by then, so without this check the setOnClickListener calls below would
    // fail with NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each fragment field the constructor assigned, in the same order, so the fragment no
    // longer holds views after unbinding. Fragment code that runs afterwards, such as a late
    // callback, sees null in these fields and must not assume they are set.
    target.mRefreshLayout = null;
    target.mAvatarIv = null;
    target.mNicknameTv = null;
    target.mPointTv = null;
    target.mBalanceTv = null;
    target.mOrderUnpayCmp = null;
    target.mOrderPaidCmp = null;
    target.mOrderDispatchedCmp = null;
    target.mOrderCommentCmp = null;
    target.mOrderServiceCmp = null;
    target.mLinkQrCodeCmp = null;
    target.mLinkUpgradeProgressCmp = null;
    target.mLevelTv = null;
    target.mIvSign = null;
    target.mLinkVerifyCmp = null;
    target.mLinkBindCardCmp = null;
    target.mUserHeaderLayout = null;
    target.mPointLayout = null;
    target.mBalanceLayout = null;
    target.mViewMoreOrderLayout = null;
    target.mLinkCouponCmp = null;
    target.mLinkMessageCmp = null;
    target.mLinkFavCmp = null;
    target.mLinkHistoryCmp = null;
    target.mLinkPointCmp = null;
    target.mLinkBindWePayCmp = null;
    target.mLinkSubscribeCmp = null;
    target.mLinkBindPhoneCmp = null;
    target.mLinkLockQrCodeCmp = null;
    target.mLinkCollege = null;
    target.mLinkNotice = null;
    target.mLine = null;
    target.mLinkNewMyStore2 = null;
    target.mLinkNewStoreCenter = null;
    target.mLinkNewMyMember = null;
    target.mLinkNewMemberOrder = null;
    target.mLayoutLink = null;
    target.mLayoutUserMoney = null;
    target.mLinkPush = null;
    target.mLinkStoreSettingCmp = null;

    // Listeners are cleared before the saved references are dropped because each one captured the
    // fragment through the constructor parameter, not through this.target. A view still holding a
    // listener would keep the fragment reachable and still forward taps to it. Every saved field
    // is non-null here, since the constructor set them all and only this method clears them.
    orderUnpayCmpView.setOnClickListener(null);
    orderUnpayCmpView = null;
    orderPaidCmpView.setOnClickListener(null);
    orderPaidCmpView = null;
    orderDispatchedCmpView.setOnClickListener(null);
    orderDispatchedCmpView = null;
    orderCommentCmpView.setOnClickListener(null);
    orderCommentCmpView = null;
    orderServiceCmpView.setOnClickListener(null);
    orderServiceCmpView = null;
    linkQrCodeCmpView.setOnClickListener(null);
    linkQrCodeCmpView = null;
    linkUpgradeProgressCmpView.setOnClickListener(null);
    linkUpgradeProgressCmpView = null;
    ivSignView.setOnClickListener(null);
    ivSignView = null;
    linkVerifyCmpView.setOnClickListener(null);
    linkVerifyCmpView = null;
    linkBindCardCmpView.setOnClickListener(null);
    linkBindCardCmpView = null;
    userHeaderLayoutView.setOnClickListener(null);
    userHeaderLayoutView = null;
    pointLayoutView.setOnClickListener(null);
    pointLayoutView = null;
    balanceLayoutView.setOnClickListener(null);
    balanceLayoutView = null;
    viewMoreOrderLayoutView.setOnClickListener(null);
    viewMoreOrderLayoutView = null;
    linkCouponCmpView.setOnClickListener(null);
    linkCouponCmpView = null;
    linkMessageCmpView.setOnClickListener(null);
    linkMessageCmpView = null;
    linkFavCmpView.setOnClickListener(null);
    linkFavCmpView = null;
    linkHistoryCmpView.setOnClickListener(null);
    linkHistoryCmpView = null;
    linkPointCmpView.setOnClickListener(null);
    linkPointCmpView = null;
    linkBindWePayCmpView.setOnClickListener(null);
    linkBindWePayCmpView = null;
    linkSubscribeCmpView.setOnClickListener(null);
    linkSubscribeCmpView = null;
    linkBindPhoneCmpView.setOnClickListener(null);
    linkBindPhoneCmpView = null;
    linkLockQrCodeCmpView.setOnClickListener(null);
    linkLockQrCodeCmpView = null;
    linkCollegeView.setOnClickListener(null);
    linkCollegeView = null;
    linkNoticeView.setOnClickListener(null);
    linkNoticeView = null;
    linkNewMyStore2View.setOnClickListener(null);
    linkNewMyStore2View = null;
    linkNewStoreCenterView.setOnClickListener(null);
    linkNewStoreCenterView = null;
    linkNewMyMemberView.setOnClickListener(null);
    linkNewMyMemberView = null;
    linkNewMemberOrderView.setOnClickListener(null);
    linkNewMemberOrderView = null;
    linkPushView.setOnClickListener(null);
    linkPushView = null;
    linkStoreSettingCmpView.setOnClickListener(null);
    linkStoreSettingCmpView = null;

    // Cleared last, so the check at the top rejects any later call.
    this.target = null;
  }
}
