/*
 * Each public method starts one way of paying an order by its orderCode. WeChat gets a server
 * prepay request, the Alipay SDK runs on a worker thread, the balance screen takes the code, and a
 * server-made pay page is opened with ACTION_VIEW. Only the Alipay path posts its result here; the
 * WeChat result arrives in WXPayEntryActivity.
 */
package com.valvitor.kjg.shared.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.valvitor.kjg.module.pay.PayBalanceActivity;
import com.valvitor.kjg.shared.bean.Order;
import com.valvitor.kjg.shared.bean.event.EventMessage;
import com.valvitor.kjg.shared.constant.Event;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IOrderService;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts a payment of an order; the results come back as events.
 */
public class PayUtil {
    private static IOrderService service() {
        return ServiceManager.getInstance().createService(IOrderService.class);
    }

    /** The server's prepay request sent through WeChat; WXPayEntryActivity gets the result. */
    public static void payByWepay(Activity activity, IWXAPI api, Order order) {
        // Checked first, so no prepay request is made when WeChat is not installed; the user gets
        // an error toast instead.
        if (!api.isWXAppInstalled()) {
            ToastUtil.error("您还没有安装微信");
            return;
        }
        APIManager.startRequest(service().getWxPrepay(order.orderMain.orderCode), api::sendReq);
    }

    /** Alipay blocks while it pays, so it runs off the main thread; its result is posted as alipayResponse. */
    public static void payByAlipay(Activity activity, Order order) {
        // totalMoney is in cents and is divided by 100.0 into the string, so 1999 becomes 19.99.
        String orderInfo = "out_trade_no=" + order.orderMain.orderCode + "&total_amount=" + order.orderMain.totalMoney / 100.0;
        // The post happens on this worker thread, so EventBus delivers alipayResponse there unless
        // a subscriber asks for another ThreadMode.
        new Thread(() -> EventBus.getDefault().post(new EventMessage(Event.alipayResponse, new PayTask(activity).payV2(orderInfo, true)))).start();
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

    private static void openPayUrl(Activity activity, Order order, String payWay) {
        // The server answers with a pay page URL for payWay, and ACTION_VIEW hands it to whatever
        // app opens such URLs.
        APIManager.startRequest(service().getPayUrl(order.orderMain.orderCode, payWay), url -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        });
    }
}
