/*
 * Declares the catalogue calls: home pages, categories, product lookup by code or id, comments,
 * group and limit lists, and paged search. It also declares the popup feed of recent orders and
 * receiving a product's coupon, which is the only POST.
 */
package com.valvitor.kjg.shared.service.contract;

import com.valvitor.kjg.module.groupBuy.GroupBuyModel;
import com.valvitor.kjg.shared.bean.Category;
import com.valvitor.kjg.shared.bean.HomePage;
import com.valvitor.kjg.shared.bean.LimitModule;
import com.valvitor.kjg.shared.bean.PopupOrderList;
import com.valvitor.kjg.shared.bean.ProductDetail;
import com.valvitor.kjg.shared.bean.SkuInfo;
import com.valvitor.kjg.shared.bean.api.PaginationEntity;
import com.valvitor.kjg.shared.bean.api.RequestResult;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IProductService {
    /**
     * Pages the recent-order feed, one entry of which ToastUtil.showOrderToast shows; page and
     * pageSize go as decimal query values.
     */
    @GET("order/popup")
    Observable<RequestResult<PopupOrderList>> getPopupOrderList(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("home/pages")
    Observable<RequestResult<List<HomePage>>> getHomePages();

    @GET("category/list")
    Observable<RequestResult<List<Category>>> getCategoryList();

    /**
     * A code lookup can answer with several SKUs, which is why the result is a list.
     */
    @GET("product/code")
    Observable<RequestResult<List<SkuInfo>>> getProductByCode(@Query("code") String code);

    @GET("product/detail")
    Observable<RequestResult<ProductDetail>> getProductDetail(@Query("productId") String productId);

    @GET("comment/list")
    Observable<RequestResult<List<ProductDetail.Comment>>> getCommentList(@Query("productId") String productId);

    /**
     * The coupon is chosen by product id alone, and the result data is untyped.
     */
    @FormUrlEncoded
    @POST("coupon/receive")
    Observable<RequestResult<Object>> receiveCoupon(@Field("productId") String productId);

    @GET("group/detail")
    Observable<RequestResult<GroupBuyModel>> getGroupDetail(@Query("groupId") String groupId);

    /**
     * Retrofit rejects a null value in the search filter map, so a filter that is not set must be
     * left out of the map rather than mapped to null.
     */
    @GET("limit/list")
    Observable<RequestResult<List<LimitModule>>> getLimitList(@Query("type") String type);

    /** Filters: categoryId, keyword, storeId, and comma-separated brandIds, cityIds, illIds. */
    @GET("product/search")
    Observable<RequestResult<PaginationEntity<SkuInfo, Object>>> searchProducts(@QueryMap Map<String, String> filters, @Query("page") int page);
}
