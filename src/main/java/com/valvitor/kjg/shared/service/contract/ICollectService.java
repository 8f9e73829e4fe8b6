/*
 * Lists collected SKUs page by page and toggles the collect of one product. The list takes the
 * page number as a query value and comes back as a PaginationEntity of SkuInfo. The toggle posts
 * the product id as a form field, so two calls in a row end where they started.
 */
package com.valvitor.kjg.shared.service.contract;

import com.valvitor.kjg.shared.bean.SkuInfo;
import com.valvitor.kjg.shared.bean.api.PaginationEntity;
import com.valvitor.kjg.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ICollectService {
    @GET("collect/list")
    Observable<RequestResult<PaginationEntity<SkuInfo, Object>>> getCollectList(@Query("page") int page);

    /** Collects the product, or drops the collect; answers whether it is collected now. */
    @FormUrlEncoded
    @POST("collect/toggle")
    Observable<RequestResult<Boolean>> toggleCollect(@Field("productId") String productId);
}
