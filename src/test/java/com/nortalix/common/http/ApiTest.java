package com.nortalix.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.common.SignIn;
import com.nortalix.common.model.LeftTimeBean;
import com.nortalix.common.model.RefreshBean;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.BaseUtil;
import com.nortalix.host.Host;
import com.nortalix.lib_base.R;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.Observable;

/** The app's API layer (Api over ApiService) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final State state = StubServer.get().state;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Host.show(AppCompatActivity.class, new Intent()).get();
    }

    private static <T> T answer(Observable<T> request) {
        Object[] out = new Object[1];
        request.subscribe(r -> out[0] = r, e -> out[0] = e);
        assertTrue("no answer", Host.waitUntil(() -> out[0] != null, 10_000));
        if (out[0] instanceof Throwable) throw new AssertionError("failed: " + out[0], (Throwable) out[0]);
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }

    /** The error of a request, passed to the screens' error path (AppUtils.checkCode) as the screens do; its result. */
    private boolean failsIntoCheckCode(Observable<?> request) {
        Boolean[] stop = new Boolean[1];
        request.subscribe(r -> { }, e -> stop[0] = e instanceof HttpException && AppUtils.checkCode(activity));
        assertTrue("no answer", Host.waitUntil(() -> stop[0] != null, 10_000));
        return stop[0];
    }

    private static String shownMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return ((TextView) d.findViewById(R.id.tv_message)).getText().toString();
    }

    /** A request carries the stored token to the server and the answer comes back as the bean. */
    @Test
    public void requestCarriesTheTokenAndComesBackAsTheBean() {
        State.Session s = SignIn.newUser("13800000101");
        long now = System.currentTimeMillis();
        state.addTime(s.user, 0, 600, "Gift", now - DAY, now + DAY);
        state.addTime(s.user, 2, 90, "Gift", now - DAY, now + DAY);

        LeftTimeBean left = answer(new Api(activity).getLeftTimeSpace());

        assertEquals(600, left.getRealTime());
        assertEquals(90, left.getGeneralTime());
        assertEquals(0, left.getRecordTime());
        assertEquals(1024L * 1024, left.getRemainStorage());
    }

    /** A server error code reaches the caller's error path: checkCode says stop and shows the code's local text. */
    @Test
    public void serverErrorCodeReachesTheCallersErrorPath() {
        SignIn.newUser("13800000102");

        assertTrue(failsIntoCheckCode(new Api(activity).createOrderNew("price-none")));
        assertEquals(Constant.getCodeMsg("1002"), shownMessage());
    }

    /**
     * An expired token is refreshed as the app does it (FirstActivity): the new tokens are stored and the API
     * client rebuilt. Requests then go through with the new token, while the replaced token is refused and leads
     * to the sign-in prompt.
     */
    @Test
    public void expiredTokenTakesTheRefreshPath() {
        State.Session old = SignIn.newUser("13800000103");
        SPUtil.put("token_expire", System.currentTimeMillis() - 1000L);
        ApiService before = BaseUtil.getApiService();

        RefreshBean r = answer(new Api(activity).refreshToken());
        SPUtil.put("token", r.getNewToken());
        SPUtil.put("token_expire", r.getNewTokenExpire());
        SPUtil.put("refresh_token", r.getNewRefreshToken());
        BaseUtil.setApiService(new RetrofitServiceManager().create(ApiService.class));

        assertNotEquals(old.token, r.getNewToken());
        assertEquals(old.user, state.userByToken(r.getNewToken()));
        assertEquals(1024L * 1024, answer(new Api(activity).getLeftTimeSpace()).getRemainStorage());

        Api stale = new Api(activity);
        stale.apiService = before;
        assertFalse(failsIntoCheckCode(stale.getLeftTimeSpace()));
        assertEquals(activity.getString(R.string.login_time_out), shownMessage());
    }
}
