/*
 * Shows one order fetched by the "orderCode" extra and lets the buyer act on it. Every server call
 * that reads or changes the order goes through change, whose result is handed to showOrder, so the
 * screen is redrawn from the server's reply after each action. showOrder stores the order in
 * mOrder, and payOrder and itemGoGroupBuy read it later. The buttons shown depend on
 * orderMain.status, and the refund panel depends on whether a refund record exists. Cancel and
 * finish ask for confirmation first, while refund and return-shipping actions collect their input
 * through DialogUtil prompts.
 */
package com.valvitor.kjg.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvitor.kjg.R;
import com.valvitor.kjg.module.groupBuy.JoinGroupActivity;
import com.valvitor.kjg.module.pay.PayOrderActivity;
import com.valvitor.kjg.shared.basic.BaseActivity;
import com.valvitor.kjg.shared.bean.Order;
import com.valvitor.kjg.shared.bean.api.RequestResult;
import com.valvitor.kjg.shared.component.WJDialog;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IOrderService;
import com.valvitor.kjg.shared.util.DialogUtil;
import com.valvitor.kjg.shared.util.StringUtil;

import io.reactivex.Observable;

/**
 * An order with its state, address, items, money and refund; the buttons follow the state.
 * Extra: "orderCode".
 */
public class OrderDetailActivity extends BaseActivity {
    /**
     * Labels indexed directly by orderMain.status, so the status must lie in 0 to 6; any other
     * value throws ArrayIndexOutOfBoundsException in showOrder.
     */
    public static final String[] STATUS = {"待付款", "待发货", "已发货", "待评价", "已完成", "已取消", "退款中"};

    TextView mStatusTv, mRefundGoodTipsTv, mOrderCodeTv, mAddRefundGoodInfoBtn, mRefundReasonLabelTv,
            refundReasonValueTv, refundApplyMoneyLabelTv, refundApplyMoneyValueTv, refundMoneyLabelTv,
            refundMoneyValueTv, refundRemarkLabelTv, refundRemarkValueTv, refundExpressCompanyValueTv,
            refundExpressCodeValueTv, mPhoneTv, mContactsTv, mAddressDetailTv, mStoreNameTv, mBuyerRemarkTv,
            mSellerRemarkTv, mCreateDateTv, mPayWayTv, mProductTotalTv, mFreightTv, shopInTv, mCouponTv, mPayMoneyTv,
            mCancelBtn, mPayBtn, mApplyRefundMoneyBtn, mApplyRefundGoodsBtn, mViewExpressBtn, mOrderFinishBtn,
            mItemCheckGroupBuy, mItemGoGroupBuy, mTvCS, mTvOrderExpressCode;
    LinearLayout mRefundLayout, mRefundMoneyLayout, refundRemarkLayout, refundExpressCompanyLayout,
            refundExpressCodeLayout, mBuyerRemarkLayout, mSellerRemarkLayout, mOrderBottomLayout,
            mLayoutOrderExpressCode;
    RecyclerView mImageRecyclerView, mRecyclerView;

