/*
 * Declares the account calls: password and SMS login, sending an SMS code, registration with a
 * store and invite code, store lookups, user info and updates, signing, records, avatar upload,
 * orders by status and adding a comment. The login-style calls answer with a LoginResult.
 * ShopTestBase.login stores its token and user with SessionUtil.login, after which every request
 * carries the token.
 */
package com.valvitor.kjg.shared.service.contract;

import com.valvitor.kjg.shared.bean.LoginResult;
import com.valvitor.kjg.shared.bean.Order;
import com.valvitor.kjg.shared.bean.Store;
import com.valvitor.kjg.shared.bean.User;
import com.valvitor.kjg.shared.bean.api.RequestResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IUserService {
    @FormUrlEncoded
    @POST("user/login")
    Observable<RequestResult<LoginResult>> login(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("sms/send")
    Observable<RequestResult<Object>> sendSmsCode(@Field("phone") String phone);

    /**
     * code is the SMS code for that phone, the one sendSmsCode asks the server to send; register
     * takes it the same way.
     */
    @FormUrlEncoded
    @POST("user/loginByMsg")
    Observable<RequestResult<LoginResult>> loginByMsg(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/register")
    Observable<RequestResult<LoginResult>> register(@Field("phone") String phone, @Field("code") String code, @Field("storeId") String storeId, @Field("inviteCode") String inviteCode);

    @GET("store/byInviteCode")
    Observable<RequestResult<Store>> getStoreByInviteCode(@Query("inviteCode") String inviteCode);

    /**
     * lat and lng go as decimal query strings, for example 31.23.
     */
    @GET("store/near")
    Observable<RequestResult<List<Store>>> getNearStores(@Query("lat") double lat, @Query("lng") double lng);

    @GET("user/info")
    Observable<RequestResult<User>> getUserInfo();

    @POST("user/sign")
    Observable<RequestResult<User>> sign();

    @GET("user/records")
    Observable<RequestResult<List<String>>> getRecords(@Query("type") String type);

    /**
     * Changes one field per call, named by field and set to value, both plain strings.
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<RequestResult<User>> update(@Field("field") String field, @Field("value") String value);

    @FormUrlEncoded
    @POST("user/avatar")
    Observable<RequestResult<User>> uploadAvatar(@Field("image") String image);

    @GET("order/list")
    Observable<RequestResult<List<Order>>> getOrderList(@Query("status") int status);

    @FormUrlEncoded
    @POST("comment/add")
    Observable<RequestResult<Object>> addComment(@Field("orderCode") String orderCode, @Field("star") int star, @Field("content") String content);
}
