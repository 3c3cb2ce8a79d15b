package com.nortalix.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

/** The host's helpers for the start command and the tests: run the main looper, follow and show screens. */
public final class Host {
    private Host() {
    }

    /** Runs the main looper (and its clock) until the condition holds; false when the time is up. */
    public static boolean waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * The microphone hears a voice-like 440 Hz tone for the given number of 16 kHz samples, then silence,
     * delivered ten times faster than real time, whether it is read as bytes or as 16-bit samples. As on a
     * device, a read waiting for its block returns when its recorder stops.
     */
    public static void speakIntoMicrophone(long speechSamples) {
        AtomicLong heard = new AtomicLong();
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                byte[] bytes = new byte[2 * size];
                readInByteArray(bytes, 0, bytes.length, blocking);
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8));
                }
                return size;
            }

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                long first = heard.getAndAdd(size) / 2;
                for (int i = 0; i < size / 2; i++) {
                    long n = first + i;
                    short v = n < speechSamples ? (short) (3000 * Math.sin(2 * Math.PI * 440 * n / 16000.0)) : 0;
                    data[offset + 2 * i] = (byte) v;
                    data[offset + 2 * i + 1] = (byte) (v >> 8);
                }
                boolean started = record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
                long end = System.currentTimeMillis() + size / 320;
                while (System.currentTimeMillis() < end
                        && (!started || record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
                return size;
            }
        });
    }

    /** Creates, starts, resumes and shows an activity, with its window focused as on a device. */
    public static <T extends Activity> ActivityController<T> show(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        c.windowFocusChanged(true);
        return c;
    }

    /** The next activity that the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts that a person sees on the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Saves a picture of the activity's window as a PNG file. */
    public static File snapshot(Activity activity, File file) {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