    /**
     * Set on mRecyclerView in onCreate before the first request, so showOrder can hand it the
     * items as soon as the order arrives.
     */
    private final OrderItemAdapter mAdapter = new OrderItemAdapter();
    private IOrderService mOrderService;
    private String mOrderCode;
    /**
     * Null until the first load completes; payOrder and itemGoGroupBuy dereference it.
     */
    private Order mOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        showHeader();
        setTitle("订单详情");
        setLeftBlack();
        mOrderCode = getIntent().getStringExtra("orderCode");
        mOrderService = ServiceManager.getInstance().createService(IOrderService.class);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Initial load: the detail request goes through the same path as later changes, so
        // showOrder does all the drawing.
        change(mOrderService.getOrderDetail(mOrderCode));
    }

    /**
     * Fills every field from the order, then decides visibility: optional rows follow null or
     * empty values, the refund panel follows the refund record, and the action buttons follow
     * orderMain.status.
     */
    private void showOrder(Order order) {
        mOrder = order;
        Order.OrderMain main = order.orderMain;
        Order.Refund refund = order.refund;
        mStatusTv.setText(STATUS[main.status]);
        mOrderCodeTv.setText("订单编号 " + main.orderCode);
        mContactsTv.setText(main.contacts);
        mPhoneTv.setText(main.phone);
        mAddressDetailTv.setText(main.address);
        mStoreNameTv.setText("门店 " + main.storeName);
        mAdapter.setNewData(order.items);
        mBuyerRemarkTv.setText("买家留言 " + main.remark);
        // The remark row is passed a false flag when the remark is null or empty, even though its
        // text was set just above.
        show(mBuyerRemarkLayout, !StringUtil.isNullOrEmpty(main.remark));
        mCreateDateTv.setText("下单时间 " + main.createTime);
        mPayWayTv.setText("支付方式 " + (main.payWay == null ? "未支付" : main.payWay));
        mProductTotalTv.setText("商品总额 " + money(main.productMoney));
        mFreightTv.setText("运费 " + money(main.freight));
        mCouponTv.setText("优惠券 -" + money(main.couponMoney));
        mPayMoneyTv.setText("实付款 " + money(main.totalMoney));
        mTvOrderExpressCode.setText("快递单号 " + main.expressCode);
        // The express number row depends only on expressCode being non-null, not on the status.
        show(mLayoutOrderExpressCode, main.expressCode != null);

        show(mRefundLayout, refund != null);
        // Return-shipping prompt case: a type 2 refund on an order in status 6 whose return
        // express code is still null. For example, type 2, status 6 and a null code shows the tip
        // and the add button; once addRefundGoodExpress saves a code, the next showOrder hides
        // both.
        boolean waitingGoods = refund != null && refund.type == 2 && main.status == 6 && refund.expressCode == null;
        show(mRefundGoodTipsTv, waitingGoods);
        show(mAddRefundGoodInfoBtn, waitingGoods);
        // The refund fields are filled only when a refund record exists; otherwise they keep their
        // previous text while the panel's flag is false.
        if (refund != null) {
            mRefundGoodTipsTv.setText("请将商品寄回" + main.storeName + "，并填写退货快递单号");
            // Type 2 selects the return-goods label; any other type uses the refund label.
            mRefundReasonLabelTv.setText(refund.type == 2 ? "退货原因" : "退款原因");
            refundReasonValueTv.setText(refund.reason);
            refundApplyMoneyValueTv.setText(money(refund.money));
            refundMoneyValueTv.setText(money(refund.money));
            refundRemarkValueTv.setText(refund.remark);
            show(refundRemarkLayout, !StringUtil.isNullOrEmpty(refund.remark));
            refundExpressCompanyValueTv.setText("退货快递 " + refund.expressCompany);
            // The express company and code rows each depend on their own value, so one can appear
            // without the other.
            show(refundExpressCompanyLayout, refund.expressCompany != null);
            refundExpressCodeValueTv.setText("退货单号 " + refund.expressCode);
            show(refundExpressCodeLayout, refund.expressCode != null);
        }

        // Button table by status: 0 offers cancel and pay, 1 offers a money refund, 2 and 3 offer
        // a goods refund, and 2 also offers finish. The express and group buttons depend on data
        // rather than on status.
        show(mCancelBtn, main.status == 0);
        show(mPayBtn, main.status == 0);
        show(mApplyRefundMoneyBtn, main.status == 1);
        show(mApplyRefundGoodsBtn, main.status == 2 || main.status == 3);
        show(mOrderFinishBtn, main.status == 2);
        show(mViewExpressBtn, main.expressCode != null);
        show(mItemCheckGroupBuy, main.groupId != null);
        show(mItemGoGroupBuy, main.groupId != null);
    }

    /** Loads or changes the order on the server and shows it. */
    private void change(Observable<RequestResult<Order>> request) {
        // startRequest runs the request and passes the successful Order to showOrder. Cancel,
        // finish, refund and return-shipping calls therefore all redraw the screen from the
        // returned order.
        APIManager.startRequest(request, this::showOrder);
    }

    /**
     * Shows a confirmation dialog; only its confirm button dismisses it and sends the prepared
     * request through change.
     */
    private void confirm(String text, final Observable<RequestResult<Order>> request) {
        final WJDialog dialog = new WJDialog(this);
        dialog.setContentText(text);
        dialog.setOnConfirmListener(v -> {
            dialog.dismiss();
            change(request);
        });
        dialog.show();
    }

    void cancelOrder() {
        confirm("确定取消该订单吗？", mOrderService.cancelOrder(mOrderCode));
    }

    void finishOrder() {
        confirm("确认已收到商品吗？", mOrderService.finishOrder(mOrderCode));
    }

    void payOrder() {
        // Passes the order code and orderMain.totalMoney as "price" to the payment screen, then
        // closes this screen.
        startActivity(new Intent(this, PayOrderActivity.class).putExtra("orderCode", mOrderCode).putExtra("price", mOrder.orderMain.totalMoney));
        finish();
    }

    void applyRefundMoney() {
        // Refund type 1 is the money refund, offered when status is 1.
        applyRefund(1);
    }

    void applyRefundGoods() {
        // Refund type 2 is the goods refund, offered when status is 2 or 3. It is also the type
        // that showOrder checks for the return-shipping prompt.
        applyRefund(2);
    }

    /** Type 1 refunds the money, 2 the goods; the reason is picked from the server's list. */
    private void applyRefund(int type) {
        // Reasons are fetched fresh each time; the tapped row's text is sent as the reason
        // together with the type, and the updated order is redrawn.
        APIManager.startRequest(mOrderService.getRefundReasons(), reasons -> {
            DialogUtil.showLines(this, reasons, position -> change(mOrderService.applyRefund(mOrderCode, type, reasons.get(position))));
        });
    }

    void addRefundGoodExpress() {
        // Two chained prompts: the express company is asked first, and the tracking number prompt
        // opens only after a company is entered. Both are then sent together.
        DialogUtil.askInput(this, "快递公司", "", company -> DialogUtil.askInput(this, "快递单号", "",
                code -> change(mOrderService.addRefundExpress(mOrderCode, company, code))));
    }

    void viewExpress() {
        // Shows the tracking lines read-only; the null listener means rows react to no taps.
        APIManager.startRequest(mOrderService.getExpress(mOrderCode), lines -> DialogUtil.showLines(this, lines, null));
    }

    void itemGoGroupBuy() {
        // Uses the group id that showOrder also checks to show this item.
        startActivity(new Intent(this, JoinGroupActivity.class).putExtra("groupId", mOrder.orderMain.groupId));
    }

    void onGoCS() {
        DialogUtil.dialCS(this);
    }
}
