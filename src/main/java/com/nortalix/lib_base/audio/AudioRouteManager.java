/*
 * Keeps one shared controller that moves the app's audio between speaker, earpiece, a Bluetooth
 * communication (SCO or BLE headset) link and Bluetooth media output, and tracks a coarse State
 * derived from AudioManager. initialize registers a device callback and an SCO broadcast receiver,
 * and both call refreshState, which recomputes currentState from isCommunicationReady and
 * isBluetoothAvailable. Route changes run under the instance lock and delegate to the *Locked
 * helpers before recording the route and refreshing state. The two ensure methods check readiness
 * and then poll through delayed posts on the main-thread handler, reporting to a RouteCallback.
 * switchToMediaPlaybackRoute sets PLAYING_TTS, which silently stops communication polling until a
 * later refreshState overwrites it, and release clears every pending post and restores normal
 * mode.
 */
package com.nortalix.lib_base.audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.nortalix.lib_base.util.LogUtil;

import java.util.List;

/**
 * Bluetooth audio route state machine.
 *
 * Android 12+ uses setCommunicationDevice(); older devices use startBluetoothSco().
 */
public final class AudioRouteManager {

    /**
     * Log tag for every message written through log(), which also prefixes each message with the
     * class name.
     */
    private static final String TAG = "EarConvFlow";
    /**
     * Sentinel passed to audioModeToString when audioManager is null, so the logs print
     * MODE_INVALID instead of calling into a missing manager.
     */
    private static final int AUDIO_MODE_INVALID = -2;

    /**
     * Route last requested or inferred. It is set even when the switch did not take effect,
     * refreshState forces BLUETOOTH whenever communication is ready, and the media switch picks
     * BLUETOOTH or SPEAKER depending on whether a Bluetooth sink is listed.
     */
    public enum Route {
        SPEAKER,
        EARPIECE,
        BLUETOOTH
    }

    /**
     * NONE holds before initialize and after release. refreshState assigns COMMUNICATION_READY,
     * BLUETOOTH_CONNECTED or IDLE. switchToMediaPlaybackRoute assigns PLAYING_TTS, and it stays
     * until the next refreshState replaces it.
     */
    public enum State {
        NONE,
        BLUETOOTH_CONNECTED,
        COMMUNICATION_READY,
        RECORDING,
        PLAYING_TTS,
        IDLE
    }

    /**
     * Each request gets at most one of these calls. It may get none, when polling is cancelled
     * because media playback took over or release was called. Calls made after polling starts
     * arrive on the main thread.
     */
    public interface RouteCallback {
        /**
         * May fire synchronously inside ensureCommunicationDeviceReady on the caller's thread,
         * before that method returns. For sources containing "tts" it can also fire when only a
         * Bluetooth playback path is ready.
         */
        void onReady();

        /**
         * Reasons produced here are "audio_manager_null", "bluetooth_unavailable",
         * "communication_not_ready" and "media_bluetooth_output_unavailable".
         */
        void onFailed(String reason);
    }

    /**
     * Volatile so the double-checked locking in getInstance publishes only a fully constructed
     * instance to other threads.
     */
    private static volatile AudioRouteManager instance;

    /**
     * Every poll, delayed SCO reapply and device callback runs on this main-looper handler, which
     * lets release cancel all of them with one removeCallbacksAndMessages(null).
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept after release so initializeIfNeeded can run initialize again without a new Context from
     * the caller.
     */
    private Context appContext;
    /**
     * Null until initialize succeeds, and most methods return early on null. release does not
     * clear it, so later calls still reach the manager.
     */
    private AudioManager audioManager;
    /**
     * Built lazily once and reused, so abandonAudioFocusRequest receives the same object that was
     * requested.
     */
    private AudioFocusRequest audioFocusRequest;

    /**
     * Only the SCO broadcast receiver can set this to true. Every other write either clears it or
     * ANDs it with isBluetoothScoOn, so those writes can only lower it. It is volatile because the
     * receiver and the polls read and write it without the lock.
     */
    private volatile boolean scoConnected = false;
    /**
     * Guards listener registration so repeated initialize calls register only once. release resets
     * it.
     */
    private boolean initialized = false;
    /**
     * Non-null exactly while registered, so both the register and the unregister helpers use it as
     * their guard.
     */
    private AudioDeviceCallback audioDeviceCallback;
    /**
     * Non-null exactly while registered with appContext. It is cleared after unregistering so it
     * can be registered again.
     */
    private BroadcastReceiver scoReceiver;

    /**
     * Volatile because the polls and the receivers read it on the main thread while synchronized
     * methods may write it from other threads.
     */
    private volatile Route currentRoute = Route.SPEAKER;
    private volatile State currentState = State.NONE;

    private AudioRouteManager() {
    }

    /**
     * Double-checked locking: the unsynchronized null check keeps later calls lock-free, and the
     * second check inside the lock stops two threads from both constructing an instance.
     */
    public static AudioRouteManager getInstance() {
        if (instance == null) {
            synchronized (AudioRouteManager.class) {
                if (instance == null) {
                    instance = new AudioRouteManager();
                }
            }
        }
        return instance;
    }

