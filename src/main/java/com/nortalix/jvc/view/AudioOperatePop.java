/*
 * Wraps a focusable PopupWindow, a third of the screen wide, that lists seven audio actions and
 * sends every tap to one caller-supplied listener. The constructor inflates and wires it at once.
 * setAudioInfo hides the items that do not apply to the given audio and then shows the popup below
 * an anchor. refreshColor highlights one item by its index in list.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortalix.common.model.AudioInfo;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class AudioOperatePop {
    private Context mContext;
    private PopupWindow mPopupWindow;

    private View.OnClickListener mOnClickListener;

    TextView tvUpload;
    TextView tvCut;
    TextView tvAuth;
    TextView tvShareTxt;
    TextView tvShareAudio;
    TextView tvDel;
    TextView tvInfo;

    /**
     * Items in fixed order: upload, cut, auth, info, share text, share audio, delete; refreshColor
     * indexes into this order.
     */
    List<TextView> list = new ArrayList<>();

    View view;
    View lineUpload;
    View lineCut;
    View lineAuth;
    View lineInfo;
    View lineShareTxt;
    View lineShareAudio;

    AudioInfo audioInfo; //id为0是本地音频


    public AudioOperatePop(Context context,
                           View.OnClickListener onClickListener) {
        this.mContext = context;
        mOnClickListener = onClickListener;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_audio_operate, null);
        tvUpload = view.findViewById(R.id.file_upload);
        tvUpload.setOnClickListener(mOnClickListener);
        tvCut = view.findViewById(R.id.file_cut);
        tvCut.setOnClickListener(mOnClickListener);
        tvAuth = view.findViewById(R.id.file_auth);
        tvAuth.setOnClickListener(mOnClickListener);

        tvInfo = view.findViewById(R.id.file_info);
        tvInfo.setOnClickListener(mOnClickListener);

        tvShareTxt = view.findViewById(R.id.file_share_txt);
        tvShareTxt.setOnClickListener(mOnClickListener);

        tvShareAudio = view.findViewById(R.id.file_share);
        tvShareAudio.setOnClickListener(mOnClickListener);

        tvDel = view.findViewById(R.id.file_del);
        tvDel.setOnClickListener(mOnClickListener);


        lineUpload = view.findViewById(R.id.line_upload);
        lineCut = view.findViewById(R.id.line_cut);
        lineAuth = view.findViewById(R.id.line_auth);
        lineInfo = view.findViewById(R.id.line_info);
        lineShareTxt = view.findViewById(R.id.line_share_txt);
        lineShareAudio = view.findViewById(R.id.line_share_audio);

        list.add(tvUpload);
        list.add(tvCut);
        list.add(tvAuth);
        list.add(tvInfo);
        list.add(tvShareTxt);
        list.add(tvShareAudio);
        list.add(tvDel);


        // Width is a third of the screen width in pixels; height wraps the content.
        mPopupWindow = new PopupWindow(view, ScreenUtil.getScreenWidth(mContext)/3, ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background is set along with outsideTouchable. On older Android versions a PopupWindow
        // only closes on outside touches or back when it has one.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.RightTopPopAnim);

        mPopupWindow.update();

    }

    /**
     * Resets all seven items to white, then colors the one at nowSelect with home_txt. Example: 3
     * highlights info. A value outside 0..6 throws IndexOutOfBoundsException after all items were
     * reset.
     */
    public void refreshColor(int nowSelect) {
        for (TextView textView : list) {
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        list.get(nowSelect).setTextColor(mContext.getResources().getColor(R.color.home_txt));
    }


    public void onShow(View v) {
        if (!mPopupWindow.isShowing()) {
            // Placed below v, 20 px right and 10 px up; does nothing while already showing.
            mPopupWindow.showAsDropDown(v, 20, -10);
        }
    }

    public void onDismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void setAudioInfo(AudioInfo audioInfo, View v) {
        this.audioInfo = audioInfo;
        // Null hides cut, auth, share text and info with their dividers. Otherwise auth is hidden,
        // and upload too when the id is non-zero, that is, not local. Nothing here makes items
        // visible again, so hidden items stay hidden on later calls to the same instance.
        if (audioInfo == null) {
            LayoutUtil.viewsGone(View.GONE, tvCut, lineCut, tvAuth, lineAuth, tvShareTxt, lineShareTxt, tvInfo, lineInfo);
        } else {
            audioInfo.getIsauthentication();
            LayoutUtil.viewsGone(View.GONE, tvAuth, lineAuth);

            if (audioInfo.getId() != 0) { //隐藏上传
                LayoutUtil.viewsGone(View.GONE, tvUpload, lineUpload);
            }
        }
        onShow(v);
    }
}
