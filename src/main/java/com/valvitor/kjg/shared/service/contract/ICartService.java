/*
 * Declares the cart calls: the item count, the item list, and adding, changing or removing one
 * SKU. Reads are GETs without parameters. Writes post skuId, and amount where it applies, as form
 * fields, and their result data is typed only as Object.
 */
package com.valvitor.kjg.shared.service.contract;

import com.valvitor.kjg.shared.bean.CartItem;
import com.valvitor.kjg.shared.bean.api.RequestResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ICartService {
    @GET("cart/amount")
    Observable<RequestResult<Integer>> getAmount();

    @GET("cart/list")
    Observable<RequestResult<List<CartItem>>> getCartList();

    @FormUrlEncoded
    @POST("cart/add")
    Observable<RequestResult<Object>> addToCart(@Field("skuId") String skuId, @Field("amount") int amount);

    @FormUrlEncoded
    @POST("cart/update")
    Observable<RequestResult<Object>> updateAmount(@Field("skuId") String skuId, @Field("amount") int amount);

    @FormUrlEncoded
    @POST("cart/remove")
    Observable<RequestResult<Object>> removeItem(@Field("skuId") String skuId);
}
