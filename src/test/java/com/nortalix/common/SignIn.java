package com.nortalix.common;

import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.http.ApiService;
import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.util.BaseUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;

import org.robolectric.RuntimeEnvironment;

/** A signed-in user for the tests: signed in on the server stand-in, kept as the app keeps it after a sign-in. */
public final class SignIn {
    private SignIn() {
    }

    /** Signs a new user in and keeps the tokens (and so the API client) as the app does. */
    public static State.Session newUser(String phone) {
        State state = StubServer.get().state;
        State.Session s = state.signIn(state.newUser(phone));
        SPUtil.put("token", s.token);
        SPUtil.put("refresh_token", s.refreshToken);
        SPUtil.put("token_expire", s.tokenExpire);
        SPUtil.put("user_id", String.valueOf(s.user.id));
        // as after a sign-in: the API client sends the stored token
        BaseUtil.setApiService(new RetrofitServiceManager().create(ApiService.class));
        return s;
    }

    /** Keeps the signed-in user's row in the local database, as the sign-in screens do (screens read it from there). */
    public static void storeUserRow(State.Session s) {
        UserInfo info = new UserInfo();
        info.setUser_id(String.valueOf(s.user.id));
        info.setPhone(s.user.phone);
        info.setNickname(s.user.nickname);
        new SQLiteDataBaseManager(RuntimeEnvironment.getApplication()).insertUserInfo(info);
    }
}
