package com.nortalix.lib_base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.nortalix.common.http.Api;
import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.host.Host;
import com.nortalix.lib_base.common.BaseDataHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;

import io.reactivex.Observable;
import retrofit2.http.GET;

/** How the API facades report a failed request, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpErrorsTest {

    interface Unserved {
        @GET("libtest/no-such-endpoint")
        Observable<BaseResponse<Object>> call();
    }

    /** A facade over an endpoint that the server does not have, built like the app's Api. */
    static class UnservedApi extends ObjectLoader {
        UnservedApi(Context context) {
            super(context);
        }

        Observable<Object> call() {
            return observe(RetrofitServiceManager.getInstance().create(Unserved.class).call()).map(new PayLoad<>());
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private Throwable failureOf(Observable<?> request) {
        Throwable[] error = new Throwable[1];
        request.subscribe(data -> { }, e -> error[0] = e);
        assertTrue("no answer", Host.waitUntil(() -> error[0] != null, 10_000));
        return error[0];
    }

    /** An answer with an error code becomes a Fault; its code and message are kept for AppUtils.checkCode. */
    @Test
    public void errorCodeBecomesFault() {
        Throwable e = failureOf(new Api(context).refreshToken());

        assertTrue(String.valueOf(e), e instanceof Fault);
        assertEquals("2029", BaseDataHandle.getIns().getNewCode());
        assertEquals(2029, BaseDataHandle.getIns().getCode());
        assertEquals("Session expired, please sign in again", BaseDataHandle.getIns().getMsg());
    }

    /** An HTTP error status becomes an HttpException (not a Fault) with the status as its code. */
    @Test
    public void httpStatusBecomesHttpException() {
        Throwable e = failureOf(new UnservedApi(context).call());

        assertTrue(String.valueOf(e), e instanceof HttpException);
        assertFalse(e instanceof Fault);
        assertEquals("404", BaseDataHandle.getIns().getNewCode());
    }

    /** Without a network, observeCheckNet fails at once with a ConnectException. */
    @Test
    public void noNetworkFailsWithConnectException() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        assertTrue(failureOf(new Api(context).information()) instanceof ConnectException);
    }
}
