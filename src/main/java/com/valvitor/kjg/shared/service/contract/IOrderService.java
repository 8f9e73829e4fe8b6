/*
 * Declares the buying flow: addresses, coupons and real-name records, then quoting and placing an
 * order, and after that cancelling, finishing, refunds, express tracking and payment. Reads are
 * GETs with query values, and writes are form-encoded POSTs. Orders are addressed by their
 * orderCode throughout, and every order write answers with an Order. PayUtil uses the two pay
 * calls, and OrderService uses getOrderDetail.
 */
package com.valvitor.kjg.shared.service.contract;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.valvitor.kjg.shared.bean.Address;
import com.valvitor.kjg.shared.bean.AuthNameModule;
import com.valvitor.kjg.shared.bean.Coupon;
import com.valvitor.kjg.shared.bean.Order;
import com.valvitor.kjg.shared.bean.api.RequestResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IOrderService {
    @GET("address/list")
    Observable<RequestResult<List<Address>>> getAddressList();

    @FormUrlEncoded
    @POST("address/add")
    Observable<RequestResult<Address>> addAddress(@Field("detail") String detail);

    @GET("coupon/list")
    Observable<RequestResult<List<Coupon>>> getCouponList(@Query("money") long money);

    @GET("realName/list")
    Observable<RequestResult<List<AuthNameModule>>> getRealNames();

    @FormUrlEncoded
    @POST("realName/save")
    Observable<RequestResult<AuthNameModule>> saveRealName(@Field("authId") String authId, @Field("userName") String userName, @Field("identityCard") String identityCard);

    /**
     * Retrofit leaves out a query value that is null, so a quote without a coupon or group can
     * pass null for couponId and groupId. startGroup is a primitive and is always sent, as "true"
     * or "false".
     */
    @GET("order/quote")
    Observable<RequestResult<Order>> getQuote(@Query("skuIds") String skuIds, @Query("amounts") String amounts, @Query("couponId") String couponId, @Query("groupId") String groupId, @Query("startGroup") boolean startGroup);

    /**
     * Takes the same item, coupon and group values as getQuote, plus the address, remark,
     * real-name record and fromCart. Null fields are left out of the form, while both booleans are
     * always sent.
     */
    @FormUrlEncoded
    @POST("order/add")
    Observable<RequestResult<Order>> addOrder(@Field("skuIds") String skuIds, @Field("amounts") String amounts, @Field("couponId") String couponId,
                                              @Field("addressId") String addressId, @Field("remark") String remark, @Field("authId") String authId,
                                              @Field("fromCart") boolean fromCart, @Field("groupId") String groupId, @Field("startGroup") boolean startGroup);

    @GET("order/detail")
    Observable<RequestResult<Order>> getOrderDetail(@Query("orderCode") String orderCode);

    @FormUrlEncoded
    @POST("order/cancel")
    Observable<RequestResult<Order>> cancelOrder(@Field("orderCode") String orderCode);

    @FormUrlEncoded
    @POST("order/finish")
    Observable<RequestResult<Order>> finishOrder(@Field("orderCode") String orderCode);

    @GET("order/refundReasons")
    Observable<RequestResult<List<String>>> getRefundReasons();

    @FormUrlEncoded
    @POST("order/refund")
    Observable<RequestResult<Order>> applyRefund(@Field("orderCode") String orderCode, @Field("type") int type, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("order/refundExpress")
    Observable<RequestResult<Order>> addRefundExpress(@Field("orderCode") String orderCode, @Field("expressCompany") String expressCompany, @Field("expressCode") String expressCode);

    @GET("order/express")
    Observable<RequestResult<List<String>>> getExpress(@Query("orderCode") String orderCode);

    /**
     * Answers with a URL string that PayUtil.openPayUrl opens with ACTION_VIEW; there payWay is
     * "wechat" or "alipay".
     */
    @GET("pay/h5")
    Observable<RequestResult<String>> getPayUrl(@Query("orderCode") String orderCode, @Query("payWay") String payWay);

    /**
     * The PayReq comes back ready for IWXAPI.sendReq, which PayUtil.payByWepay calls with it
     * unchanged.
     */
    @GET("pay/wechat")
    Observable<RequestResult<PayReq>> getWxPrepay(@Query("orderCode") String orderCode);
}
