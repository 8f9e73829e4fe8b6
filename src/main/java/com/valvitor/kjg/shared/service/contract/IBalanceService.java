/*
 * Pays an order from the balance by posting the order code, an SMS code and the password as form
 * fields; the answer carries an Order.
 */
package com.valvitor.kjg.shared.service.contract;

import com.valvitor.kjg.shared.bean.Order;
import com.valvitor.kjg.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IBalanceService {
    @FormUrlEncoded
    @POST("balance/pay")
    Observable<RequestResult<Order>> payOrder(@Field("orderCode") String orderCode, @Field("smsCode") String smsCode, @Field("password") String password);
}
