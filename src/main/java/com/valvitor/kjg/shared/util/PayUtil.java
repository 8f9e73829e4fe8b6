package com.valvitor.kjg.shared.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.valvitor.kjg.module.pay.PayBalanceActivity;
import com.valvitor.kjg.shared.basic.BaseRequestListener;
import com.valvitor.kjg.shared.bean.Order;
import com.valvitor.kjg.shared.bean.event.EventMessage;
import com.valvitor.kjg.shared.constant.Event;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IOrderService;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts a payment of an order; the results come back as events.
 */
public class PayUtil {
    private static IOrderService service() {
        return ServiceManager.getInstance().createService(IOrderService.class);
    }

    /** The server's prepay answer sent through WeChat; WXPayEntryActivity gets the result. */
    public static void payByWepay(Activity activity, final IWXAPI api, Order order) {
        if (!api.isWXAppInstalled()) {
            ToastUtil.error("您还没有安装微信");
            return;
        }
        APIManager.startRequest(service().getWxPrepay(order.orderMain.orderCode), new BaseRequestListener<Map<String, String>>(activity) {
            @Override
            public void onSuccess(Map<String, String> prepay) {
                PayReq req = new PayReq();
                req.appId = prepay.get("appId");
                req.partnerId = prepay.get("partnerId");
                req.prepayId = prepay.get("prepayId");
                req.packageValue = prepay.get("packageValue");
                req.nonceStr = prepay.get("nonceStr");
                req.timeStamp = prepay.get("timeStamp");
                req.sign = prepay.get("sign");
                api.sendReq(req);
            }
        });
    }

    /** Alipay blocks while it pays, so it runs off the main thread; its result is posted as alipayResponse. */
    public static void payByAlipay(final Activity activity, Order order) {
        final String orderInfo = "out_trade_no=" + order.orderMain.orderCode + "&total_amount=" + order.orderMain.totalMoney / 100.0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                EventBus.getDefault().post(new EventMessage(Event.alipayResponse, result));
            }
        }).start();
    }

    public static void payBalance(Activity activity, Order order) {
        activity.startActivity(new Intent(activity, PayBalanceActivity.class).putExtra("orderCode", order.orderMain.orderCode));
    }

    public static void payByWepayWeb(Activity activity, Order order) {
        openPayUrl(activity, order, "wechat");
    }

    public static void payByAlipayWeb(Activity activity, Order order) {
        openPayUrl(activity, order, "alipay");
    }

    private static void openPayUrl(final Activity activity, Order order, String payWay) {
        APIManager.startRequest(service().getPayUrl(order.orderMain.orderCode, payWay), new BaseRequestListener<String>(activity) {
            @Override
            public void onSuccess(String url) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }
}
