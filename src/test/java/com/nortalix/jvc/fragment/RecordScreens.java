package com.nortalix.jvc.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.MainActivity;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.RecordHandlers;
import com.nortalix.server.State;

import java.util.ArrayList;
import java.util.List;

/** The record list as the tests reach it: a signed-in user with records on the server, the main screen's file tab. */
public final class RecordScreens {
    private RecordScreens() {
    }

    /** A signed-in user whose row is stored and whose first-start notices are done. */
    public static State.Session signedIn(String phone) {
        State.Session s = SignIn.newUser(phone);
        SignIn.storeUserRow(s);
        SPUtil.put("agree_protocol", true);
        SPUtil.put("v3_guide_show", true);
        return s;
    }

    /** A record whose file is in the cloud. */
    public static JsonObject uploaded(State.User user, String title) {
        JsonObject r = RecordHandlers.create(user, title, 1, 0, 0);
        r.getAsJsonObject("audioInfo").addProperty("audioUrl", "https://storage.example/" + r.get("id").getAsInt() + ".mp3");
        r.getAsJsonObject("audioInfo").addProperty("isSync", 1);
        return r;
    }

    /** The main screen, opened on its file tab (the start's default), once its list has loaded. */
    public static MainActivity openMain() {
        MainActivity main = Host.show(MainActivity.class, new Intent()).get();
        Host.waitUntil(() -> false, 500);
        return main;
    }

    /** The titles the file tab's list shows, top to bottom. */
    public static List<String> listed(MainActivity main) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = main.findViewById(R.id.audio_rv);
        if (rv == null || rv.getVisibility() != View.VISIBLE) return out;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View title = rv.getChildAt(i).findViewById(R.id.item_name);
            if (title instanceof android.widget.TextView) out.add(((android.widget.TextView) title).getText().toString());
        }
        return out;
    }

    /** Waits until the file tab lists exactly these titles. */
    public static void assertListed(MainActivity main, String... titles) {
        List<String> want = List.of(titles);
        boolean ok = Host.waitUntil(() -> listed(main).equals(want), 10000);
        assertTrue("listed " + listed(main) + ", expected " + want, ok);
    }
}
