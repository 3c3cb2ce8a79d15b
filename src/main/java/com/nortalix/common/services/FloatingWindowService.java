/*
 * Shows a draggable overlay window at the bottom of the screen with a rolling transcript and,
 * optionally, a translation, both fed by broadcasts from within the app. onStartCommand reads the
 * translate flag and, on the first non-null intent, builds the window: foreground notification,
 * inflation, adding it to the WindowManager, then listeners, and only then isInitialized. Each
 * text channel keeps its finished lines in a StringBuilder plus one replaceable in-progress
 * string. The whole text goes to a hidden TextView, and a posted task cuts leading lines that
 * overflow its line limit before copying the rest to the visible view. A main-looper Handler hides
 * the button bar three seconds after it is shown or used.
 */
package com.nortalix.common.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Layout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.nortalix.common.R;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;

public class FloatingWindowService extends Service {

    /**
     * Set true in onCreate and false in onDestroy, so it tracks whether an instance exists, not
     * whether the window has been built.
     */
    public static boolean isRunning = false;
    // Broadcast action and keys for updating text from an external source
    public static final String ACTION_UPDATE_TRANSLATE_TEXT = "com.nortalix.aivox.UPDATE_TRANSLATE_TEXT";
    /**
     * Both actions may carry EXTRA_MID; when true, the text is an in-progress segment that
     * replaces the previous one instead of being appended.
     */
    public static final String ACTION_UPDATE_STATIC_TEXT = "com.nortalix.aivox.UPDATE_STATIC_TEXT";
    public static final String EXTRA_TEXT = "extra_text";
    public static final String EXTRA_TRANSLATE = "extra_translate";
    public static final String EXTRA_MID = "extra_mid";

    private WindowManager windowManager;
    private View floatingView;
    /**
     * Kept as a field because the drag handler changes y and reapplies it with updateViewLayout.
     */
    private WindowManager.LayoutParams params;

    // UI Components
    private TextView tvContentCurrent;
    /**
     * Each visible TextView has a hidden twin with the same max line count, used only to measure
     * the full text; the visible one receives only the trimmed result.
     */
    private TextView tvContentDummy;
    private TextView tvTranslate;
    private TextView tvTranslateDummy;

    private LinearLayout llButtonsLayout;
    private ImageView ivClose, ivCloseAndReturn, ivAlphaSwitch,ivTransShow,ivTransHide;
    private View dashLine,contentBody;
    private FrameLayout flContent,flTranslate;

    /**
     * Opacity steps cycled by switchAlpha; index 2 (fully opaque) is the default both here and
     * when no stored index exists.
     */
    private final float[] alphaLevels = { 0.5f, 0.75f, 1.0f };
    private int currentAlphaIndex = 2;
    private static final long HIDE_DELAY_MS = 3000;
    /**
     * Mid-state transcript updates arriving less than 200 ms after the last accepted one are
     * dropped; translation updates have no such limit.
     */
    private static final long MID_STATE_UPDATE_INTERVAL_MS = 200;
    /**
     * Runs hideButtonsRunnable on the main thread; onDestroy clears every pending callback on it.
     */
    private final Handler visibilityHandler = new Handler(Looper.getMainLooper());
    /**
     * Assigned in initializeFloatingWindow before any listener that posts it is wired, so the
     * listeners never see null.
     */
    private Runnable hideButtonsRunnable;

    /**
     * Finished transcript lines, each ending in "\n"; the display trim deletes from its front, so
     * it only keeps what fits on screen.
     */
    private final StringBuilder finalizedContentBuilder = new StringBuilder();

    private final StringBuilder finalizedTranslateBuilder = new StringBuilder();

    /**
     * Replaced by each mid-state update and cleared when a final one arrives.
     */
    private String currentMidStateText = "";

    private String currentMidStateTextTranslate = "";
    /**
     * Read from the "key_flag" extra on every start, but only the value present when the window is
     * first built shapes the layout.
     */
    private boolean isTranslate = false;

    /**
     * Set last in initializeFloatingWindow; it stops a second build and makes the receiver ignore
     * broadcasts until the views exist.
     */
    private boolean isInitialized = false;
    private long lastMidStateUpdateTime = 0;

