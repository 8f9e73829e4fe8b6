package com.valvitor.kjg.shared.service.contract;

import com.valvitor.kjg.shared.bean.SkuInfo;
import com.valvitor.kjg.shared.bean.api.PaginationEntity;
import com.valvitor.kjg.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ICollectService {
    @GET("collect/list")
    Observable<RequestResult<PaginationEntity<SkuInfo, Object>>> getCollectList(@Query("page") int page);
}
