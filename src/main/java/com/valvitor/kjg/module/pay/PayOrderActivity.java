/*
 * Lets the user pay an existing order. The order code, price and an optional preselected pay type
 * come from the launching Intent, the order details are fetched asynchronously, and the confirm
 * button hands the order to the PayUtil routine for the type chosen in PayTypeLayout. Outcomes
 * arrive over EventBus as an Alipay result, a MsgStatus or a paySuccess event, and each of these
 * can end the screen. mOrder is filled only by the fetch callback, which also starts payment
 * itself when a pay type was preselected.
 */
package com.valvitor.kjg.module.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.valvitor.kjg.R;
import com.valvitor.kjg.module.auth.event.MsgStatus;
import com.valvitor.kjg.shared.basic.BaseActivity;
import com.valvitor.kjg.shared.bean.Order;
import com.valvitor.kjg.shared.bean.PayResult;
import com.valvitor.kjg.shared.bean.event.EventMessage;
import com.valvitor.kjg.shared.component.PayTypeLayout;
import com.valvitor.kjg.shared.constant.Event;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.OrderService;
import com.valvitor.kjg.shared.service.contract.IBalanceService;
import com.valvitor.kjg.shared.service.contract.IOrderService;
import com.valvitor.kjg.shared.util.ConvertUtil;
import com.valvitor.kjg.shared.util.EventUtil;
import com.valvitor.kjg.shared.util.PayUtil;
import com.valvitor.kjg.shared.util.ToastUtil;
import com.valvitor.kjg.shared.util.WechatUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayOrderActivity extends BaseActivity {
    @BindView(R.id.priceTv)
    TextView mPriceTv;
    @BindView(R.id.layoutPayType)
    PayTypeLayout mLayoutPayType;

    private IOrderService mOrderService;
    private IWXAPI mWxApi;
    private int mPayWayId;
    private IBalanceService mBalanceService;

    private long mPrice;
    private int mPayType = -1;

    private String mOrderCode;
    private Order mOrder;
    /**
     * The pay type passed by the caller, or -1 when absent. It preselects the layout and, when it
     * is not -1, triggers payment once the order loads.
     */
    private int mSelectType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        initView();
        getIntentData();
        initData();
        registerEventBus();
    }

    private void initView() {
        showHeader();
        setTitle("选择支付方式");
        setLeftBlack();
        mWxApi = WechatUtil.newWxApi(this);
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    private void getIntentData() {
        final Intent intent = getIntent();
        this.mOrderCode = intent.getStringExtra("orderCode");
        // This intent value is only a starting point, because the callback replaces it with the
        // order's totalMoney.
        this.mPrice = intent.getLongExtra("price", 0);
        this.mSelectType = intent.getIntExtra("selectType", -1);
        if (StringUtils.isEmpty(mOrderCode)) {
            ToastUtil.error("参数错误");
            finish();
        }
    }

    private void initData() {
        this.mBalanceService = ServiceManager.getInstance().createService(IBalanceService.class);
        this.mOrderService = ServiceManager.getInstance().createService(IOrderService.class);
        mLayoutPayType.setSelectPayType(mSelectType);
        OrderService.getOrderPayInfo(mOrderCode, new OrderCallBack());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration at the end of onCreate, because EventBus keeps every
        // registered subscriber until it is unregistered.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.confirmBtn)
    protected void payOrder() {
        // Any code outside 1 to 5, including -1 for no selection, only shows an error toast and
        // starts no payment.
        mPayType = mLayoutPayType.getSelectType();
        switch (mPayType) {
            case 1: // 微信支付
                PayUtil.payByWepay(this, mWxApi, mOrder);
                break;
            case 2:// 支付宝支付
                PayUtil.payByAlipay(this, mOrder);
                break;
            case 3: // 余额支付
                PayUtil.payBalance(this, mOrder);
                break;
            case 4:
                // 微信H5支付
                PayUtil.payByWepayWeb(this, mOrder);
                break;
            case 5:
                // 支付宝H5支付
                PayUtil.payByAlipayWeb(this, mOrder);
                break;
            default:
                ToastUtil.error("请选择支付方式");
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alipayHandler(EventMessage eventMessage){
        // Only a result status of "9000" counts as success. On either outcome the order detail
        // screen opens and this screen finishes.
        if (eventMessage.getEvent().equals(Event.alipayResponse)){
            Map<String, String> result=  (Map<String, String>) eventMessage.getData();
            PayResult payResult = new PayResult(result);
            if (payResult.getResultStatus().equals("9000")){
                LogUtils.e("收到 支付宝支付成功  ");
                // This activity also subscribes to paySuccess through payEventHandler, so the
                // event reaches it as well as any other subscribers.
                EventBus.getDefault().post(new EventMessage(Event.paySuccess,mOrder));
                ToastUtil.success("支付成功");
            }else {
                ToastUtil.error("支付失败");
            }
            EventUtil.viewOrderDetail(this,mOrder.orderMain.orderCode);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStatus(MsgStatus msg) {
        switch (msg.getAction()) {
            // Action 8 runs the same success steps as the Alipay branch. Action 256 closes this
            // screen and opens the home screen, and every other action is ignored.
            case 8: // 微信支付成功
                LogUtils.e("收到 微信支付成功  ");
                EventBus.getDefault().post(new EventMessage(Event.paySuccess,mOrder));
                EventUtil.viewOrderDetail(this, mOrder.orderMain.orderCode);
                ToastUtil.success("支付成功");
                finish();
                break;
            case 256:
                finish();
                EventUtil.viewHome(this);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEventHandler(EventMessage eventMessage) {
        // This runs for paySuccess from any sender, including this activity's own posts, so a
        // payment finished elsewhere closes this screen too.
        if (eventMessage.getEvent().equals(Event.paySuccess)) finish();
    }

    /**
     * Callback for OrderService.getOrderPayInfo and the only place mOrder is assigned, so every
     * pay path depends on it having run.
     */
    private class OrderCallBack implements OrderService.OrderInfoCallBack {
        @Override
        public void orderBackInfo(Order order) {
            mOrder = order;
            mPrice = order.orderMain.totalMoney;
            mPriceTv.setText(ConvertUtil.centToCurrency(PayOrderActivity.this, mPrice));
            // A preselected pay type starts payment at once, without waiting for the confirm
            // button.
            if (mSelectType != -1) {
                payOrder();
            }
        }
    }

}
