/*
 * Posts content text, a files string and an isVideo flag in one form; the flag is always sent, as
 * "true" or "false".
 */
package com.valvitor.kjg.shared.service.contract;

import com.valvitor.kjg.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IPublishService {
    @FormUrlEncoded
    @POST("publish/add")
    Observable<RequestResult<Object>> publish(@Field("content") String content, @Field("files") String files, @Field("isVideo") boolean isVideo);
}
