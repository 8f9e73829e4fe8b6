/*
 * Static helpers over ICartService. getAmount fetches the cart count and posts it on the default
 * EventBus as cartAmountUpdate with the count as payload. addToCart adds a SKU, toasts, then calls
 * getAmount so subscribers see the new count.
 */
package com.valvitor.kjg.shared.manager;

import android.content.Context;

import com.valvitor.kjg.shared.bean.event.EventMessage;
import com.valvitor.kjg.shared.constant.Event;
import com.valvitor.kjg.shared.service.contract.ICartService;
import com.valvitor.kjg.shared.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The cart's item count: every change asks the server again and posts cartAmountUpdate.
 */
public class CartManager {

    public static void getAmount() {
        ICartService service = ServiceManager.getInstance().createService(ICartService.class);
        // A failed request posts nothing, so subscribers keep the count they last received.
        APIManager.startRequest(service.getAmount(), amount -> EventBus.getDefault().post(new EventMessage(Event.cartAmountUpdate, amount)));
    }

    public static void addToCart(Context context, String skuId, int amount) {
        ICartService service = ServiceManager.getInstance().createService(ICartService.class);
        APIManager.startRequest(service.addToCart(skuId, amount), result -> {
            ToastUtil.success("已加入购物车");
            // Refreshes the count only after the add succeeded; a failed add leaves the count as
            // it was.
            getAmount();
        });
    }
}
