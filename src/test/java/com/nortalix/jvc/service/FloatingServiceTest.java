package com.nortalix.jvc.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.common.SignIn;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.socket.WebSocketHandler;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.RecordingActivity2;
import com.nortalix.jvc.activity.RecordingActivity2Test;
import com.nortalix.lib_base.http.socket.ConnectStatus;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.RecordAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.pay.SignedInUser;
import com.nortalix.server.RecordingHandlers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/**
 * The floating window over other apps (nothing in the app starts it: the host does, as its starter did, with the
 * overlay permission granted and a screen of the app open): it shows the recording's time and its live
 * transcript, opens its socket session for a signed-in user, and goes with its window when stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingServiceTest {

    private ActivityController<RecordingActivity2> recording;

    @After
    public void tearDown() {
        if (recording != null && !recording.get().isDestroyed()) recording.pause().stop().destroy();
        // the window's service leaves its callback on the socket, which would open it again once closed
        WebSocketHandler.getInstance().setSocketIOCallBack(null);
        WebSocketHandler.getInstance().close();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void showsTheRecordingOverOtherAppsUntilStopped() {
        SignIn.newUser("13900001021");
        ShadowSettings.setCanDrawOverlays(true);
        SPUtil.put("record_state", 1);
        // the app's stand-in screen for the window: it sends the user to the home screen of the phone
        ActivityController<FloatingActivity> floating = Host.show(FloatingActivity.class, new Intent());
        Intent home = Host.nextStarted();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

        int commandsBefore = RecordingHandlers.commands().size();
        ServiceController<FloatingService> service = Robolectric.buildService(FloatingService.class).create().startCommand(0, 1);
        View window = floatingWindow();
        assertEquals(View.VISIBLE, window.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.GONE, window.findViewById(R.id.tv_login).getVisibility());
        // signed in, it opens the socket session: the phone is verified, then it asks for the device
        assertTrue(Host.waitUntil(() -> RecordingHandlers.commands().size() >= commandsBefore + 2, 5000));
        assertEquals(List.of(30005, 30011), RecordingHandlers.commands().subList(commandsBefore, commandsBefore + 2));

        // the recording screen's time
        EventBus.getDefault().post(new EventBean<>(48, "00:01:05"));
        assertTrue(SignedInUser.texts(window).contains("00:01:05"));

        service.destroy();
        assertFalse(windows().contains(window));
        assertTrue(floating.get().isFinishing());
    }

    @Test
    public void stopButtonTakesTheWindowAway() {
        ShadowSettings.setCanDrawOverlays(true);
        Host.show(FloatingActivity.class, new Intent());
        Host.nextStarted(); // the phone's home screen
        ServiceController<FloatingService> service = Robolectric.buildService(FloatingService.class).create().startCommand(0, 1);
        View window = floatingWindow();

        window.findViewById(R.id.iv_record_stop).performClick();
        assertFalse(windows().contains(window));
        service.destroy();
    }

    @Test
    public void showsTheLiveTranscriptOfTheRecordingWithItsTranslation() {
        RecordingActivity2Test.signIn("13900001022"); // automatic upload to the cloud turned off
        ShadowSettings.setCanDrawOverlays(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Host.speakIntoMicrophone(24_000); // 1.5 s of speech at 16 kHz
        Host.show(FloatingActivity.class, new Intent());
        Host.nextStarted(); // the phone's home screen
        Robolectric.buildService(FloatingService.class).create().startCommand(0, 1);
        // the system lists the window's service as running
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, FloatingService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        View window = floatingWindow();
        assertTrue(Host.waitUntil(() -> WebSocketHandler.getInstance().getStatus() == ConnectStatus.Open, 5000));

        // a translating recording (type 2), Chinese into English, started as the main screen starts it
        Bundle bundle = new Bundle();
        bundle.putInt("transcribeType", 2);
        bundle.putInt("from", 0);
        bundle.putInt("to", 1);
        bundle.putBoolean("is_floating", false);
        bundle.putBoolean("needTranslate", true);
        ARouterUtils.startWithActivity(Host.show(AppCompatActivity.class, new Intent()).get(), RecordAction.RECORD_ING, bundle);
        recording = Host.show(RecordingActivity2.class, Host.nextStarted());

        // the sentence said, with its translation under it, shows in the floating window
        String spoken = "[sentence 1: 1.5 s of speech]";
        assertTrue(Host.waitUntil(() -> SignedInUser.texts(window).containsAll(List.of(spoken, "[1] " + spoken)), 10_000));

        // stopped and saved under the name the save dialog offers, the recording ends
        RecordingActivity2 rec = recording.get();
        long since = System.currentTimeMillis();
        Host.waitUntil(() -> System.currentTimeMillis() - since > 1100, 2000); // the screen's guard against repeated taps
        assertTrue(rec.findViewById(R.id.audio_over_iv).performClick());
        ShadowDialog.getLatestDialog().findViewById(R.id.diglog_ok).performClick();
        assertTrue(Host.waitUntil(rec::isFinishing, 10_000));
    }

    private static View floatingWindow() {
        List<View> views = windows();
        for (View v : views) {
            if (v.findViewById(R.id.cl_floatingview) != null) return v;
        }
        throw new AssertionError("no floating window among " + views);
    }

    private static List<View> windows() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }
}