    private final BroadcastReceiver staticTextReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before the window is built are discarded, not queued.
            if (intent.getAction() == null || !isInitialized) return;

            switch (intent.getAction()) {
                case ACTION_UPDATE_STATIC_TEXT:
                    String text_t = intent.getStringExtra(EXTRA_TEXT);
                    // A missing EXTRA_MID counts as final text, which is appended permanently.
                    boolean isMid_t = intent.getBooleanExtra(EXTRA_MID, false);
                    displayText(text_t, isMid_t);
                    break;
                case ACTION_UPDATE_TRANSLATE_TEXT:
                    String translate = intent.getStringExtra(EXTRA_TRANSLATE);
                    boolean isMid = intent.getBooleanExtra(EXTRA_MID, false);
                    displayTranslate(translate, isMid);
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onCreate() {
        super.onCreate();
        // Becomes true as soon as the service exists, even if no window is ever added.
        isRunning = true;
        // Registered once per instance here, matching the single unregisterReceiver call in
        // onDestroy.
        setupBroadcastReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent; in that case no
        // window is built and broadcasts stay ignored.
        if (intent != null) {
            isTranslate = intent.getBooleanExtra("key_flag",false);
            LogUtil.d("isTranslate  "+isTranslate);
            if (!isInitialized) {
                initializeFloatingWindow();
            }
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        // Guarded because the view is only added after a non-null start intent.
        if (floatingView != null && windowManager != null) {
            windowManager.removeView(floatingView);
        }
        unregisterReceiver(staticTextReceiver);
        // Removes pending hide tasks so none run after the view is gone.
        visibilityHandler.removeCallbacksAndMessages(null);
    }

    private void initializeFloatingWindow() {
        // Called first so the service is in the foreground before the overlay is added.
        startAsForeground();
        LayoutInflater inflater = LayoutInflater.from(this);
        floatingView = inflater.inflate(R.layout.layout_floating_window, null);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // Initialize all views
        contentBody = floatingView.findViewById(R.id.cl_content_body);

        tvContentCurrent = floatingView.findViewById(R.id.tv_content_current);
        tvContentDummy = floatingView.findViewById(R.id.tv_content_dummy);

        tvTranslate = floatingView.findViewById(R.id.tv_translate);
        tvTranslateDummy = floatingView.findViewById(R.id.tv_translate_dummy);

        ivClose = floatingView.findViewById(R.id.iv_close_only);
        ivCloseAndReturn = floatingView.findViewById(R.id.iv_close_and_return);
        ivAlphaSwitch = floatingView.findViewById(R.id.iv_alpha_switch);
        ivTransShow = floatingView.findViewById(R.id.iv_trans_show);
        ivTransHide = floatingView.findViewById(R.id.iv_trans_hide);
        llButtonsLayout = floatingView.findViewById(R.id.ll_buttons_layout);
        dashLine = floatingView.findViewById(R.id.line_dash);

        flContent = floatingView.findViewById(R.id.fl_content);
        flTranslate = floatingView.findViewById(R.id.fl_translate);

        // The stored index indexes alphaLevels directly; switchAlpha only ever stores 0 to 2,
        // because it wraps with a modulo.
        currentAlphaIndex = (Integer) SPUtil.get("floating_window_alpha_index", 2);
        floatingView.setAlpha(alphaLevels[currentAlphaIndex]);

        // Translate mode splits the space: 2 source lines and 4 translation lines, with the
        // divider and the hide-source button shown. Otherwise the source gets all 6 lines.
        if(isTranslate){
            tvContentCurrent.setMaxLines(2);
            tvContentDummy.setMaxLines(2);
            tvTranslate.setMaxLines(4);
            tvTranslateDummy.setMaxLines(4);
            flTranslate.setVisibility(View.VISIBLE);
            dashLine.setVisibility(View.VISIBLE);
            ivTransShow.setVisibility(View.VISIBLE);

        }else {
            tvContentCurrent.setMaxLines(6);
            tvContentDummy.setMaxLines(6);
        }

        // For example, at density 2.75 this is 184 × 2.75 + 0.5 = 506.5, truncated to 506 px.
        final int windowHeight = dpToPx(184);
        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays; older versions use
        // TYPE_PHONE.
        final int layoutParamsType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY // For modern Android
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input to the windows behind, and TRANSLUCENT lets the view
        // alpha show what is underneath.
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                windowHeight,
                layoutParamsType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With bottom gravity, y is the offset upward from the screen bottom, which is why the
        // drag handler subtracts finger movement.
        params.gravity = Gravity.BOTTOM;
        params.x = 0;
        params.y = 0;

        windowManager.addView(floatingView, params);

        hideButtonsRunnable = this::hideButtons;

        setupViewInteractions();
        // Set only after every view and listener exists, because the receiver touches the views as
        // soon as this is true.
        isInitialized = true;
    }

    /**
     * Appends or replaces transcript text, then trims the buffers to what the hidden view can show
     * in its line limit. Final text is always accepted; mid-state text may be dropped by the rate
     * limit.
     */
    private void displayText(String newText, boolean isMidState) {
        // Rate limiting for mid-state updates
        if (isMidState) {
            // For example, mid updates at 0, 150 and 250 ms: 150 is dropped (150 < 200), and 250
            // is accepted and becomes the new reference time.
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastMidStateUpdateTime < MID_STATE_UPDATE_INTERVAL_MS) {
                return; // Skip this update if it's too soon
            }
            lastMidStateUpdateTime = currentTime;
        }

        // Update our state buffers
        if (isMidState) {
            this.currentMidStateText = newText;
        } else {
            // For a final state, add it to the permanent builder and append a newline.
            // This ensures subsequent text starts on a new line.
            finalizedContentBuilder.append(newText).append("\n");
            this.currentMidStateText = ""; // Clear mid-state
        }
        // For example, finished "Hello\n" plus in-progress "how ar" gives "Hello\nhow ar".
        String wholeContent = finalizedContentBuilder + currentMidStateText;

        // Trim old content to prevent the buffer from growing indefinitely
        tvContentDummy.setText(wholeContent);
        // Posted so it runs after the hidden TextView has laid out the full text; before that
        // getLayout() can be null. If it is still null, or a later update has replaced the text
        // (its own task trims and shows it), the visible view keeps its old text for this update.
        tvContentDummy.post(() -> {
            String visibleContent = wholeContent;
            Layout layout = tvContentDummy.getLayout();
            if (layout == null || !wholeContent.contentEquals(tvContentDummy.getText())) return;

            // State changes and setText both happen on the main thread, so matching text means the
            // buffers still hold exactly what was measured, and trimIndex is a valid offset into
            // them.
            int maxLines = tvContentDummy.getMaxLines();
            int actualLines = layout.getLineCount();

            if (actualLines > maxLines) {
                // For example, with 6 max lines and 8 laid-out lines, keptLineIndex is 2, and
                // everything before the third line's first character is cut, leaving the last 6
                // lines.
                int keptLineIndex = actualLines - maxLines;
                int trimIndex = layout.getLineStart(keptLineIndex);

                if (trimIndex > 0) {
                    // When the cut falls inside the finished text, only that buffer shrinks.
                    // Otherwise, for example with finished length 10 and trimIndex 14, the builder
                    // is emptied and the in-progress text loses its first 4 characters.
                    if (trimIndex <= finalizedContentBuilder.length()) {
                        finalizedContentBuilder.delete(0, trimIndex);
                    } else {
                        // 需要删除的字符在 midState 中
                        int finalizedLen = finalizedContentBuilder.length();
                        finalizedContentBuilder.setLength(0); // 清空完成状态
                        int midStateTrimIndex = trimIndex - finalizedLen;
                        if (midStateTrimIndex < currentMidStateText.length()) {
                            currentMidStateText = currentMidStateText.substring(midStateTrimIndex);
                        } else {
                            currentMidStateText = ""; // 全部删除
                        }
                    }
                }

                // Rebuilt from the trimmed buffers; without overflow, the measured string is shown
                // unchanged.
                visibleContent = finalizedContentBuilder + currentMidStateText;
            }
            // Set the final text to the visible TextView
            tvContentCurrent.setText(visibleContent);
        });
    }

    /**
     * Same buffering and trimming scheme as displayText, for the translation, without a rate
     * limit. When the result is empty, the visible view shows the audio_on_translate string
     * instead.
     */
    private void displayTranslate(String newText, boolean isMidState) {
        LogUtil.e("FloatingWindowService","displayTranslate ---> "+newText);
        LogUtil.e("FloatingWindowService","displayTranslate isMid ---> "+isMidState);

        if (isMidState) {
            this.currentMidStateTextTranslate = newText;
        } else {
            finalizedTranslateBuilder.append(newText).append("\n");
            this.currentMidStateTextTranslate = "";
        }
        String wholeContent = finalizedTranslateBuilder + currentMidStateTextTranslate;

        // Trim old content to prevent the buffer from growing indefinitely
        tvTranslateDummy.setText(wholeContent);
        tvTranslateDummy.post(() -> {
            String visibleContent = wholeContent;
            Layout layout = tvTranslateDummy.getLayout();
            if (layout == null || !wholeContent.contentEquals(tvTranslateDummy.getText())) return;

            int maxLines = tvTranslateDummy.getMaxLines();
            int actualLines = layout.getLineCount();

            if (actualLines > maxLines) {
                int keptLineIndex = actualLines - maxLines;
                int trimIndex = layout.getLineStart(keptLineIndex);

                if (trimIndex > 0) {
                    if (trimIndex <= finalizedTranslateBuilder.length()) {
                        finalizedTranslateBuilder.delete(0, trimIndex);
                    } else {
                        int finalizedLen = finalizedTranslateBuilder.length();
                        finalizedTranslateBuilder.setLength(0);
                        int midStateTrimIndex = trimIndex - finalizedLen;
                        if (midStateTrimIndex < currentMidStateTextTranslate.length()) {
                            currentMidStateTextTranslate = currentMidStateTextTranslate.substring(midStateTrimIndex);
                        } else {
                            currentMidStateTextTranslate = "";
                        }
                    }
                }

                visibleContent = finalizedTranslateBuilder + currentMidStateTextTranslate;
            }
            // Set the final text to the visible TextView
            tvTranslate.setText(BaseStringUtil.isStringEmpty(visibleContent) ? getString(R.string.audio_on_translate) : visibleContent);
        });
    }

    /**
     * Adding 0.5 before the cast rounds positive values to the nearest pixel.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private void setupBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPDATE_STATIC_TEXT);
        filter.addAction(ACTION_UPDATE_TRANSLATE_TEXT);
        // Registered as not exported, so only broadcasts from this app are received.
        // (androidx core here predates ContextCompat.registerReceiver, so the flag is passed directly.)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(staticTextReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(staticTextReceiver, filter);
        }
    }
    private void setupViewInteractions() {
        // Click listeners for buttons
        ivClose.setOnClickListener(v -> {
            // stopSelf leads to onDestroy, which removes the window and the receiver.
            stopSelf();
        });
        ivAlphaSwitch.setOnClickListener(v -> switchAlpha());
        ivTransHide.setOnClickListener(v -> switchTransVisible());
        ivTransShow.setOnClickListener(v -> switchTransVisible());

        ivCloseAndReturn.setOnClickListener(v -> {
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context;
            // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one.
            Intent intentToRecordingActivity = new Intent(this,ARouterUtils.getClass("/app/RecordingActivity"));
            intentToRecordingActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intentToRecordingActivity);
            stopSelf();
        });

        // One gesture handler on the body: a short, still touch toggles the button bar, and
        // movement drags the window vertically.
        contentBody.setOnTouchListener(new View.OnTouchListener() {
            private static final float CLICK_MOVE_THRESHOLD_PX = 10.0f;
            private static final int CLICK_ACTION_THRESHOLD_MS = 200;
            private int initialY;
            private float initialTouchY;
            private long touchDownTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialY = params.y;
                        initialTouchY = event.getRawY();
                        touchDownTime = System.currentTimeMillis();
                        // Cancels a pending hide so the bar cannot vanish in the middle of a
                        // gesture.
                        visibilityHandler.removeCallbacks(hideButtonsRunnable);
                        return true;
                    case MotionEvent.ACTION_UP:
                        long touchDuration = System.currentTimeMillis() - touchDownTime;
                        float yMoveDistance = Math.abs(event.getRawY() - initialTouchY);

                        // A tap means under 200 ms and under 10 px of vertical travel. For
                        // example, 120 ms and 4 px toggles the bar, while 120 ms and 30 px counts
                        // as a drag and only re-arms the hide timer.
                        if (touchDuration < CLICK_ACTION_THRESHOLD_MS && yMoveDistance < CLICK_MOVE_THRESHOLD_PX) {
                            toggleButtonsVisibility();
                        } else {
                            if (llButtonsLayout.getVisibility() == View.VISIBLE) {
                                visibilityHandler.postDelayed(hideButtonsRunnable, HIDE_DELAY_MS);
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float deltaY = event.getRawY() - initialTouchY;
                        // For example, touching down at raw y 900 with params.y 0 and moving to
                        // 800 gives deltaY −100, so params.y becomes 100 and the window sits 100
                        // px above the bottom. The value is not clamped.
                        params.y = initialY - (int) deltaY;
                        windowManager.updateViewLayout(floatingView, params);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Uses the source container's visibility as the toggle state. Hiding the source gives the
     * translation 6 lines, and restoring it returns to 4; the new limit takes effect at the next
     * translation update's trim.
     */
    private void switchTransVisible() {
        visibilityHandler.removeCallbacks(hideButtonsRunnable);
        visibilityHandler.postDelayed(hideButtonsRunnable, HIDE_DELAY_MS);

        if(flContent.getVisibility() == View.VISIBLE){
            ivTransHide.setVisibility(View.VISIBLE);
            ivTransShow.setVisibility(View.GONE);
            dashLine.setVisibility(View.GONE);
            flContent.setVisibility(View.GONE);
            tvTranslateDummy.setMaxLines(6);
            tvTranslate.setMaxLines(6);
        }else {
            ivTransHide.setVisibility(View.GONE);
            ivTransShow.setVisibility(View.VISIBLE);
            dashLine.setVisibility(View.VISIBLE);
            flContent.setVisibility(View.VISIBLE);
            tvTranslateDummy.setMaxLines(4);
            tvTranslate.setMaxLines(4);
        }

    }

    private void switchAlpha() {
        visibilityHandler.removeCallbacks(hideButtonsRunnable);
        visibilityHandler.postDelayed(hideButtonsRunnable, HIDE_DELAY_MS);
        // Cycles 2 → 0 → 1 → 2, and the new index is stored so the next window opens at the same
        // opacity.
        currentAlphaIndex = (currentAlphaIndex + 1) % alphaLevels.length;
        floatingView.setAlpha(alphaLevels[currentAlphaIndex]);
        SPUtil.put("floating_window_alpha_index",currentAlphaIndex);
    }

    private void toggleButtonsVisibility() {
        if (llButtonsLayout.getVisibility() == View.VISIBLE) {
            hideButtons();
        } else {
            showButtons();
        }
    }

    private void showButtons() {
        llButtonsLayout.setVisibility(View.VISIBLE);
        // Removing before posting leaves at most one pending hide, so the three seconds always
        // count from the latest show.
        visibilityHandler.removeCallbacks(hideButtonsRunnable);
        visibilityHandler.postDelayed(hideButtonsRunnable, HIDE_DELAY_MS);
    }

    private void hideButtons() {
        llButtonsLayout.setVisibility(View.GONE);
        // An explicit hide also cancels any scheduled one.
        visibilityHandler.removeCallbacks(hideButtonsRunnable);
    }

    /**
     * Posts a low-importance notification with id 1 and moves the service to the foreground; API
     * 26 and later need the notification channel to exist first.
     */
    private void startAsForeground() {
        String CHANNEL_ID = "floating_window_channel_id";
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(CHANNEL_ID, "悬浮窗服务", NotificationManager.IMPORTANCE_LOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(channel);
        }

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("悬浮窗服务")
                .setContentText("悬浮窗正在运行中...")
                .setSmallIcon(com.nortalix.lib_common_ui.R.mipmap.icon_logo)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29, the foreground service type is passed explicitly as data sync.
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(1, notification);
        }
    }
}
