/*
 * Retrofit declaration of the logout call: a POST without body, answered as an Observable
 * BaseResponse of Model.
 */
package com.nortalix.set.http;

import com.nortalix.common.model.Model;
import com.nortalix.lib_base.http.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface SetApiService {

    /**
     * 登出
     */
    @POST("auth-service/passport/app/logout")
    Observable<BaseResponse<Model>> logout();
}
