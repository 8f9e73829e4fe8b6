package com.valvitor.kjg.shared.service.contract;

import com.valvitor.kjg.shared.bean.Category;
import com.valvitor.kjg.shared.bean.HomePage;
import com.valvitor.kjg.shared.bean.PopupOrderList;
import com.valvitor.kjg.shared.bean.SkuInfo;
import com.valvitor.kjg.shared.bean.api.RequestResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IProductService {
    @GET("order/popup")
    Observable<RequestResult<PopupOrderList>> getPopupOrderList(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("home/pages")
    Observable<RequestResult<List<HomePage>>> getHomePages();

    @GET("category/list")
    Observable<RequestResult<List<Category>>> getCategoryList();

    @GET("product/code")
    Observable<RequestResult<List<SkuInfo>>> getProductByCode(@Query("code") String code);
}
