/*
 * Fetches the detail of the order with the given code through IOrderService and passes the
 * resulting Order to the single method of OrderInfoCallBack.
 */
package com.valvitor.kjg.shared.service;

import com.valvitor.kjg.shared.bean.Order;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IOrderService;

public class OrderService {
    public interface OrderInfoCallBack {
        void orderBackInfo(Order order);
    }

    public static void getOrderPayInfo(String orderCode, final OrderInfoCallBack callBack) {
        IOrderService service = ServiceManager.getInstance().createService(IOrderService.class);
        APIManager.startRequest(service.getOrderDetail(orderCode), callBack::orderBackInfo);
    }
}
