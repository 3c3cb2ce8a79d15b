package com.nortalix.lib_base.http;

import android.content.Context;

import com.google.gson.Gson;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.util.NetUtil;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the API facades: runs a request off the main thread and delivers on it, turns an HTTP
 * error status into an HttpException (code = the status), and builds JSON request bodies.
 */
public class ObjectLoader {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private final Context context;
    /** The request parameters that a facade method fills before it sends them (mapToReqBody). */
    protected HashMap<String, Object> map;

    public ObjectLoader(Context context) {
        this.context = context;
    }

    protected <T> Observable<T> observe(Observable<T> observable) {
        return observable
                .onErrorResumeNext((Throwable e) -> Observable.error(map(e)))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like observe, but fails at once with a ConnectException when the device has no network.
     */
    protected <T> Observable<T> observeCheckNet(Observable<T> observable) {
        if (!NetUtil.isConnected(context)) {
            return Observable.<T>error(new ConnectException("no network")).observeOn(AndroidSchedulers.mainThread());
        }
        return observe(observable);
    }

    private static Throwable map(Throwable e) {
        if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
            com.jakewharton.retrofit2.adapter.rxjava2.HttpException http = (com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e;
            String code = String.valueOf(http.code());
            BaseDataHandle.getIns().setError(code, http.message());
            return new HttpException(code, http.message());
        }
        return e;
    }

    /**
     * The map as a JSON body.
     */
    protected RequestBody mapToReqBody(Map<String, ?> map) {
        return getRequestBody(GSON.toJson(map));
    }

    protected RequestBody getRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }
}
