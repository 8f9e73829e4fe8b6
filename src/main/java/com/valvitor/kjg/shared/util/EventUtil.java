/*
 * Starts the order detail, home and cart screens. For home and cart, FLAG_ACTIVITY_CLEAR_TOP
 * finishes the activities above MainActivity when it is already in the task.
 */
package com.valvitor.kjg.shared.util;

import android.content.Context;
import android.content.Intent;

import com.valvitor.kjg.module.MainActivity;
import com.valvitor.kjg.module.order.OrderDetailActivity;
import com.valvitor.kjg.shared.bean.event.EventMessage;
import com.valvitor.kjg.shared.constant.Event;

import org.greenrobot.eventbus.EventBus;

public class EventUtil {
    public static void viewOrderDetail(Context context, String orderCode) {
        context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("orderCode", orderCode));
    }

    public static void viewHome(Context context) {
        // Posted before the start, so a subscriber that is already running learns of it even when
        // MainActivity is only brought forward and not created; the cart path passes a "tab" extra
        // instead.
        EventBus.getDefault().post(new EventMessage(Event.viewHome));
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public static void viewCart(Context context) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra("tab", "cart").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
