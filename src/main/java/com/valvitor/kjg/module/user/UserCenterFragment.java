/*
 * Drives the user centre tab: it keeps the header (avatar, nickname, level, points, balance) in
 * step with the server. It also turns the many link and order items into requests that end in
 * simple list or input dialogs. showUser builds the listener that refreshes both the session and
 * the header, optionally after a success toast. showRecords and edit are static helpers that
 * ProfileActivity also uses. Click handlers are wired by the ButterKnife binding, and the user
 * fetch runs on pull-to-refresh and on every resume while logged in.
 */
package com.valvitor.kjg.module.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valvitor.kjg.R;
import com.valvitor.kjg.module.category.CategoryActivity;
import com.valvitor.kjg.module.collect.CollectListActivity;
import com.valvitor.kjg.module.order.OrderDetailActivity;
import com.valvitor.kjg.module.pay.PayActivity;
import com.valvitor.kjg.module.pay.RealNameAdapter;
import com.valvitor.kjg.shared.bean.Order;
import com.valvitor.kjg.shared.bean.User;
import com.valvitor.kjg.shared.component.ItemWithIcon;
import com.valvitor.kjg.shared.component.StarField;
import com.valvitor.kjg.shared.component.WJDialog;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IOrderService;
import com.valvitor.kjg.shared.service.contract.IUserService;
import com.valvitor.kjg.shared.util.ConvertUtil;
import com.valvitor.kjg.shared.util.DialogUtil;
import com.valvitor.kjg.shared.util.EventUtil;
import com.valvitor.kjg.shared.util.FrescoUtil;
import com.valvitor.kjg.shared.util.NotificationsUtils;
import com.valvitor.kjg.shared.util.SessionUtil;
import com.valvitor.kjg.shared.util.ToastUtil;
import com.valvitor.kjg.shared.util.WechatUtil;

import java.util.ArrayList;
import java.util.List;

/** The user centre: the summary, sign-in, the orders by status and the links. */
public class UserCenterFragment extends Fragment {
    // set by UserCenterFragment_ViewBinding
    SwipeRefreshLayout mRefreshLayout;
    SimpleDraweeView mAvatarIv;
    TextView mNicknameTv, mPointTv, mBalanceTv, mLevelTv;
    ImageView mIvSign;
    RelativeLayout mUserHeaderLayout;
    LinearLayout mPointLayout, mBalanceLayout, mViewMoreOrderLayout, mLayoutUserMoney;
    View mLine;
    FlexboxLayout mLayoutLink;
    ItemWithIcon mOrderUnpayCmp, mOrderPaidCmp, mOrderDispatchedCmp, mOrderCommentCmp, mOrderServiceCmp, mLinkQrCodeCmp,
            mLinkUpgradeProgressCmp, mLinkVerifyCmp, mLinkBindCardCmp, mLinkCouponCmp, mLinkMessageCmp, mLinkFavCmp,
            mLinkHistoryCmp, mLinkPointCmp, mLinkBindWePayCmp, mLinkSubscribeCmp, mLinkBindPhoneCmp, mLinkLockQrCodeCmp,
            mLinkCollege, mLinkNotice, mLinkNewMyStore2, mLinkNewStoreCenter, mLinkNewMyMember, mLinkNewMemberOrder,
            mLinkPush, mLinkStoreSettingCmp;

