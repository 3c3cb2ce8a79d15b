package com.nortalix.jvc.test.rx;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ToastUtil;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

/**
 * Rx helpers shared by the screens.
 */
public class RxUtils {

    /**
     * Tells the user, on the main thread, what kind of error ended the stream: a timeout, a lost
     * connection, an unreadable answer or another service error. The error still reaches the
     * subscriber.
     */
    public static <T> ObservableTransformer<T, T> handleGlobalError(Context context) {
        return upstream -> upstream
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    LogUtil.e("RxUtils: " + e);
                    ToastUtil.showTextToast(context, context.getString(errorMessage(e)));
                });
    }

    private static int errorMessage(Throwable e) {
        if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            return R.string.request_timeout;
        } else if (e instanceof SocketException) {
            return R.string.network_error;
        } else if (e instanceof JsonParseException) {
            return R.string.data_parse_error;
        }
        return R.string.service_error;
    }
}
