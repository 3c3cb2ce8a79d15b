/*
 * Tests the service that follows the screen lock, with the wallpaper lookup stubbed out through
 * the shadow named in the config. The first test stores a recording state and creates the service.
 * It then sends screen-off, checks that the lock activity is started in a new task, feeds it time
 * and transcript events, and unlocks. After the service is destroyed, it checks that screen-off
 * starts nothing. The second test drives the lock activity alone with a horizontal swipe while the
 * keyguard reports locked.
 */
package com.nortalix.jvc.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.Transcribe;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.LockScreenActivity;
import com.nortalix.lib_base.util.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The lock-screen service (nothing in the app starts it: the host does): while it runs, locking the phone during
 * a recording shows the lock screen with the recording's transcript, and unlocking closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLockScreenWallpaper.class)
public class LockScreenServiceTest {

    @Test
    public void lockingShowsTheRecordingAndUnlockingClosesIt() {
        // These values are stored before the service is created, so it finds a recording already
        // underway when the screen turns off.
        SPUtil.put("record_state", 1);
        SPUtil.put("transcribe_type", 2);
        ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Host.waitUntil(() -> true, 100);
        Intent started = Host.nextStarted();
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());
        // NEW_TASK must be set because the activity is started from a service context rather than
        // from an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ActivityController<LockScreenActivity> lock = Host.show(LockScreenActivity.class, started);
        LockScreenActivity screen = lock.get();
        // With transcribe_type 2 stored, the hint shown is the record_check_phone2 string.
        assertEquals(screen.getString(R.string.record_check_phone2), text(screen, R.id.tv_tscy));

        // the recording screen's time and newest sentence reach it
        EventBus.getDefault().post(new EventBean<>(48, "00:00:42"));
        // A Transcribe of type 1 posted with code 42 puts its var text into tv_translate, as the
        // assertion below shows.
        Transcribe said = new Transcribe();
        said.setType("1");
        said.setVar("[sentence 3: 0.5 s of speech]");
        EventBus.getDefault().post(new EventBean<>(42, said));
        assertEquals("00:00:42", text(screen, R.id.tv_time));
        assertEquals("[sentence 3: 0.5 s of speech]", text(screen, R.id.tv_translate));

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(Host.waitUntil(screen::isFinishing, 2000));

        // stopped, the service no longer follows the lock
        service.destroy();
        // The same screen-off broadcast as before now must start nothing, which shows that
        // destroying the service ended its listening.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Host.waitUntil(() -> true, 100);
        assertNull(Host.nextStarted());
        // The lock activity is only finishing at this point; taking it through pause, stop and
        // destroy ends its lifecycle before the test exits.
        lock.pause().stop().destroy();
    }

    /** Swiping the lock screen away dismisses the system's lock once: it is still there at the next lock. */
    @Test
    public void swipingAwayLeavesTheSystemLockOn() {
        KeyguardManager keyguard = RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class);
        // The shadow keyguard reports locked, so the activity sees a real system lock underneath
        // it.
        shadowOf(keyguard).setKeyguardLocked(true);
        LockScreenActivity screen = Host.show(LockScreenActivity.class, new Intent()).get();

        View panel = screen.findViewById(R.id.cl_bg);
        // This is a down at x 0 followed 100 ms later by an up at x 500: a 500-pixel horizontal
        // swipe across the panel.
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 500, 0, 0));

        assertTrue(Host.waitUntil(screen::isFinishing, 2000));
        // The keyguard lock is still enabled after the swipe, so the system lock was not switched
        // off.
        assertTrue(shadowOf(keyguard.newKeyguardLock("")).isEnabled());
    }

    private static String text(LockScreenActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
