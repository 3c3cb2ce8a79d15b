/*
 * Shows a draggable overlay window over other apps that mirrors a recording session: a timer, a
 * live transcript list, and a tap-to-expand bottom panel with text color, font size, meeting type
 * and language pickers. The service inflates and adds the window on each start command when the
 * overlay permission is granted and an activity is on the stack, and takes it down in
 * closeFloatingWindow or toSave. Recording state, elapsed time and transcript lines reach it as
 * EventBus events, and user actions go back out as EventBus posts or activity launches. When a
 * login token is stored, it also attaches a WebSocket callback that sends a verification then a
 * device-info request, and retries lost connections through MyHandler with growing delays.
 */
package com.nortalix.jvc.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.FloatingTranscribeAdapter;
import com.nortalix.common.base.AppApplication;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.parse.WifiSendManagerForJson;
import com.nortalix.common.socket.WebSocketHandler;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.http.socket.ConnectStatus;
import com.nortalix.lib_base.http.socket.WebSocketCallBack;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatingService extends Service {
    /**
     * Channel id shared by the notification channel and the notification built in
     * createNotification.
     */
    private String CHANNEL_ID_STRING = "1";

    /**
     * Message code on MyHandler that triggers one WebSocket reconnect attempt and schedules the
     * next.
     */
    private static final int HANDLER_WS_RECONNECT = 1001;
    /**
     * Static slot filled only by getInstance, which builds it with the constructor.
     */
    private static FloatingService service;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Overwritten from the "record_state" preference in initView; 1 makes refreshRecordInfo loop
     * every second and makes the state button post the pause event, any other value makes it post
     * the restart event.
     */
    int recordState = 2;

    View floatView;
    float fontSize;
    LinearLayout clFloatingView;
    ConstraintLayout cardView;

    RoundedCornerBitmap ivColor1, ivColor2, ivColor3, ivColor4, ivColor5;
    ImageView ivTvSize1, ivTvSize2;
    ImageView ivRecordState, ivOpenApp, ivRecordStop, ivCloseFloatingView;
    TextView tvLogin, tvTime;
    FloatingTranscribeAdapter adapter;
    RecyclerView recyclerView;
    ConstraintLayout clMeetingType, clBottom;
    LinearLayout llMeetingTypeView, llLanguageSelectF, llLanguageSelectL;
    TextView tvMeetingTypeYchy, tvMeetingTypeBdhy, tvMeetingTypeName;
    Switch aSwitch;
    RelativeLayout rlF, rlL;
    TextView tvLanguageF, tvLanguageL;
    TextView tvLanguageF_, tvLanguageL_;
    TextView tvLanguageSelectFzh, tvLanguageSelectFen, tvLanguageSelectFjp;
    TextView tvLanguageSelectLzh, tvLanguageSelectLen, tvLanguageSelectLjp;

    int reconnectCount;
    Handler handler;
    MyHandler mHandler;

    Transcribe transcribe;
    /**
     * Holds the latest transcript snapshot from event 53; it is cleared and refilled on every such
     * event, never appended to.
     */
    List<Transcribe> list = new ArrayList<>();
    /**
     * The five color check images in palette order, so that an index into colors selects the
     * matching image.
     */
    List<RoundedCornerBitmap> imgList = new ArrayList<>();
    int listSize;
    boolean isBgShow;
    /**
     * Set true in onCreate; no line of this class sets it back to false.
     */
    public static boolean isStarted;
    /**
     * Holds a palette index read from "record_textcolor", not a color value.
     */
    int mColor;
    /**
     * Palette read from the application's resources when the service object is built; colorChanged
     * indexes it with 0 to 4, so the array needs at least five entries.
     */
    int[] colors = AppApplication.getIns().getResources().getIntArray(R.array.floating_tv_color);
    float mWidth;
    boolean isLogin;
    /**
     * Copied from DataHandle on event 51.
     */
    int isDeviceOnlineOrOffline;
    /**
     * 0 and 1 match the two meeting-type options; toSelectMeetingType stores the choice here.
     */
    int meetingTypeIndex = 0;
    /**
     * Language indices 0, 1 and 2 match the zh, en and jp option views; the two sides start on
     * different languages.
     */
    int languageLIndex = 0;
    int languageFIndex = 1;
    ImageView ivChange;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i("-------APP  服务onCreate");
        EventBus.getDefault().register(this);
        // Raised here rather than when the window shows, so it is true even if showFloatingWindow
        // later adds nothing.
        isStarted = true;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // Overlay windows need TYPE_APPLICATION_OVERLAY from API 26 on; older releases use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.CENTER;
        // Not focusable and not touch-modal, so the window takes touches only inside its bounds
        // and the app underneath keeps keyboard input and outside touches.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // Window is three quarters of the stored screen width; with the 720 default that is 720 *
        // 3 / 4 = 540 px, and the height follows the content.
        layoutParams.width = (int) SPUtil.get(SPUtil.SCREEN_W, 720) * 3 / 4;//设置浮窗大小
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Only does work on API 26 and later, where a channel must exist before posting; the channel
     * is created with minimum importance.
     */
    private void createNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID_STRING,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_MIN);
            // Clearing the channel sound keeps the notification silent.
            notificationChannel.setSound(null, null);//静音
            manager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING)
                    .setLargeIcon(BitmapFactory.decodeResource(BaseAppUtils.getContext().getResources(), R.mipmap.icon_logo))
                    .setSmallIcon(R.mipmap.icon_logo)
                    .build();
            // Posts with id 0, so a repeat call replaces the earlier notification instead of
            // adding one.
            manager.notify(0, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        WebSocketHandler.getInstance().setSocketIOCallBack(null);
        closeFloatingWindow();
        EventBus.getDefault().unregister(this);
        LogUtil.i("-------APP  服务onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command retries showing the window; showFloatingWindow ignores the call while
        // a window is already present.
        showFloatingWindow();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returns the static field, constructing an instance with new on the first call.
     */
    public static FloatingService getInstance() {
        if (null == service) {
            service = new FloatingService();
        }
        return service;
    }

    /**
     * initView must run before the isLogin check, because initView is where isLogin is read from
     * the stored token.
     */
    private void showFloatingWindow() {
        LogUtil.i("-------APP  showFloatingWindow:" + Settings.canDrawOverlays(this) + ";" + AppManager.getAppManager().ActivityStackSize());
        // Nothing is inflated or added unless the overlay permission is granted and at least one
        // activity of the app is on the stack. This runs again on every start command, and adds
        // nothing while the window is shown.
        if (floatView == null && Settings.canDrawOverlays(this) && AppManager.getAppManager().ActivityStackSize() > 0) {
            floatView = LayoutInflater.from(this).inflate(R.layout.layout_floating_view2, null);
            initView(floatView);
            if (isLogin) {
                initWebsocket();
            }
            windowManager.addView(floatView, layoutParams);
        }
    }

    /**
     * Closes the companion FloatingActivity, removes the window if one is attached, then stops the
     * service; onDestroy also calls this, so the removal is guarded by the null checks.
     */
    public void closeFloatingWindow() {
        LogUtil.i("-------APP  closeFloatingWindow " + (floatView != null) + ";" + (windowManager != null));
        AppManager.getAppManager().finishActivity(FloatingActivity.class);
        if (floatView != null && windowManager != null) {
            windowManager.removeViewImmediate(floatView);
            floatView = null;
        }
        // Runs even when no window was attached, so calling this always ends the service.
        stopSelf();
    }

    /**
     * Drags the whole overlay by adding each move's raw-pixel delta to the window offset; with
     * CENTER gravity the offset is measured from the screen centre.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {

        private int x;
        private int y;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            LogUtil.i("-------APP   ------ontouch");
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    // Clicks are fired on the down event, because returning true from onTouch
                    // consumes the whole gesture and the view would not produce its own click.
                    v.performClick();
                    break;
                // Each move applies only the change since the last event: from (100, 200) to (130,
                // 190) adds 30 to x and subtracts 10 from y, then stores (130, 190) as the new
                // start.
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;

                    windowManager.updateViewLayout(v, layoutParams);
                    break;
                default:
                    break;
            }
            // Consuming every event stops the layout from handling clicks itself, which is why the
            // down branch calls performClick.
            return true;
        }
    }

    private class FloatingOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            LogUtil.i("-------APP  clicked---");
            doClick(v);
        }

    }

    /**
     * Toggles between a collapsed card and an expanded one with the bottom panel; expanding also
     * arms a 5 s timer that calls doClick again, which then takes the collapse branch.
     */
    private void doClick(View v) {
        if (!isBgShow) {
            cardView.setBackgroundResource(R.drawable.hd_floatingview_bottom_bg2);
            clBottom.setVisibility(View.VISIBLE);
            isBgShow = true;
            // The handler is created lazily on the first expand and reused afterwards.
            if (handler == null) {
                handler = new Handler();
            }
            // Starts the auto-collapse countdown.
            resetHandler(v);
        } else {
            cardView.setBackgroundResource(R.drawable.hd_floatingview_bottom_bg1);
            clBottom.setVisibility(View.GONE);
            llMeetingTypeView.setVisibility(View.GONE);
            llLanguageSelectL.setVisibility(View.GONE);
            llLanguageSelectF.setVisibility(View.GONE);
            isBgShow = false;
            // Collapsing cancels the pending auto-collapse so a stale timer cannot expand the card
            // again.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Restarts the 5 s auto-collapse countdown; panel controls call this on every tap so the card
     * stays open while the user works, and it does nothing before the handler exists.
     */
    private void resetHandler(View v) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> doClick(v), 5000);
        }
    }

    /**
     * Scrolls so the item at position comes into view, choosing a method by where it lies relative
     * to the first and last attached children.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        if (position < firstItem) {
            // 目标位置在firstItem 之前(滑出屏幕的情况)，直接smoothScrollToPosition
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 目标位置在firstItem 和lastItem之间(屏幕内)，按该项的底部位置smoothScrollBy
            int movePosition = position - firstItem;
            // Guards against the child index falling outside the attached children before reading
            // that child's bottom edge as the scroll distance.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getBottom();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 目标位置在lastItem 之后(屏幕下)，先滚动过去并记下目标位置
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Set when the target lies below the last attached child, with mToPosition keeping that
     * target.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    private void initView(View view) {
        // Font size falls back first to the "system_fontsize" preference and then to 1.0.
        fontSize = (float) SPUtil.get("record_fontsize", (float) SPUtil.get("system_fontsize", 1.0f));
        mColor = (int) SPUtil.get("record_textcolor", 0);
        recordState = (int) SPUtil.get("record_state", 0);
        // Cast through int, so a fractional stored width would be truncated.
        mWidth = (int) SPUtil.get(SPUtil.SCREEN_W, 720);

        // Created here, so the record refresh loop and reconnect retries exist only after a window
        // has been inflated.
        mHandler = new MyHandler();
        clFloatingView = view.findViewById(R.id.cl_floatingview);
        cardView = view.findViewById(R.id.cardview);
        tvTime = view.findViewById(R.id.tv_time);
        tvLogin = view.findViewById(R.id.tv_login);

        tvLogin.setOnClickListener(v -> toOpenApp());
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppApplication.getIns());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the font size at creation, and later changes reach it through
        // setFontsize.
        adapter = new FloatingTranscribeAdapter(AppApplication.getIns(), R.layout.item_transcribe_floating, fontSize);

        recyclerView.setAdapter(adapter);
        // A tap on any transcript row toggles the panel like a tap on the card.
        adapter.setOnItemClickListener((view1, position) -> {
            LogUtil.i("--recyclerview  clicked--");
            doClick(view1);
        });

        clMeetingType = view.findViewById(R.id.cl_meeting_type);
        // Each picker opener restarts the auto-collapse timer before toggling its dropdown.
        clMeetingType.setOnClickListener(v -> {
            resetHandler(v);
            showSelectMeetingTypeView();
        });
        llMeetingTypeView = view.findViewById(R.id.cl_meeting_type_select);
        tvMeetingTypeYchy = view.findViewById(R.id.tv_meeting_type_ychy);
        tvMeetingTypeBdhy = view.findViewById(R.id.tv_meeting_type_bdhy);
        aSwitch = view.findViewById(R.id.aswitch);
        tvMeetingTypeName = view.findViewById(R.id.tv_meeting_type_name);
        tvMeetingTypeYchy.setOnClickListener(v -> {
            resetHandler(v);
            toSelectMeetingType(0); });
        tvMeetingTypeBdhy.setOnClickListener(v -> {
            resetHandler(v);
            toSelectMeetingType(1); });
        aSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            resetHandler(buttonView);
            refreshSwitch(isChecked);
        });

        rlL = view.findViewById(R.id.rl_l);
        rlL.setOnClickListener(v -> {
            resetHandler(v);
            showSelectLanguageLView();
        });

        tvLanguageL = view.findViewById(R.id.tv_language_l);
        tvLanguageL_ = view.findViewById(R.id.tv_language_l_);
        llLanguageSelectL = view.findViewById(R.id.ll_language_l_select);
        tvLanguageSelectLzh = view.findViewById(R.id.tv_language_l_zh);
        tvLanguageSelectLen = view.findViewById(R.id.tv_language_l_en);
        tvLanguageSelectLjp = view.findViewById(R.id.tv_language_l_jp);
        tvLanguageSelectLzh.setOnClickListener(v -> {
            resetHandler(v);
            toSelectLanguage(true, 0); });
        tvLanguageSelectLen.setOnClickListener(v -> {
            resetHandler(v);
            toSelectLanguage(true, 1); });
        tvLanguageSelectLjp.setOnClickListener(v -> {
            resetHandler(v);
            toSelectLanguage(true, 2); });

        rlF = view.findViewById(R.id.rl_f);
        rlF.setOnClickListener(v -> {
            resetHandler(v);
            showSelectLanguageFView();
        });
        tvLanguageF = view.findViewById(R.id.tv_language_f);
        tvLanguageF_ = view.findViewById(R.id.tv_language_f_);
        llLanguageSelectF = view.findViewById(R.id.ll_language_f_select);
        tvLanguageSelectFzh = view.findViewById(R.id.tv_language_f_zh);
        tvLanguageSelectFen = view.findViewById(R.id.tv_language_f_en);
        tvLanguageSelectFjp = view.findViewById(R.id.tv_language_f_jp);
        tvLanguageSelectFzh.setOnClickListener(v -> {
            resetHandler(v);
            toSelectLanguage(false, 0); });
        tvLanguageSelectFen.setOnClickListener(v -> {
            resetHandler(v);
            toSelectLanguage(false, 1); });
        tvLanguageSelectFjp.setOnClickListener(v -> {
            resetHandler(v);
            toSelectLanguage(false, 2); });

        ivChange = view.findViewById(R.id.iv_change);
        ivChange.setOnClickListener(v -> {
            resetHandler(v);
            toChangeLanguage();
        });

        clBottom = view.findViewById(R.id.cl_bottom);
        ivColor1 = view.findViewById(R.id.iv_color1);
        ivColor2 = view.findViewById(R.id.iv_color2);
        ivColor3 = view.findViewById(R.id.iv_color3);
        ivColor4 = view.findViewById(R.id.iv_color4);
        ivColor5 = view.findViewById(R.id.iv_color5);

        // Cleared first because initView runs again every time a new window is inflated.
        imgList.clear();
        imgList.add(ivColor1);
        imgList.add(ivColor2);
        imgList.add(ivColor3);
        imgList.add(ivColor4);
        imgList.add(ivColor5);

        ivTvSize1 = view.findViewById(R.id.iv_tvsize1);
        ivTvSize2 = view.findViewById(R.id.iv_tvsize2);
        ivRecordState = view.findViewById(R.id.iv_record_state);
        ivRecordStop = view.findViewById(R.id.iv_record_stop);
        ivOpenApp = view.findViewById(R.id.iv_open_app);
        ivCloseFloatingView = view.findViewById(R.id.iv_close_floatingview);
        LayoutUtil.viewsGone(View.GONE, ivRecordState, ivRecordStop);

        ivColor1.setOnClickListener(v -> colorChanged(0));
        ivColor2.setOnClickListener(v -> colorChanged(1));
        ivColor3.setOnClickListener(v -> colorChanged(2));
        ivColor4.setOnClickListener(v -> colorChanged(3));
        ivColor5.setOnClickListener(v -> colorChanged(4));
        // Steps the size down along 1.4, 1.2, 1.0: 1.2 goes to 1.0 and any other value above 1.0
        // goes to 1.2, so 1.4 becomes 1.2.
        ivTvSize1.setOnClickListener(v -> {
            if (fontSize > 1.0f) {
                if (fontSize == 1.2f) {
                    fontSize = 1f;
                } else {
                    fontSize = 1.2f;
                }
                refreshFontsize();
            }
        });

        // Steps the size up along 1.0, 1.2, 1.4: exactly 1.0 goes to 1.2 and any other value below
        // 1.4 goes to 1.4, so a stored 1.1 jumps straight to 1.4.
        ivTvSize2.setOnClickListener(v -> {
            if (fontSize < 1.4f) {
                if (fontSize == 1.0f) {
                    fontSize = 1.2f;
                } else {
                    fontSize = 1.4f;
                }
                refreshFontsize();
            }
        });

        // The same layout receives both listeners; the touch listener's performClick on each down
        // event is what reaches the click listener.
        clFloatingView.setOnTouchListener(new FloatingOnTouchListener());
        clFloatingView.setOnClickListener(new FloatingOnClickListener());
        // The state button posts pause when recordState is 1 and restart for any other value.
        ivRecordState.setOnClickListener(v -> {
            if (recordState == 1) {
                toPause();
            } else {
                toRestart();
            }
        });
        ivRecordStop.setOnClickListener(v -> toSave(v));
        ivOpenApp.setOnClickListener(v -> toOpenApp());
        ivCloseFloatingView.setOnClickListener(v -> closeFloatingWindow());

        // colorChanged on the next line sets the time color again from the palette.
        tvTime.setTextColor(mColor);
        // Applies the saved palette index, which also writes it back to preferences and passes it
        // to the adapter; a stored index outside 0 to 4 would fail here.
        colorChanged(mColor);
        fontSize = (float) SPUtil.get("record_fontsize", (float) SPUtil.get("system_fontsize", 1.0f));
        refreshFontsize();
        refreshRecordInfo();
        // A non-empty stored token counts as logged in, which decides between the transcript list
        // and the login prompt.
        isLogin = !BaseStringUtil.isStringEmpty((String) SPUtil.get("token", ""));
        if (isLogin) {
            recyclerView.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.INVISIBLE);
            tvLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers the socket callback and connects only when the socket is not already open; when it
     * is open, the onOpen handshake does not run again from this call.
     */
    private void initWebsocket() {
        WebSocketHandler.getInstance().setSocketIOCallBack(new WebSocketCallBack() {
            @Override
            public void onClosing() {
                LogUtil.i("--FloatingService_WS_onClose");
                LogUtil.i("与服务器断开连接，重连中。。。FloatingService");
                // Schedules the retry with a delay of (reconnectCount + 1) * 5000 ms, 5 s when no
                // retry has run yet.
                mHandler.sendEmptyMessageDelayed(HANDLER_WS_RECONNECT, (reconnectCount + 1) * 5000);
            }

            @Override
            public void onOpen() {
                LogUtil.i("--FloatingService_WS_onOpen");
                // A successful open resets the retry budget, then starts the handshake with the
                // verification request.
                reconnectCount = 0;
                requestFirstConnect();
            }

            @Override
            public void onMessage(String msg) {
                LogUtil.i("--FloatingService_WS_onMessage3:" + msg);
            }

            @Override
            public void onMessage(byte[] byteString) {
                LogUtil.i("--FloatingService_WS_onMessage4:");
            }

            @Override
            public void onMessage(int status, String string) {
                LogUtil.i("--FloatingService_WS_onMessage1:" + status + "_" + string);
            }

            @Override
            public void onMessage(int msgId) {
                LogUtil.i("--FloatingService_WS_onMessage2:" + msgId);
                switch (msgId) {
                    case 30005:
                        LogUtil.i("当前用户与云端建立长连接");
                        requestDeviceInfo();
                        break;
                    default:
                }
            }

            @Override
            public void onConnectError(Throwable t) {
                LogUtil.i("--FloatingService_WS_onConnectError");
            }

        });
        // Skips connect while the status is Open, so an existing session is reused.
        if (WebSocketHandler.getInstance().getStatus() != ConnectStatus.Open) {
            WebSocketHandler.getInstance().connect();
        }
    }

    /**
     * Sends the verification request tagged 30005; the onMessage(int) branch for 30005 then sends
     * the device-info request.
     */
    private void requestFirstConnect() {
        WebSocketHandler.getInstance().send(WifiSendManagerForJson.getInstance().wsPhoneVerified(), 30005);
    }

    /**
     * Second handshake step, sent with tag 30011 after 30005 is acknowledged.
     */
    private void requestDeviceInfo() {
        WebSocketHandler.getInstance().send(WifiSendManagerForJson.getInstance().wsRequestDeviceInfo(), 30011);
    }

    private void showFloatingView() {

    }

    /**
     * Restart, pause and save are sent as EventBus events 44, 43 and 45 for other subscribers to
     * act on.
     */
    private void toRestart() {
        EventBus.getDefault().post(new EventBean<>(44, false));
    }

    private void toPause() {
        EventBus.getDefault().post(new EventBean<>(43, false));
    }

    /**
     * Posts the save event and opens the main screen; the overlay is taken down without stopping
     * the service, so a later start command can show it again.
     */
    private void toSave(View view) {
        EventBus.getDefault().post(new EventBean<>(45, false));
        ARouterUtils.startWithContext(this, "/app/MainActivity",
                Intent.FLAG_ACTIVITY_NEW_TASK, null, null);
        // Removes the whole overlay window that holds the stop button.
        windowManager.removeViewImmediate(floatView);
        floatView = null;
    }

    /**
     * Opens the main screen when logged in and the code-login screen otherwise.
     */
    private void toOpenApp() {
        ARouterUtils.startWithContext(this, isLogin ? "/app/MainActivity" : "/account/LoginByCodeActivity", Intent.FLAG_ACTIVITY_NEW_TASK, null, null);
    }

    /**
     * Clears the check from all five swatches, then marks the chosen one, recolors the timer,
     * saves the index and passes it to the adapter.
     */
    private void colorChanged(int index) {
        for (RoundedCornerBitmap img : imgList) {
            img.setImageBitmap(null);
        }
        // Index 4 gets the red check image and the others get the white one.
        imgList.get(index).setImageResource(index == 4 ? R.mipmap.floating_view_gou_red : R.mipmap.floatingview_gou_white);
        tvTime.setTextColor(colors[index]);
        SPUtil.put("record_textcolor", index);
        adapter.setColor(index);
    }

    /**
     * Saves the size first so a newly inflated window starts at the same size, then applies it to
     * the transcript rows.
     */
    private void refreshFontsize() {
        SPUtil.put("record_fontsize", fontSize);
        adapter.setFontsize(fontSize);
    }

    /**
     * Updates the state icon and, while recordState is 1, reposts itself after 1000 ms, forming a
     * one-second loop that ends once the state changes.
     */
    private void refreshRecordInfo() {
        ivRecordState.setImageResource(recordState == 1 ? R.mipmap.btm_play : R.mipmap.btm_pause_black);
        if (recordState == 1) {
            mHandler.sendEmptyMessageDelayed(Constant.Refresh_Record_State, 1000);
        }
    }

    private void refreshSwitch(boolean isChecked) {
    }

    /**
     * Closes the two language dropdowns and toggles the meeting-type one, so at most one dropdown
     * is open at a time; the two language openers below follow the same rule.
     */
    private void showSelectMeetingTypeView() {
        if (llLanguageSelectL.getVisibility() == View.VISIBLE) {
            llLanguageSelectL.setVisibility(View.GONE);
        }
        if (llLanguageSelectF.getVisibility() == View.VISIBLE) {
            llLanguageSelectF.setVisibility(View.GONE);
        }
        if (llMeetingTypeView.getVisibility() == View.GONE) {
            llMeetingTypeView.setVisibility(View.VISIBLE);
        } else {
            llMeetingTypeView.setVisibility(View.GONE);
        }
    }

    private void showSelectLanguageLView() {
        if (llMeetingTypeView.getVisibility() == View.VISIBLE) {
            llMeetingTypeView.setVisibility(View.GONE);
        }
        if (llLanguageSelectF.getVisibility() == View.VISIBLE) {
            llLanguageSelectF.setVisibility(View.GONE);
        }
        if (llLanguageSelectL.getVisibility() == View.GONE) {
            llLanguageSelectL.setVisibility(View.VISIBLE);
        } else {
            llLanguageSelectL.setVisibility(View.GONE);
        }
    }

    private void showSelectLanguageFView() {
        if (llMeetingTypeView.getVisibility() == View.VISIBLE) {
            llMeetingTypeView.setVisibility(View.GONE);
        }
        if (llLanguageSelectL.getVisibility() == View.VISIBLE) {
            llLanguageSelectL.setVisibility(View.GONE);
        }
        if (llLanguageSelectF.getVisibility() == View.GONE) {
            llLanguageSelectF.setVisibility(View.VISIBLE);
        } else {
            llLanguageSelectF.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights the chosen meeting type and greys out the other.
     */
    private void toSelectMeetingType(int index) {
        meetingTypeIndex = index;
        refreshTypeBg(index == 0, tvMeetingTypeYchy);
        refreshTypeBg(meetingTypeIndex == 1, tvMeetingTypeBdhy);
        refreshTypeTxtColor(meetingTypeIndex == 0, tvMeetingTypeYchy);
        refreshTypeTxtColor(meetingTypeIndex == 1, tvMeetingTypeBdhy);
        // Type 0 shows the swap button, the second language selector and their labels; type 1
        // hides them and leaves the first language selector alone.
        if (index == 0) {
            ivChange.setVisibility(View.VISIBLE);
            rlF.setVisibility(View.VISIBLE);
            tvLanguageL_.setVisibility(View.VISIBLE);
            tvLanguageF_.setVisibility(View.VISIBLE);
        } else {
            ivChange.setVisibility(View.GONE);
            rlF.setVisibility(View.GONE);
            tvLanguageL_.setVisibility(View.GONE);
            tvLanguageF_.setVisibility(View.GONE);
        }
    }

    /**
     * L selects which side to update; an index outside 0 to 2 leaves the label unchanged and
     * highlights none of the three options.
     */
    private void toSelectLanguage(boolean L, int index) {
        if (L) {
            languageLIndex = index;
            if (index == 0) {
                tvLanguageL.setText("中");
            }else if (index == 1) {
                tvLanguageL.setText("英");
            }else if (index == 2) {
                tvLanguageL.setText("日");
            }
        } else {
            languageFIndex = index;
            if (index == 0) {
                tvLanguageF.setText("中");
            }else if (index == 1) {
                tvLanguageF.setText("英");
            }else if (index == 2) {
                tvLanguageF.setText("日");
            }
        }
        // Highlight and text color are reapplied to all three options of the chosen side, so
        // exactly one is marked for indices 0 to 2.
        refreshTypeBg(index == 0, L ? tvLanguageSelectLzh : tvLanguageSelectFzh);
        refreshTypeBg(index == 1, L ? tvLanguageSelectLen : tvLanguageSelectFen);
        refreshTypeBg(index == 2, L ? tvLanguageSelectLjp : tvLanguageSelectFjp);
        refreshTypeTxtColor(index == 0, L ? tvLanguageSelectLzh : tvLanguageSelectFzh);
        refreshTypeTxtColor(index == 1, L ? tvLanguageSelectLen : tvLanguageSelectFen);
        refreshTypeTxtColor(index == 2, L ? tvLanguageSelectLjp : tvLanguageSelectFjp);
    }

    private void refreshTypeBg(boolean select, View view) {
        if (select) {
            view.setBackgroundResource(R.drawable.hd_floatingview_meetingtype_select);
        } else {
            view.setBackgroundResource(R.drawable.hd_floatingview_meetingtype_unselect);
        }
    }

    private void refreshTypeTxtColor(boolean select, TextView textView) {
        if (select) {
            textView.setTextColor(getResources().getColor(R.color.home_txt));
        } else {
            textView.setTextColor(getResources().getColor(R.color.gray_9));
        }
    }

    /**
     * Swaps the two language choices: starting from L = 0 and F = 1, it ends with L = 1 and F = 0,
     * and both labels and highlights follow.
     */
    private void toChangeLanguage() {
        int lTemp = languageLIndex;
        int fTemp = languageFIndex;
        if (lTemp == 0) {
            tvLanguageF.setText("中");
        }else if (lTemp == 1) {
            tvLanguageF.setText("英");
        }else if (lTemp == 2) {
            tvLanguageF.setText("日");
        }
        if (fTemp == 0) {
            tvLanguageL.setText("中");
        }else if (fTemp == 1) {
            tvLanguageL.setText("英");
        }else if (fTemp == 2) {
            tvLanguageL.setText("日");
        }
        // The indices are swapped before toSelectLanguage runs, and those calls set the labels
        // again and move the highlights.
        languageLIndex = fTemp;
        languageFIndex = lTemp;
        toSelectLanguage(true, fTemp);
        toSelectLanguage(false, lTemp);
    }

    /**
     * Runs on the thread that built it in initView and handles both the once-a-second record
     * refresh and the reconnect retries.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(@androidx.annotation.NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Constant.Refresh_Record_State:
                    refreshRecordInfo();
                    break;
                case HANDLER_WS_RECONNECT:
                    // Allows three retries. After onClosing's 5 s message, the attempts fire with
                    // reconnectCount 0, 1 and 2, scheduling the next at 10 s, 15 s and 20 s; the
                    // message that arrives at 3 does nothing.
                    if (reconnectCount < 3) {
                        if (reconnectCount == 0) {
                            ToastUtil.showTextToast(FloatingService.this, "与服务器断开连接，重连中。。。");
                        }
                        WebSocketHandler.getInstance().reConnect();
                        reconnectCount++;
                        // The retry keeps rescheduling itself; only the count check above or a
                        // reset in onOpen ends it.
                        mHandler.sendEmptyMessageDelayed(HANDLER_WS_RECONNECT, (reconnectCount + 1) * 5000);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the refresh message at once instead of waiting for the next loop tick.
     */
    private void setRecordState(int state) {
        recordState = state;
        mHandler.sendEmptyMessage(Constant.Refresh_Record_State);
    }

    /**
     * Delivered on the main thread, so the view updates here need no posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean o) {
        LogUtil.i("Floating_event:" + o.getFrom());
        switch (o.getFrom()) {
            // Event 4 moves to state 1 only if not already there, while event 5 below sets it
            // unconditionally.
            case 4:
                if (recordState != 1) {
                    setRecordState(1);
                }
                break;
            case 5:
                setRecordState(1);
                break;
            // Event 7 sets state 0, which stops the one-second refresh loop.
            case 7:
                setRecordState(0);
                break;
            case 48:
                // 录音时长
                String time = o.getS1();
                if (tvTime != null) {
                    tvTime.setText(time);
                }
                break;
            case 53:
                LogUtil.i("悬浮窗内容:" + o.getList().size());
                // The list is replaced, not appended, and the adapter gets the same list object.
                list.clear();
                list.addAll(o.getList());
                if (adapter != null) {
                    adapter.setmDate(list);
                }
                if (recyclerView != null) {
                    // Jumps to the last row without animation so the newest transcript line stays
                    // visible; the count check avoids scrolling to position -1 on an empty list.
                    if (adapter.getItemCount() > 0)
                        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                }
                break;
            case 6:
                LogUtil.i("录音暂停-main2");
                // Event 6 sets state 2, and when DataHandle reports a device record state of 1 it
                // also posts event 23.
                setRecordState(2);
                if (DataHandle.getIns().getDeviceRecordState() == 1) {
                    EventBus.getDefault().post(new EventBean<>(23, false));
                }
                break;
            case 51:
                // Only the field is updated; no view changes here.
                isDeviceOnlineOrOffline = DataHandle.getIns().getDeviceOnlineOrOffline();
                break;
            case 31:
                boolean isStartOrStop = DataHandle.getIns().getDeviceRecordState() == 1;
                LogUtil.i("isStartOrStop:" + isStartOrStop);
                // Event 31 opens the app when DataHandle's device record state is anything other
                // than 1.
                if (!isStartOrStop) {
                    toOpenApp();
                }
                break;
            default:
                break;
        }
    }
}
