/*
 * Declares the one call that loads the main ad model, as an Observable of the wrapped result.
 */
package com.valvitor.kjg.shared.service.contract;

import com.valvitor.kjg.shared.bean.MainAdModel;
import com.valvitor.kjg.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface IAdService {
    @GET("ad/main")
    Observable<RequestResult<MainAdModel>> getMainAd();
}
