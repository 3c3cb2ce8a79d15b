/*
 * Builds and at once shows a centered dialog holding a three-column grid of audio operations, and
 * turns a tapped cell into one call on an AudioOperateListener. The two-argument constructor
 * inflates the layout into this view and binds it. It then wires the adapter and the cancel
 * button, takes the listener from the context and shows the dialog. setDate must then be called to
 * fill the grid for one AudioInfo. Each AudioOperator carries one of the File_ ids. The click
 * handler switches on that id and dismisses the dialog before calling the listener.
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioOperator;
import com.nortalix.jvc.R;
import com.nortalix.jvc.R2;
import com.nortalix.jvc.adapter.AudioOperateAdapter;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.GridItemDecoration;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class AudioOperateDialog extends ConstraintLayout {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    boolean isTimestampAuthClosed;

    /**
     * Operation ids stored in AudioOperator and matched in the click switch; setDate builds its
     * items from these ids.
     */
    public static final int File_Play = 1;//文件播放
    public static final int File_Speech2Text = 2;//文件转文本字
    public static final int File_Auth = 3;//文件认证
    public static final int File_Info = 4;//文件信息
    public static final int File_Download = 5;//分享字
    public static final int File_Upload = 6;//上传云端
    public static final int File_Share = 7;//分享
    public static final int File_Del = 8;//删除文件

    AudioOperateAdapter adapter;

    /**
     * Backing list handed to the adapter in setDate; positions from the click callback index into
     * it.
     */
    List<AudioOperator> list = new ArrayList<>();

    public AudioOperateListener audioOperateListener;

    Dialog dialog;

    /**
     * Only calls super: no layout, dialog or adapter is created. setDate needs an instance from
     * the two-argument constructor, because here the adapter stays null.
     */
    public AudioOperateDialog(Context context) {
        super(context);
    }


    public AudioOperateDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.include_audio_operate, this);
        ButterKnife.bind(view);
        dialog = new Dialog(context, R.style.DialogTheme);


        // Three operations per row; the decoration uses white dividers of size 20, with none after
        // the last item.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new GridItemDecoration.Builder(context)//线的颜色
                .color(R.color.white)//线的大小
                .size(20)
                .showLastDivider(false)
                .isExistHead(false)
                .build());

        adapter = new AudioOperateAdapter(context, R.layout.item_audio_operate);
        adapter.setOnItemClickListener((view1, position) -> {
            // A click for which AntiShake.check returns true is dropped before any work.
            if (AntiShake.check(view1)) {
                return;
            }
            LogUtil.i("click:" + list.get(position).getName());
            // The dialog closes first, so it is gone whichever listener method runs, and also for
            // ids that fall to default.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            switch (list.get(position).getId()) {
                case File_Play: //文件播放
                    if (audioOperateListener != null) {
                        audioOperateListener.click2Play();
                    }
                    break;
                case File_Speech2Text: //文件转文本
                    if (audioOperateListener != null) {
                        audioOperateListener.click2SpeechToText();
                    }
                    break;
                case File_Auth: //文件认证
                    if (audioOperateListener != null) {
                        audioOperateListener.click2Auth();
                    }
                    break;
                case File_Info://文件信息
                    if (audioOperateListener != null) {
                        // Info is always opened with isEdit false from this dialog.
                        audioOperateListener.click2ShowAudioInfo(false);
                    }
                    break;
                // File_Download is routed to click2ShareTxt.
                case File_Download://分享字
                    if (audioOperateListener != null) {
                        audioOperateListener.click2ShareTxt();
                    }
                    break;
                case File_Upload://同步
                    if (audioOperateListener != null) {
                        audioOperateListener.click2Upload();
                    }
                    break;
                case File_Share://分享音频文件
                    if (audioOperateListener != null) {
                        audioOperateListener.click2ShareAudio();
                    }
                    break;
                case File_Del: //删除
                    if (audioOperateListener != null) {
                        audioOperateListener.click2Delete();
                    }
                    break;
                default:
                    break;
            }
        });

        recyclerView.setAdapter(adapter);

        tvCancel.setOnClickListener(view12 -> dialog.dismiss());


        // The context must implement AudioOperateListener; otherwise this cast throws
        // ClassCastException and construction fails.
        this.audioOperateListener = (AudioOperateListener) context;

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Without a window the constructor returns before the cancel flags are set and before
        // show(), so the dialog never appears.
        if (dialogWindow == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(true);// 外部点击取消
// 设置Dialog可以取消
        dialog.setCancelable(true);
        dialogWindow.setGravity(Gravity.CENTER);
        // Shown while the grid is still empty; it fills once setDate hands the list to the
        // adapter.
        dialog.show();
    }

    public void setDate(AudioInfo audioInfo) {
        // Id 0 marks a local audio. Example: a remote audio with getIstranscribe() 1 gets Info,
        // Download, Share, Del, which fill two grid rows; a local one gets Upload, Share, Del, one
        // row.
        boolean isLocalAudio = audioInfo.getId() == 0;

        if (!isLocalAudio) {//不是本地音频
            // Speech-to-text is offered only while getIstranscribe() is 0.
            if (audioInfo.getIstranscribe() == 0) {
                list.add(new AudioOperator(File_Speech2Text, getResources().getString(R.string.file_word), R.mipmap.file_transcribe));
            }
            audioInfo.getIsauthentication();

            list.add(new AudioOperator(File_Info, getResources().getString(R.string.file_info), R.mipmap.file_info));
            list.add(new AudioOperator(File_Download, getResources().getString(R.string.file_download_word), R.mipmap.file_download_word));
        } else { //本地音频
            list.add(new AudioOperator(File_Upload, getResources().getString(R.string.file_sync), R.mipmap.file_upload));
        }
        // Share and delete are added for every audio, local or not.
        list.add(new AudioOperator(File_Share, getResources().getString(R.string.file_share), R.mipmap.file_share));
        list.add(new AudioOperator(File_Del, getResources().getString(R.string.file_delete), R.mipmap.file_del));

        // Items are appended to list, which is never cleared here, so each further call adds
        // another set to the grid.
        adapter.setmDate(list);
    }


    /**
     * Callbacks the hosting context implements; each maps to one File_ id in the click switch.
     */
    public interface AudioOperateListener {
        void click2Play(); //播放

        void click2SpeechToText();//转文字

        void click2Auth();//认证

        void click2ShowAudioInfo(boolean isEdit);//显示音频详情

        void click2ShareTxt();

        void click2Upload();

        void click2ShareAudio();

        void click2Delete();
    }
}
