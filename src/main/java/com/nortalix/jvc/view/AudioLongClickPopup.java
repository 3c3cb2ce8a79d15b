/*
 * Shows a long-press menu for one audio item as a popup at the touch point, and shows or hides its
 * items and dividers by whether the audio is local. create() only stores the context, the
 * top-label flag, the click listener and the AudioInfo. The base popup's initAttributes and
 * initViews hooks then set the layout and wire the top, upload, info, share and delete items to
 * that one listener. showEverywhere records the anchor and touch point before showing. The
 * one-shot layout listener from initViews reads touchY to pick which arrow to show once the menu
 * has been measured.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortalix.common.model.AudioInfo;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ScreenUtil;
import com.zyyoona7.popup.BasePopup;

public class AudioLongClickPopup extends BasePopup<AudioLongClickPopup> {

    Context context;

    TextView tvTop;
    TextView tvUpload;
    TextView tvCut;
    TextView tvAuth;
    TextView tvInfo;
    TextView tvShareFile;
    TextView tvShareTxt;
    TextView tvDelete;

    View lineUpload;
    View lineCut;
    View lineAuth;
    View lineInfo;
    View lineShareTxt;

    private View.OnClickListener mOnClickListener;

    /**
     * Picks the label of the top item in initViews: pop_top when true, pop_top_cancel when false.
     */
    boolean isToTop = true;
    /**
     * Touch coordinates in pixels, set by showEverywhere; touchY is read again by
     * autoAdjustArrowPos after layout.
     */
    int touchX;
    int touchY;
    AudioInfo audioInfo;
    View parent;

    /**
     * Public ids of the clickable items, so a caller's listener can compare the clicked view's id
     * with them.
     */
    public static final int topIds = (R.id.item_top);
    public static final int uploadIds = (R.id.file_upload);
    public static final int infoIds = (R.id.file_info);
    public static final int shareFileIds = (R.id.file_share);
    public static final int shareTxtIds = (R.id.file_share_txt);
    public static final int delIds = (R.id.file_del);


    private AudioLongClickPopup(Context context, boolean isToTop, View.OnClickListener listener, AudioInfo audioInfo) {
        this.context = context;
        this.isToTop = isToTop;
        this.mOnClickListener = listener;
        this.audioInfo = audioInfo;
        setContext(context);
    }

    public static AudioLongClickPopup create(Context context, boolean isToTop, View.OnClickListener listener, AudioInfo audioInfo) {
        return new AudioLongClickPopup(context, isToTop, listener, audioInfo);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_audio_longclick2).setAnimationStyle(R.style.LeftTopPopAnim);
    }

    @Override
    protected void initViews(View view, AudioLongClickPopup basePopup) {
        // Runs after the popup content is laid out, when getHeight() has a measured value; it
        // removes itself so the arrow is adjusted only once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //判断是否显示在anchor之上,调整箭头指向.
                        autoAdjustArrowPos(getPopupWindow(), view, parent);
                        //移除监听.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        LogUtil.i("w2:" + getWidth() + ";h:" + getHeight());
                    }
                }
        );

        LogUtil.i("w1:" + getWidth() + ";h:" + getHeight());


        tvTop = (TextView) view.findViewById(topIds);
        tvUpload = (TextView) view.findViewById(uploadIds);
        tvInfo = (TextView) view.findViewById(infoIds);
        tvShareFile = (TextView) view.findViewById(shareFileIds);
        tvShareTxt = (TextView) view.findViewById(shareTxtIds);
        tvDelete = (TextView) view.findViewById(delIds);
        tvTop.setOnClickListener(mOnClickListener);
        tvUpload.setOnClickListener(mOnClickListener);
        tvInfo.setOnClickListener(mOnClickListener);
        tvShareFile.setOnClickListener(mOnClickListener);
        tvShareTxt.setOnClickListener(mOnClickListener);
        tvDelete.setOnClickListener(mOnClickListener);

        tvCut = view.findViewById(R.id.file_cut);
        tvAuth = view.findViewById(R.id.file_auth);
        tvCut = view.findViewById(R.id.file_cut);
        tvAuth = view.findViewById(R.id.file_auth);


        lineUpload = view.findViewById(R.id.line_upload);
        lineInfo = view.findViewById(R.id.line_info);
        lineShareTxt = view.findViewById(R.id.line_share_txt);
        lineCut = view.findViewById(R.id.line_cut);
        lineAuth = view.findViewById(R.id.line_auth);

        tvTop.setText(isToTop ? R.string.pop_top :R.string.pop_top_cancel);

        setDate(audioInfo);

    }

    private void setDate(AudioInfo audioInfo){
        // An id of 0 marks a local audio. Remote audio keeps top, info, share file, share text and
        // delete visible, with the share-text and info dividers. Local audio keeps top, upload,
        // share file and delete, with the upload divider. Auth and cut and their dividers are
        // hidden in both cases.
        boolean isLocalAudio = audioInfo.getId() == 0;
        if (!isLocalAudio) {//不是本地音频
            LayoutUtil.viewsGone(View.VISIBLE
                    , tvTop, tvInfo, tvShareFile, tvShareTxt, tvDelete, lineShareTxt, lineInfo);
            LayoutUtil.viewsGone(View.GONE
                    , tvUpload, tvAuth, tvCut, lineUpload, lineAuth, lineCut);
            audioInfo.getIsauthentication();
        } else { //本地音频
            LayoutUtil.viewsGone(View.VISIBLE
                    , tvTop, tvUpload, tvShareFile, tvDelete, lineUpload);
            LayoutUtil.viewsGone(View.GONE
                    , tvAuth, tvCut, tvShareTxt, tvInfo, lineAuth, lineCut, lineShareTxt, lineInfo);
        }

        LogUtil.i("w3:" + getWidth() + ";h:" + getHeight());
    }

    /**
     * 如果菜单成功显示之后，调整小箭头的位置
     */
    private void autoAdjustArrowPos(PopupWindow popupWindow, View contentView, View anchorView) {
        View upArrow = contentView.findViewById(R.id.up_arrow);
        View downArrow = contentView.findViewById(R.id.down_arrow);
        // The menu is treated as opening above the finger when the space below the touch point
        // plus 10 px is less than the popup height. Example: screen 1920, touchY 1800, height 300
        // gives 1920 - 1800 + 10 = 130 < 300, so the down arrow shows. INVISIBLE, unlike GONE,
        // keeps the hidden arrow's space.
        boolean isAbove = ScreenUtil.getScreenHeight(context) - touchY + 10 < getHeight();
        upArrow.setVisibility(isAbove ? View.INVISIBLE : View.VISIBLE);
        downArrow.setVisibility(isAbove ? View.VISIBLE : View.INVISIBLE);
    }

    //在触摸位置显示，根据触摸点下方剩余空间选择弹出动画
    public AudioLongClickPopup showEverywhere(View parent, int x, int y) {

        // Stored before showing so the layout listener, which fires after showAtLocation, sees
        // this anchor and touch point.
        this.parent = parent;
        this.touchX = x;
        this.touchY = y;

        int screenHeight = ScreenUtil.getScreenHeight(context);
        int screenWidth = ScreenUtil.getScreenWidth(context);

        LogUtil.i("touchX:" + x + ";touchY:" + y);
        LogUtil.i("getWidth:" + getWidth() + ";getHeight:" + getHeight());
        LogUtil.i("screenW:" + screenWidth + ";screenH:" + screenHeight);
        LogUtil.i("pop_width:" + getPopupWindow().getWidth() + ";pop_height:" + getPopupWindow().getHeight());

        // Same space test as autoAdjustArrowPos, so the animation and the arrow agree:
        // LeftBottomPopAnim when the menu sits above the finger, LeftTopPopAnim otherwise.
        if (screenHeight - y + 10 < getHeight()) {
            LogUtil.i("下");
            getPopupWindow().setAnimationStyle(R.style.LeftBottomPopAnim);
        } else {
            LogUtil.i("上");
            getPopupWindow().setAnimationStyle(R.style.LeftTopPopAnim);
        }
        // With NO_GRAVITY, x and y are offsets from the window's top-left, so the popup is placed
        // at the touch point; parent supplies the window token.
        showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        return this;
    }

}