    private final IUserService mService = ServiceManager.getInstance().createService(IUserService.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_center, container, false);
        ButterKnife.bind(this, view);
        mRefreshLayout.setOnRefreshListener(() -> APIManager.startRequest(mService.getUserInfo(), mRefreshLayout, showUser(null)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when logged out, so the fragment makes no user request without a session.
        if (SessionUtil.getInstance().isLogin()) APIManager.startRequest(mService.getUserInfo(), showUser(null));
    }

    /**
     * Each call makes a new listener. A null message means the refresh happens without a toast, as
     * on resume and pull-to-refresh.
     */
    private APIManager.SuccessListener<User> showUser(String message) {
        return user -> {
            if (message != null) ToastUtil.success(message);
            SessionUtil.getInstance().setUser(user);
            FrescoUtil.setImage(mAvatarIv, user.headImage);
            mNicknameTv.setText(user.nickname);
            mLevelTv.setText(user.level);
            // String.valueOf is needed because setText with an int would be read as a string
            // resource id.
            mPointTv.setText(String.valueOf(user.points));
            // Balance is held in cents and formatted by ConvertUtil.
            mBalanceTv.setText(ConvertUtil.centToCurrency(getContext(), user.balance));
        };
    }

    static void showRecords(final Context context, String type) {
        IUserService service = ServiceManager.getInstance().createService(IUserService.class);
        APIManager.startRequest(service.getRecords(type), lines -> {
            // An empty list gets one placeholder line, so the dialog is never blank.
            if (lines.isEmpty()) lines.add("暂无记录");
            DialogUtil.showLines(context, lines, null);
        });
    }

    /** Asks one value and saves it as the user's field. */
    static void edit(Context context, String title, String field, String value, APIManager.SuccessListener<User> listener) {
        IUserService service = ServiceManager.getInstance().createService(IUserService.class);
        // The update is sent only after the dialog returns input. field is the server field name,
        // such as nickname or bankCard.
        DialogUtil.askInput(context, title, value, input -> APIManager.startRequest(service.update(field, input), listener));
    }

    /**
     * status is sent as the list filter. The handlers below pass 0, 1, 2, 3 and 6, and
     * viewOrderAllList passes -1.
     */
    private void showOrders(int status) {
        APIManager.startRequest(mService.getOrderList(status), orders -> {
            List<String> lines = new ArrayList<>();
            for (Order order : orders) {
                Order.OrderMain main = order.orderMain;
                // Each line holds the order code, the status label from OrderDetailActivity.STATUS
                // indexed by the order's status, the total money from cents and the first item's
                // name.
                lines.add(main.orderCode + "  " + OrderDetailActivity.STATUS[main.status] + "  " + ConvertUtil.centToCurrency(getContext(), main.totalMoney) + "  " + order.items.get(0).name);
            }
            if (orders.isEmpty()) lines.add("暂无订单");
            // With no orders the placeholder line gets no click handler, so its position is never
            // used to index orders.
            DialogUtil.showLines(getContext(), lines, orders.isEmpty() ? null : position -> {
                Order.OrderMain main = orders.get(position).orderMain;
                // The branch tests the requested list status, not the order's own. Only the
                // status-3 list opens rating, so the same order opens its detail when picked from
                // the -1 list.
                if (status == 3) {
                    rate(main.orderCode, orders.get(position).items.get(0).name);
                } else {
                    EventUtil.viewOrderDetail(getContext(), main.orderCode);
                }
            });
        });
    }

    /** Rates an order waiting for comment; the comment then shows on its products. */
    private void rate(final String orderCode, String name) {
        // The star field is built first so its value is read when the comment is confirmed, not
        // when the dialog opens.
        final StarField starField = new StarField(getContext());
        starField.setLabel("评分");
        starField.setName(name);
        // askInput returns the dialog, and the star field is added as the second child of the view
        // that holds the title.
        WJDialog dialog = DialogUtil.askInput(getContext(), "评价订单 " + orderCode, null,
                content -> APIManager.startRequest(mService.addComment(orderCode, starField.getValue(), content), result -> ToastUtil.success("评价成功")));
        ((ViewGroup) dialog.findViewById(R.id.titleTv).getParent()).addView(starField, 1);
    }

    void viewOrderUnpayList() { showOrders(0); }
    void viewOrderPaidList() { showOrders(1); }
    void viewOrderDispatchedList() { showOrders(2); }
    void viewOrderWaitCommentList() { showOrders(3); }
    void viewOrderServiceList() { showOrders(6); }
    void viewOrderAllList() { showOrders(-1); }

    void viewQrCode(View view) {
        // The extra is true only when the clicked view is the lock QR link, so one handler serves
        // both QR items.
        startActivity(new Intent(getContext(), QRCodeActivity.class).putExtra("KEY_EXTROS", view.getId() == R.id.linkLockQrCodeCmp));
    }

    void viewCollect() { startActivity(new Intent(getContext(), CollectListActivity.class)); }
    void viewProfile() { startActivity(new Intent(getContext(), ProfileActivity.class)); }
    void goPush() { NotificationsUtils.goIntoSetting(getContext()); }
    /**
     * Signing in shows a success toast, then refreshes the header with the returned user.
     */
    void onViewClicked() { APIManager.startRequest(mService.sign(), showUser("签到成功，积分+10")); }

    void viewVerifyCmp() {
        // The real-name list is loaded first; the adapter and dialog are built only when it
        // arrives.
        APIManager.startRequest(ServiceManager.getInstance().createService(IOrderService.class).getRealNames(), names -> {
            RealNameAdapter adapter = new RealNameAdapter();
            adapter.setOnItemChildClickListener((a, v, position) -> {
                if (v.getId() == R.id.item_edit_iv) DialogUtil.askInput(getContext(), "身份证号", names.get(position).identityCard,
                        idCard -> PayActivity.saveIdCard(names.get(position), idCard, name -> {
                            // After an ID card is saved, the returned entry replaces the old one
                            // in the shared list and only that row is redrawn.
                            names.set(position, name);
                            adapter.notifyItemChanged(position);
                        }));
            });
            PayActivity.realNameDialog(getContext(), "实名认证", adapter, names).show();
        });
    }

    void bindWechat() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // sendReq returning false is treated as the WeChat app being absent and shown as an error
        // toast.
        if (!WechatUtil.newWxApi(getContext()).sendReq(req)) ToastUtil.error("请先安装微信");
    }

    void viewCouponList() { showRecords(getContext(), "coupons"); }
    void viewMessageList() { showRecords(getContext(), "messages"); }
    void viewFoot() { showRecords(getContext(), "footprints"); }
    void viewPointList() { showRecords(getContext(), "points"); }
    void viewBalance() { showRecords(getContext(), "balance"); }
    void viewProfit() { showRecords(getContext(), "profits"); }
    void viewUpgradeProgress() { showRecords(getContext(), "upgrade"); }
    /**
     * Binding a card, binding a phone and setting a store name each start with an empty input and
     * refresh the header with a toast.
     */
    void bindCard() { edit(getContext(), "银行卡号", "bankCard", null, showUser("已绑定银行卡")); }
    void viewBindPhone() { edit(getContext(), "手机号", "phone", null, showUser("已绑定手机号")); }
    void goStoreSetting() { edit(getContext(), "门店名称", "storeName", null, showUser("门店已保存")); }
    void viewCollege() { DialogUtil.showArticle(getContext(), "college"); }
    void goNotice() { DialogUtil.showArticle(getContext(), "notice"); }
    void viewSubscribe() { DialogUtil.showArticle(getContext(), "subscribe"); }

    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.linkNewMyStore2) {
            // My-store opens the category screen for the session user's storeId.
            startActivity(new Intent(getContext(), CategoryActivity.class).putExtra("storeId", SessionUtil.getInstance().getUser().storeId));
        } else {
            // Store centre maps to storeFigures, my members to members, and any other id to
            // memberOrders.
            showRecords(getContext(), id == R.id.linkNewStoreCenter ? "storeFigures" : id == R.id.linkNewMyMember ? "members" : "memberOrders");
        }
    }
}
