package com.nortalix.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortalix.common.SignIn;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.model.UserInfo;
import com.nortalix.server.State;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The pay tests' start: a new user signed in as after the app's sign-in, and what a person sees of a view. */
public final class SignedInUser {
    private SignedInUser() {
    }

    /** A new user signed in (see common.SignIn), with the user row a sign-in stores on the phone. */
    public static State.User newUser(String phone) {
        State.User user = SignIn.newUser(phone).user;
        UserInfo info = new UserInfo();
        info.setUser_id(String.valueOf(user.id));
        info.setNickname(user.nickname);
        new SQLiteDataBaseManager(RuntimeEnvironment.getApplication()).insertUserInfo(info);
        return user;
    }

    /** The texts of the visible text views under root. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
