/*
 * Issues the settings screen's logout request. The Retrofit service is built on first use and kept
 * for later calls, and its response goes through Api's observe and then PayLoad to unwrap the
 * Model.
 */
package com.nortalix.set.http;

import android.content.Context;

import com.nortalix.common.http.Api;
import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.common.model.Model;
import com.nortalix.lib_base.http.BaseResponse;
import com.nortalix.lib_base.http.PayLoad;

import io.reactivex.Observable;

/**
 * Requests of the settings screens. The profile update comes from Api; logout goes through
 * SetApiService.
 */
public class SetApi extends Api {

    private SetApiService setApiService;

    private SetApiService getSetApiService() {
        // Created once per SetApi instance; later calls reuse the same service.
        if (setApiService == null) {
            setApiService = new RetrofitServiceManager().create(SetApiService.class);
        }
        return setApiService;
    }

    public SetApi(Context context) {
        super(context);
    }

    /**
     * 退出登录
     */
    public Observable<Model> logout() {
        return observe(getSetApiService().logout()).map(new PayLoad<Model>() {
            @Override
            public Model apply(BaseResponse<Model> response) {
                // Keeps PayLoad's own unwrapping; the subclass only fixes the type to Model.
                return super.apply(response);
            }
        });
    }
}
