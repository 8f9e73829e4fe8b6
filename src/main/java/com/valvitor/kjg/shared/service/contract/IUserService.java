package com.valvitor.kjg.shared.service.contract;

import com.valvitor.kjg.shared.bean.LoginResult;
import com.valvitor.kjg.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IUserService {
    @FormUrlEncoded
    @POST("user/login")
    Observable<RequestResult<LoginResult>> login(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("sms/send")
    Observable<RequestResult<Object>> sendSmsCode(@Field("phone") String phone);
}