    /** Registers device and SCO listeners; does not change the audio mode. */
    public synchronized void initialize(Context context) {
        // A null context is ignored and leaves any earlier appContext and registrations in place.
        if (context == null) {
            return;
        }

        // Stores the application context, because this long-lived singleton keeps it for later
        // re-initialization.
        appContext = context.getApplicationContext();
        // Fetched again on every call, even when already initialized.
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            log("initialize failed: audioManager=null");
            return;
        }

        // A repeat call only refreshes state; the listeners stay registered once.
        if (initialized) {
            refreshState("initialize_already");
            return;
        }

        // Listeners are registered before initialized is set and state is refreshed last, so the
        // first State reflects the devices present right now.
        registerDeviceCallback();
        registerScoReceiver();
        initialized = true;
        refreshState("initialize");
    }

    /**
     * A no-op unless initialize completed; otherwise there would be no listeners to unregister.
     */
    public synchronized void release() {
        if (!initialized) {
            return;
        }

        // Drops every pending readiness poll and delayed SCO reapply, so none of them touches the
        // audio manager after the teardown below.
        mainHandler.removeCallbacksAndMessages(null);
        unregisterDeviceCallback();
        unregisterScoReceiver();
        abandonAudioFocus();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && audioManager != null) {
            // Clear the communication route on release.
            audioManager.clearCommunicationDevice();
        }
        // Restores the default audio setup: SCO off, normal mode and speakerphone off.
        if (audioManager != null) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(false);
        }

        // Back to the constructor defaults. The state stays NONE until the next initialize.
        currentRoute = Route.SPEAKER;
        currentState = State.NONE;
        scoConnected = false;
        initialized = false;
        log("release");
    }

    /**
     * True when any of three checks passes: a Bluetooth communication device, a Bluetooth sink or
     * a connected headset profile. For example, A2DP-only earbuds below S give no SCO device, but
     * findBluetoothOutputDevice returns the A2DP sink, so the result is true.
     */
    public boolean isBluetoothAvailable() {
        return findBluetoothCommunicationDevice() != null
                || findBluetoothOutputDevice() != null
                || isBluetoothHeadsetProfileConnected();
    }

    /**
     * On S+ readiness means the communication device is Bluetooth SCO or a BLE headset, the mode
     * is MODE_IN_COMMUNICATION and the speaker is off. Below S it instead needs SCO on and
     * scoConnected, which is set by the SCO broadcast.
     */
    public boolean isCommunicationReady() {
        // False before a successful initialize.
        if (audioManager == null) {
            return false;
        }

        // This branch ignores scoConnected and isBluetoothScoOn and relies only on the
        // communication device API.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AudioDeviceInfo communicationDevice = audioManager.getCommunicationDevice();
            return isBluetoothCommunicationDevice(communicationDevice)
                    && audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION
                    && !audioManager.isSpeakerphoneOn();
        }

        // All four conditions are needed. Because only the SCO broadcast sets scoConnected, this
        // stays false until that broadcast arrives, even if SCO is switched on.
        return audioManager.isBluetoothScoOn()
                && scoConnected
                && audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION
                && !audioManager.isSpeakerphoneOn();
    }

    /** Request the Bluetooth communication route without waiting for the result. */
    public void switchToCommunicationDevice() {
        // Route and state are updated synchronously, but the SCO link may connect later through
        // the broadcast or the delayed reapply.
        switchRoute(Route.BLUETOOTH);
    }

    /** Wait until the Bluetooth communication route is ready, polling if needed. */
    public void ensureCommunicationDeviceReady(String source, RouteCallback callback) {
        // Records the route before anything is changed, so a trace shows the starting point of
        // each request.
        ConversationStartupTrace.stage("ROUTE_REQUEST",
                "source=" + source + ",before=" + describeCurrentRoute());
        // Re-runs initialize only when it ran before and release has since cleared it.
        initializeIfNeeded();
        // The checks run cheapest first: no manager or no Bluetooth fails at once, and a route
        // that is already ready succeeds without switching.
        if (audioManager == null) {
            if (callback != null) {
                callback.onFailed("audio_manager_null");
            }
            return;
        }

        if (!isBluetoothAvailable()) {
            if (callback != null) {
                callback.onFailed("bluetooth_unavailable");
            }
            return;
        }

        // Fast path: the route is already up, so no switch is made and no poll is started.
        if (isCommunicationReady()) {
            log("ensureCommunicationDeviceReady source=" + source
                    + " immediateReady=true detail=" + describeCurrentRoute());
            logRouteSnapshot("ensure_ready_immediate_" + source);
            if (callback != null) {
                callback.onReady();
            }
            return;
        }

        // Below S readiness also needs scoConnected, which only the SCO broadcast sets, so this
        // recheck passes there only if that flag was already true.
        switchToCommunicationDevice();
        if (isCommunicationReady()) {
            log("ensureCommunicationDeviceReady source=" + source
                    + " switchReady=true detail=" + describeCurrentRoute());
            logRouteSnapshot("ensure_ready_switch_" + source);
            if (callback != null) {
                callback.onReady();
            }
            return;
        }

        // Polling budgets: S and above allow 30 checks at 100 ms (about 3 s), below S 20 checks at
        // 100 ms (about 2 s). The first check runs one interval after this call.
        int maxAttempts;
        long intervalMillis;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            maxAttempts = 30;
            intervalMillis = 100;
        } else {
            maxAttempts = 20;
            intervalMillis = 100;
        }
        // Attempts count from 1. The chain below schedules each next check only after the previous
        // one has run.
        checkCommunicationDeviceReady(source, callback, 1, maxAttempts, intervalMillis);
    }

    /**
     * Each attempt posts one delayed runnable that either reports a result or posts the next
     * attempt, so a request has at most one pending post.
     */
    private void checkCommunicationDeviceReady(String source,
                                               RouteCallback callback,
                                               int attempt,
                                               int maxAttempts,
                                               long intervalMillis) {
        mainHandler.postDelayed(() -> {
            // Media playback took over. The chain ends with no callback call and no further post.
            if (currentState == State.PLAYING_TTS) {
                log("ensureCommunicationDeviceReady cancelled by media playback source=" + source);
                return;
            }
            boolean ready = isCommunicationReady();
            // For sources containing "tts", a Bluetooth playback path is accepted as ready even
            // when the communication route is not.
            boolean mediaFallbackReady = isPlaybackReadyForSource(source);
            log("ensureCommunicationDeviceReady source=" + source
                    + " attempt=" + attempt + "/" + maxAttempts
                    + " ready=" + ready
                    + " playbackReady=" + mediaFallbackReady
                    + " state=" + currentState
                    + " route=" + currentRoute
                    + " detail=" + describeCurrentRoute());
            logRouteSnapshot("ensure_ready_" + source + "_" + attempt);

            if (ready || mediaFallbackReady) {
                ConversationStartupTrace.stage("ROUTE_READY",
                        "path=poll,attempt=" + attempt + ",route=" + describeCurrentRoute());
                // Ready only through the playback fallback, so the communication route is rebuilt
                // once before onReady is reported.
                if (!ready && mediaFallbackReady) {
                    recoverCommunicationRoute(source);
                }
                if (callback != null) {
                    callback.onReady();
                }
                return;
            }

            // One recovery at the midpoint: attempt 15 of 30 on S and above, attempt 10 of 20
            // below S. The max with 2 keeps it off attempt 1; for example, with 3 attempts it runs
            // on attempt 2.
            if (attempt == Math.max(2, maxAttempts / 2)) {
                recoverCommunicationRoute(source);
            }

            // After the last attempt onFailed is sent with a ROUTE_FAILED trace. With a null
            // callback the chain simply ends and records no trace.
            if (attempt < maxAttempts) {
                checkCommunicationDeviceReady(source, callback, attempt + 1, maxAttempts, intervalMillis);
            } else if (callback != null) {
                ConversationStartupTrace.stage("ROUTE_FAILED",
                        "attempts=" + maxAttempts + ",route=" + describeCurrentRoute());
                callback.onFailed("communication_not_ready");
            }
        }, intervalMillis);
    }

    /** Switch to the Bluetooth media playback route and wait until it is ready. */
    public void ensureMediaPlaybackRouteReady(String source, RouteCallback callback) {
        // Bluetooth availability is not checked up front, so a missing sink shows up only after
        // polling fails.
        initializeIfNeeded();
        if (audioManager == null) {
            if (callback != null) {
                callback.onFailed("audio_manager_null");
            }
            return;
        }

        // Tears down the communication route and sets PLAYING_TTS before the first poll, which
        // also cancels any communication poll still pending.
        switchToMediaPlaybackRoute(source);

        // Budget of 8 checks at 250 ms, about 2 s, before onFailed.
        int maxAttempts = 8;
        long intervalMillis = 250;
        checkMediaPlaybackRouteReady(source, callback, 1, maxAttempts, intervalMillis);
    }

    /**
     * Unlike the communication poll, this chain has no state-based cancellation; only release or a
     * result stops it.
     */
    private void checkMediaPlaybackRouteReady(String source,
                                              RouteCallback callback,
                                              int attempt,
                                              int maxAttempts,
                                              long intervalMillis) {
        mainHandler.postDelayed(() -> {
            // Readiness needs MODE_NORMAL, no Bluetooth communication link and a Bluetooth sink;
            // see isMediaPlaybackReady.
            boolean ready = isMediaPlaybackReady();
            log("ensureMediaPlaybackRouteReady source=" + source
                    + " ready=" + ready
                    + " attempt=" + attempt + "/" + maxAttempts
                    + " state=" + currentState
                    + " route=" + currentRoute
                    + " mediaOutput=" + audioDeviceToString(findBluetoothOutputDevice())
                    + " detail=" + describeCurrentRoute());
            logRouteSnapshot("media_ready_" + source + "_attempt_" + attempt);

            if (ready) {
                if (callback != null) {
                    callback.onReady();
                }
                return;
            }

            // Reschedules the same way as the communication poll, with one pending post at a time.
            if (attempt < maxAttempts) {
                checkMediaPlaybackRouteReady(source, callback, attempt + 1, maxAttempts, intervalMillis);
            } else if (callback != null) {
                callback.onFailed("media_bluetooth_output_unavailable");
            }
        }, intervalMillis);
    }

    /** Tear down and rebuild the Bluetooth communication route before recording. */
    public synchronized boolean restartCommunicationRouteForRecording(String source) {
        // Runs inside the instance lock; initialize is synchronized on the same monitor and is
        // re-entrant, so it can be called here.
        initializeIfNeeded();
        if (audioManager == null) {
            return false;
        }

        // A null source is logged as "unknown" so the log keys stay readable.
        String safeSource = source == null ? "unknown" : source;
        log("restartCommunicationRouteForRecording source=" + safeSource
                + " before=" + describeCurrentRoute());
        logRouteSnapshot("restart_before_" + safeSource);
        // Focus is taken before the teardown so the rebuilt route starts with focus already held.
        requestAudioFocus();

        // Errors from stopping SCO are only logged, so the rebuild below still runs.
        try {
            audioManager.setSpeakerphoneOn(false);
            if (audioManager.isBluetoothScoOn()) {
                audioManager.stopBluetoothSco();
            }
            audioManager.setBluetoothScoOn(false);
        } catch (Exception e) {
            log("restartCommunicationRouteForRecording stopSco error source=" + safeSource
                    + " message=" + e.getMessage());
        }
        // Cleared eagerly. Afterwards only the SCO broadcast sets it again.
        scoConnected = false;

        // On S and above the communication device is cleared too, so switchToBluetoothLocked sets
        // it again from scratch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                audioManager.clearCommunicationDevice();
            } catch (Exception e) {
                log("restartCommunicationRouteForRecording clearCommunicationDevice error source="
                        + safeSource + " message=" + e.getMessage());
            }
        }

        // Passing through MODE_NORMAL before returning to MODE_IN_COMMUNICATION forces a real mode
        // change even when the mode was already MODE_IN_COMMUNICATION.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        // Rebuilds via setCommunicationDevice, or via SCO as the fallback. The route is recorded
        // as BLUETOOTH even when that rebuild fails.
        switchToBluetoothLocked();
        currentRoute = Route.BLUETOOTH;
        refreshState("restartCommunicationRoute_" + safeSource);
        logRouteSnapshot("restart_after_" + safeSource);
        // Reports readiness at this moment. Below S this is false unless an SCO broadcast set
        // scoConnected after it was cleared above.
        return isCommunicationReady();
    }

    public void switchToSpeaker() {
        switchRoute(Route.SPEAKER);
    }

    public void switchToEarpiece() {
        switchRoute(Route.EARPIECE);
    }

    public synchronized void switchRoute(Route targetRoute) {
        // Returns before initializeIfNeeded, so a switch made before the first successful
        // initialize does nothing. After release the manager is still set, so the listeners are
        // registered again.
        if (audioManager == null || targetRoute == null) {
            return;
        }
        initializeIfNeeded();
        // Each switch requests focus; with the API O request reused, repeated switches send the
        // same request.
        requestAudioFocus();

        switch (targetRoute) {
            case BLUETOOTH:
                switchToBluetoothLocked();
                break;
            case SPEAKER:
                switchToSpeakerLocked();
                break;
            case EARPIECE:
                switchToEarpieceLocked();
                break;
        }

        // The target is recorded even if the helper could not apply it. refreshState may then
        // replace it with BLUETOOTH when communication is still ready.
        currentRoute = targetRoute;
        refreshState("switchRoute_" + targetRoute);
    }

    public synchronized void requestAudioFocus() {
        if (audioManager == null) {
            return;
        }

        // API O and above uses one cached AudioFocusRequest; older releases use the stream-based
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioFocusRequest == null) {
                // The listener only logs. A focus loss does not change the route or the state.
                audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setOnAudioFocusChangeListener(focusChange -> {
                            log("audioFocusChange=" + focusChange);
                        })
                        .build();
            }
            int result = audioManager.requestAudioFocus(audioFocusRequest);
            log("requestAudioFocus result=" + result);
        } else {
            // Legacy request on the voice-call stream with no listener.
            int result = audioManager.requestAudioFocus(
                    null,
                    AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN);
            log("requestAudioFocus legacy result=" + result);
        }
    }

    /**
     * On API O and above with no request built yet, this falls through to the legacy
     * abandonAudioFocus(null).
     */
    public synchronized void abandonAudioFocus() {
        if (audioManager == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && audioFocusRequest != null) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest);
        } else {
            audioManager.abandonAudioFocus(null);
        }
        log("abandonAudioFocus");
    }

    public Route getCurrentRoute() {
        return currentRoute;
    }

    public State getCurrentState() {
        return currentState;
    }

    public AudioDeviceInfo getPreferredBluetoothInputDevice() {
        // Makes sure the manager is registered again after a release before devices are listed.
        initializeIfNeeded();
        // Returns the first Bluetooth source in the input list, or null below API M.
        return findBluetoothInputDevice();
    }

    public AudioDeviceInfo getPreferredBluetoothOutputDevice() {
        initializeIfNeeded();
        // Uses the same A2DP-first preference that media readiness relies on.
        return findBluetoothOutputDevice();
    }

    public String describeAudioDevice(AudioDeviceInfo device) {
        return audioDeviceToString(device);
    }

    /**
     * Works with a null manager, printing MODE_INVALID and false flags; the device fields print
     * "unsupported" below API M and "null" when absent.
     */
    public String describeCurrentRoute() {
        return "mode=" + audioModeToString(audioManager == null ? AUDIO_MODE_INVALID : audioManager.getMode())
                + ",speakerOn=" + (audioManager != null && audioManager.isSpeakerphoneOn())
                + ",scoOn=" + (audioManager != null && audioManager.isBluetoothScoOn())
                + ",communicationDevice=" + audioDeviceToString(getCommunicationDeviceCompat())
                + ",mediaOutput=" + audioDeviceToString(findBluetoothOutputDevice());
    }

    /**
     * Re-initializes only after a release or a failed initialize that already stored appContext;
     * without an earlier initialize it does nothing.
     */
    private void initializeIfNeeded() {
        if (!initialized && appContext != null) {
            initialize(appContext);
        }
    }

    /**
     * Callers must hold the instance lock; both callers are synchronized methods.
     */
    private void switchToBluetoothLocked() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);

        // On S and above the app sets the communication device directly and falls back to SCO when
        // no valid device is found or the call is rejected; below S only SCO is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AudioDeviceInfo target = findBluetoothCommunicationDevice();
            boolean success = setCommunicationDeviceSafely(target, "switchToBluetooth");
            log("setCommunicationDevice bluetooth result=" + success
                    + " device=" + audioDeviceToString(target));
            if (!success) {
                connectByScoLocked("android12_fallback");
            }
        } else {
            connectByScoLocked("legacy");
        }
    }

    /**
     * Moves output from the voice-communication path to plain media output over Bluetooth.
     */
    private synchronized void switchToMediaPlaybackRoute(String source) {
        if (audioManager == null) {
            return;
        }

        String safeSource = source == null ? "unknown" : source;
        log("switchToMediaPlaybackRoute source=" + safeSource
                + " before=" + describeCurrentRoute()
                + " mediaOutput=" + audioDeviceToString(findBluetoothOutputDevice()));
        logRouteSnapshot("media_before_" + safeSource);
        requestAudioFocus();

        // The communication device is cleared before SCO is stopped, so neither mechanism keeps
        // the link alive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                audioManager.clearCommunicationDevice();
            } catch (Exception e) {
                log("switchToMediaPlaybackRoute clearCommunicationDevice error source="
                        + safeSource + " message=" + e.getMessage());
            }
        }

        try {
            if (audioManager.isBluetoothScoOn()) {
                audioManager.stopBluetoothSco();
            }
            audioManager.setBluetoothScoOn(false);
        } catch (Exception e) {
            log("switchToMediaPlaybackRoute stopSco error source=" + safeSource
                    + " message=" + e.getMessage());
        }
        // Cleared directly, because a stop broadcast may not arrive before isMediaPlaybackReady
        // reads the flag below S.
        scoConnected = false;

        // isMediaPlaybackReady requires MODE_NORMAL, so this line is what lets the media poll
        // succeed.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(false);
        // Any Bluetooth sink counts, an SCO sink included, so the route can read BLUETOOTH while
        // only SCO is listed.
        currentRoute = findBluetoothOutputDevice() == null ? Route.SPEAKER : Route.BLUETOOTH;
        // PLAYING_TTS stops pending communication polls and delayed SCO reapplies. Any later
        // refreshState, for example from a device change or an SCO broadcast, overwrites it and
        // lifts that stop.
        currentState = State.PLAYING_TTS;
        log("switchToMediaPlaybackRoute source=" + safeSource
                + " after=" + describeCurrentRoute()
                + " mediaOutput=" + audioDeviceToString(findBluetoothOutputDevice()));
        logRouteSnapshot("media_after_" + safeSource);
    }

    /**
     * Leaves communication mode fully: clears the communication device, stops SCO, switches to
     * normal mode and turns the speaker on.
     */
    private void switchToSpeakerLocked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.clearCommunicationDevice();
        }
        // SCO is stopped only if it is currently on, but scoConnected is cleared either way.
        if (audioManager.isBluetoothScoOn()) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
        scoConnected = false;
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        log("switchToSpeaker");
        logRouteSnapshot("switchToSpeaker");
    }

    /**
     * Keeps MODE_IN_COMMUNICATION with the speaker off and no Bluetooth link, so voice goes to the
     * built-in earpiece.
     */
    private void switchToEarpieceLocked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.clearCommunicationDevice();
        }
        if (audioManager.isBluetoothScoOn()) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
        scoConnected = false;
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
        log("switchToEarpiece");
        logRouteSnapshot("switchToEarpiece");
    }

    /**
     * Reached below S, and on S and above when setCommunicationDevice fails; callers hold the
     * instance lock.
     */
    private void connectByScoLocked(String reason) {
        // When SCO is unsupported off-call, nothing is changed and no delayed reapply is
        // scheduled.
        if (!audioManager.isBluetoothScoAvailableOffCall()) {
            log("connectBySco skip unavailable reason=" + reason);
            return;
        }

        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
        // startBluetoothSco is skipped when SCO is already on, so the link is not restarted.
        if (!audioManager.isBluetoothScoOn()) {
            audioManager.startBluetoothSco();
        }
        audioManager.setBluetoothScoOn(true);

        // After 500 ms the communication settings are applied again, unless media playback has
        // taken over meanwhile. This step can only lower scoConnected, never raise it.
        mainHandler.postDelayed(() -> {
            if (audioManager == null || currentState == State.PLAYING_TTS) {
                return;
            }
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(false);
            audioManager.setBluetoothScoOn(true);
            scoConnected = scoConnected && audioManager.isBluetoothScoOn();
            refreshState("connectBySco_delayed_" + reason);
        }, 500);
        log("connectBySco reason=" + reason);
        logRouteSnapshot("connectBySco_" + reason);
    }

    /**
     * Device callbacks need API M. The callback is registered on mainHandler so the refreshes run
     * on the main thread.
     */
    private void registerDeviceCallback() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || audioManager == null) {
            return;
        }
        if (audioDeviceCallback != null) {
            return;
        }

        audioDeviceCallback = new AudioDeviceCallback() {
            @Override
            public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                refreshState("devicesAdded");
            }

            @Override
            public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                refreshState("devicesRemoved");
            }
        };
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, mainHandler);
    }

    /**
     * Unregister errors are ignored, and the field is cleared anyway so a later initialize can
     * register again.
     */
    private void unregisterDeviceCallback() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || audioManager == null) {
            return;
        }
        if (audioDeviceCallback == null) {
            return;
        }
        try {
            audioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
        } catch (Exception ignored) {
        }
        audioDeviceCallback = null;
    }

    /**
     * Listens for SCO state broadcasts, which are the only source that sets scoConnected to true.
     */
    private void registerScoReceiver() {
        if (appContext == null || scoReceiver != null) {
            return;
        }

        scoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Defaults to -1 when the extra is missing, which matches no SCO state.
                int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                // Connected when the broadcast reports CONNECTED or SCO is already on. A
                // DISCONNECTED broadcast while isBluetoothScoOn is still true therefore keeps the
                // flag true.
                scoConnected = state == AudioManager.SCO_AUDIO_STATE_CONNECTED
                        || (audioManager != null && audioManager.isBluetoothScoOn());
                refreshState("scoState_" + state);
            }
        };
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        appContext.registerReceiver(scoReceiver, filter);
    }

    private void unregisterScoReceiver() {
        if (appContext == null || scoReceiver == null) {
            return;
        }
        try {
            appContext.unregisterReceiver(scoReceiver);
        } catch (Exception ignored) {
        }
        scoReceiver = null;
    }

    /**
     * Playback fallback used only while polling: for example, source "greeting_tts" on S with the
     * speaker off and an A2DP sink listed gives true, even with no communication device set.
     */
    private boolean isPlaybackReadyForSource(String source) {
        if (source == null || !source.contains("tts")) {
            return false;
        }

        // Speakerphone output never counts as a Bluetooth playback path.
        if (audioManager == null || audioManager.isSpeakerphoneOn()) {
            return false;
        }

        // On S and above any Bluetooth communication device or Bluetooth sink qualifies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return isBluetoothDevice(audioManager.getCommunicationDevice())
                    || findBluetoothOutputDevice() != null;
        }

        // Below S, SCO on or an SCO connected broadcast is enough.
        return audioManager.isBluetoothScoOn() || scoConnected;
    }

    /**
     * The media route needs MODE_NORMAL, no Bluetooth communication link and a Bluetooth sink. The
     * speaker is checked only below S.
     */
    private boolean isMediaPlaybackReady() {
        if (audioManager == null) {
            return false;
        }
        if (audioManager.getMode() != AudioManager.MODE_NORMAL) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // A Bluetooth communication device on S and above means voice routing still holds the
            // headset.
            if (isBluetoothCommunicationDevice(audioManager.getCommunicationDevice())) {
                return false;
            }
        } else if (audioManager.isSpeakerphoneOn() || audioManager.isBluetoothScoOn() || scoConnected) {
            return false;
        }
        // An SCO sink also satisfies this, since findBluetoothOutputDevice falls back to it.
        return findBluetoothOutputDevice() != null;
    }

    /**
     * Called from handler runnables without the lock held, so it takes the instance lock itself
     * around the whole rebuild.
     */
    private void recoverCommunicationRoute(String source) {
        synchronized (this) {
            if (audioManager == null) {
                return;
            }

            String safeSource = source == null ? "unknown" : source;
            log("recoverCommunicationRoute source=" + safeSource
                    + " before=" + describeCurrentRoute());
            logRouteSnapshot("recover_before_" + safeSource);
            requestAudioFocus();
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Keeps the current communication device if it is already Bluetooth; otherwise it
                // searches for one. A null result is rejected inside setCommunicationDeviceSafely.
                AudioDeviceInfo current = audioManager.getCommunicationDevice();
                if (!isBluetoothCommunicationDevice(current)) {
                    current = findBluetoothCommunicationDevice();
                }
                boolean success = setCommunicationDeviceSafely(
                        current, "recoverCommunicationRoute_" + safeSource);
                log("recoverCommunicationRoute setCommunicationDevice result=" + success
                        + " device=" + audioDeviceToString(current));
            } else if (audioManager.isBluetoothScoAvailableOffCall()) {
                if (!audioManager.isBluetoothScoOn()) {
                    audioManager.startBluetoothSco();
                }
                audioManager.setBluetoothScoOn(true);
                scoConnected = scoConnected && audioManager.isBluetoothScoOn();
            }
            // The route is recorded as BLUETOOTH whether or not the rebuild worked; refreshState
            // then sets the state.
            currentRoute = Route.BLUETOOTH;
            refreshState("recoverCommunicationRoute_" + safeSource);
            logRouteSnapshot("recover_after_" + safeSource);
        }
    }

    /**
     * Readiness is checked before availability, so a ready link always wins and also forces the
     * route to BLUETOOTH. Any earlier state, PLAYING_TTS included, is overwritten.
     */
    private void refreshState(String reason) {
        if (isCommunicationReady()) {
            currentState = State.COMMUNICATION_READY;
            currentRoute = Route.BLUETOOTH;
        } else if (isBluetoothAvailable()) {
            currentState = State.BLUETOOTH_CONNECTED;
        } else {
            currentState = State.IDLE;
        }

        // The logged readiness and availability are computed again, so they can differ from the
        // values used above if the devices changed in between.
        log("refreshState source=" + reason
                + " state=" + currentState
                + " route=" + currentRoute
                + " communicationReady=" + isCommunicationReady()
                + " bluetoothAvailable=" + isBluetoothAvailable()
                + " mode=" + audioModeToString(audioManager == null ? AUDIO_MODE_INVALID : audioManager.getMode())
                + " speakerOn=" + (audioManager != null && audioManager.isSpeakerphoneOn())
                + " scoOn=" + (audioManager != null && audioManager.isBluetoothScoOn())
                + " communicationDevice=" + audioDeviceToString(getCommunicationDeviceCompat())
                + " mediaOutput=" + audioDeviceToString(findBluetoothOutputDevice()));
    }

    /**
     * Returns null below S, where no communication device API exists.
     */
    private AudioDeviceInfo getCommunicationDeviceCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && audioManager != null) {
            return audioManager.getCommunicationDevice();
        }
        return null;
    }

    /**
     * Full diagnostic dump of flags, the current route and the device lists; the lists are read
     * only on API M and above.
     */
    private void logRouteSnapshot(String source) {
        if (audioManager == null) {
            log("routeSnapshot source=" + source + " audioManager=null");
            return;
        }

        AudioDeviceInfo[] inputs = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS) : null;
        AudioDeviceInfo[] outputs = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS) : null;
        log("routeSnapshot source=" + source
                + " initialized=" + initialized
                + " currentState=" + currentState
                + " currentRoute=" + currentRoute
                + " focusRequested=" + (audioFocusRequest != null)
                + " communicationReady=" + isCommunicationReady()
                + " bluetoothAvailable=" + isBluetoothAvailable()
                + " mode=" + audioModeToString(audioManager.getMode())
                + " speakerOn=" + audioManager.isSpeakerphoneOn()
                + " scoOn=" + audioManager.isBluetoothScoOn()
                + " communicationDevice=" + describeAudioDevice(getCommunicationDeviceCompat())
                + " mediaOutput=" + describeAudioDevice(findBluetoothOutputDevice())
                + " inputs=" + describeAudioDeviceList(inputs)
                + " outputs=" + describeAudioDeviceList(outputs));
    }

    /**
     * Lists at most six devices: with eight, the output is the first six followed by ",..."; with
     * exactly six, all six appear with no marker.
     */
    private String describeAudioDeviceList(AudioDeviceInfo[] devices) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return "unsupported";
        }
        if (devices == null || devices.length == 0) {
            return "[]";
        }
        StringBuilder builder = new StringBuilder("[");
        int count = 0;
        for (AudioDeviceInfo device : devices) {
            if (count++ > 0) {
                builder.append(',');
            }
            builder.append(audioDeviceToString(device));
            if (count >= 6 && devices.length > count) {
                builder.append(",...");
                break;
            }
        }
        builder.append(']');
        return builder.toString();
    }

    /**
     * Returns false without calling the platform for null or non-communication devices, and below
     * S. Platform exceptions are logged and turned into false.
     */
    private boolean setCommunicationDeviceSafely(AudioDeviceInfo device, String source) {
        if (audioManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return false;
        }
        if (!isBluetoothCommunicationDevice(device)) {
            log("setCommunicationDevice skip invalid source=" + source
                    + " device=" + audioDeviceToString(device));
            return false;
        }
        try {
            return audioManager.setCommunicationDevice(device);
        } catch (IllegalArgumentException e) {
            log("setCommunicationDevice IllegalArgumentException source=" + source
                    + " message=" + e.getMessage()
                    + " device=" + audioDeviceToString(device));
            return false;
        } catch (Exception e) {
            log("setCommunicationDevice error source=" + source
                    + " message=" + e.getMessage()
                    + " device=" + audioDeviceToString(device));
            return false;
        }
    }

    /**
     * On S and above the first Bluetooth entry in the available communication devices wins.
     * Otherwise all devices are scanned, preferring SCO, so with a BLE headset listed before an
     * SCO device the SCO device is returned.
     */
    private AudioDeviceInfo findBluetoothCommunicationDevice() {
        if (audioManager == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                List<AudioDeviceInfo> devices = audioManager.getAvailableCommunicationDevices();
                if (devices != null) {
                    for (AudioDeviceInfo device : devices) {
                        if (isBluetoothCommunicationDevice(device)) {
                            return device;
                        }
                    }
                }
            }

            AudioDeviceInfo fallback = null;
            // Also reached on S and above when the available-devices list has no Bluetooth entry.
            AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
            if (devices == null) {
                return null;
            }
            for (AudioDeviceInfo device : devices) {
                if (isBluetoothCommunicationDevice(device)) {
                    if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                        return device;
                    }
                    if (fallback == null) {
                        fallback = device;
                    }
                }
            }
            return fallback;
        }
        return null;
    }

    /**
     * Any Bluetooth type that is a source qualifies, A2DP and BLE included.
     */
    private AudioDeviceInfo findBluetoothInputDevice() {
        if (audioManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        if (devices == null) {
            return null;
        }
        for (AudioDeviceInfo device : devices) {
            if (isBluetoothDevice(device) && device.isSource()) {
                return device;
            }
        }
        return null;
    }

    /** Prefers A2DP, then BLE speaker, then BLE headset, then SCO. */
    private AudioDeviceInfo findBluetoothOutputDevice() {
        if (audioManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        if (devices == null) {
            return null;
        }

        AudioDeviceInfo a2dpDevice = null;
        AudioDeviceInfo bleSpeakerFallback = null;
        AudioDeviceInfo bleHeadsetFallback = null;
        AudioDeviceInfo scoFallback = null;
        // Later devices of the same type overwrite earlier ones, so the last match of each type is
        // kept before the preference order is applied.
        for (AudioDeviceInfo device : devices) {
            if (device == null || !device.isSink() || !isBluetoothDevice(device)) {
                continue;
            }
            if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                a2dpDevice = device;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && device.getType() == AudioDeviceInfo.TYPE_BLE_SPEAKER) {
                bleSpeakerFallback = device;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && device.getType() == AudioDeviceInfo.TYPE_BLE_HEADSET) {
                bleHeadsetFallback = device;
            }
            if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                scoFallback = device;
            }
        }
        if (a2dpDevice != null) {
            return a2dpDevice;
        }
        if (bleSpeakerFallback != null) {
            return bleSpeakerFallback;
        }
        if (bleHeadsetFallback != null) {
            return bleHeadsetFallback;
        }
        return scoFallback;
    }

    /**
     * Only SCO, or a BLE headset on S and above, can carry two-way voice here; A2DP and BLE
     * speakers are excluded.
     */
    private boolean isBluetoothCommunicationDevice(AudioDeviceInfo device) {
        if (device == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        int type = device.getType();
        return type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && type == AudioDeviceInfo.TYPE_BLE_HEADSET);
    }

    /**
     * A broader set that also includes the output-only types, used when checking sinks and
     * playback paths.
     */
    private boolean isBluetoothDevice(AudioDeviceInfo device) {
        if (device == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        int type = device.getType();
        return type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && (type == AudioDeviceInfo.TYPE_BLE_HEADSET
                || type == AudioDeviceInfo.TYPE_BLE_SPEAKER));
    }

    /**
     * Asks the Bluetooth adapter directly, which catches a connected headset that has not yet
     * shown up as an audio device.
     */
    private boolean isBluetoothHeadsetProfileConnected() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                return false;
            }
            int state = adapter.getProfileConnectionState(BluetoothProfile.HEADSET);
            return state == BluetoothProfile.STATE_CONNECTED;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Formats id, type, direction and product name for the logs; below API M it returns
     * "unsupported".
     */
    private String audioDeviceToString(AudioDeviceInfo device) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return "unsupported";
        }
        if (device == null) {
            return "null";
        }
        return "AudioDeviceInfo{id=" + device.getId()
                + ",type=" + device.getType()
                + ",source=" + device.isSource()
                + ",sink=" + device.isSink()
                + ",name=" + device.getProductName() + "}";
    }

    /**
     * Mode values with no case here are printed as "MODE_" followed by the number.
     */
    private String audioModeToString(int mode) {
        switch (mode) {
            case AUDIO_MODE_INVALID:
                return "MODE_INVALID";
            case AudioManager.MODE_NORMAL:
                return "MODE_NORMAL";
            case AudioManager.MODE_RINGTONE:
                return "MODE_RINGTONE";
            case AudioManager.MODE_IN_CALL:
                return "MODE_IN_CALL";
            case AudioManager.MODE_IN_COMMUNICATION:
                return "MODE_IN_COMMUNICATION";
            default:
                return "MODE_" + mode;
        }
    }

    /**
     * All logging goes through LogUtil with one shared tag.
     */
    private void log(String message) {
        LogUtil.i(TAG, "AudioRouteManager." + message);
    }
}
