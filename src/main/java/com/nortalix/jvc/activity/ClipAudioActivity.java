/*
 * Lets the user pick a start and end second of a recording on a range bar and cut that span into a
 * new file, either to preview it in another screen or to save it. initView reads the recording id
 * and duration from the intent extras, sizes both bars, and starts a chain: getAudioInfo loads the
 * record and picks the local file if it exists, else the remote address; then reqLabels loads the
 * labels, and only after that is the label fragment added. minRule and maxRule hold the chosen
 * seconds; the range listener writes them, and the click handlers and labelClick read them. Saving
 * goes through a name dialog, then clipMusice, then reqFileSize. On the upload side, progress
 * reaching 100 starts polling the server once a second through mHandler until it reports 100,
 * after which the screen posts an event and closes.
 */
package com.nortalix.jvc.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioType;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.Label;
import com.nortalix.common.model.UploadPercent;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.R;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.jvc.fragment.RecordLabelFragment;
import com.nortalix.common.http.Api;
import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.StringUtil;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.jvc.view.DoubleSlideSeekBar;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.common.view.UploadProgressView;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.http.progress.ProgressHelper;
import com.nortalix.lib_base.http.progress.ProgressRequestListener;
import com.nortalix.lib_base.http.progress.UIProgressRequestListener;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.MusicUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 剪切录音
 */
public class ClipAudioActivity extends BaseSwipebackActivity implements RecordLabelFragment.OnFragmentInteractionListener {

    @BindView(R.id.title_view)
    HeadTitleLinearView titleView;
    @BindView(R.id.shear_toast_tv)
    TextView shearToastTv;
    @BindView(R.id.shear_seekbar)
    DoubleSlideSeekBar shearSeekbar;
    @BindView(R.id.shear_go_tv)
    TextView shearGoTv;
    @BindView(R.id.shear_save_tv)
    TextView shearSaveTv;

    @BindView(R.id.shear_clear_tv)
    Button shearClearTv;

    /**
     * Intent extras, read once in initView for the id and duration.
     */
    Bundle bundle;

    /**
     * Extra keys; the duration value is taken as whole seconds, since it becomes the bar maximum
     * and is multiplied by 1000 when clipping.
     */
    public static final String AUDIO_ID = "audio_id";

    public static final String AUDIO_DURATION = "audio_duration";

    /**
     * Selected span in seconds. maxRule starts at the full duration and both are overwritten on
     * every range change.
     */
    private float minRule = 0, maxRule = 0;

    private int mAudioId;

    private AudioInfo mData;

    /**
     * Full duration in seconds from the extras, 0 when the extra is absent.
     */
    private int mBig;

    @BindView(R.id.sb_range_3)
    RangeSeekBar rangeSeekBar;

    private Dialog mSaveDialog;

    /**
     * 标签Frgment
     */
    FragmentManager fragmentManager;
    RecordLabelFragment recordLabelFragment;
    UserInfo userinfo;
    /**
     * Chooses which thumb labelClick moves; it is updated when a drag ends and starts on the left
     * thumb.
     */
    boolean currTouchSB_L = true;//表示当前左边的拖动条在拖动

    /**
     * Path of the most recent clip written by clipMusice.
     */
    private String mOutputPath;
    /**
     * Selected length in seconds, set only by the range listener.
     */
    private float mDelta;
    /**
     * Source for clipping and preview naming; it stays null until getAudioInfo succeeds.
     */
    private String mAudio_url;
    private String mName;

    /**
     * Reused for each label load: cleared and refilled, then handed to the fragment.
     */
    List<Label> labelList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_clip_audio;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true, 0.1f).navigationBarColor(R.color.white).keyboardEnable(true).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        setSwipeBackEnable(false);
    }


    @Override
    public void initView() {
        titleView.setOnBackLisener(view -> doBack());

        SQLiteDataBaseManager sqLiteDataBaseManager = new SQLiteDataBaseManager(this);
        userinfo = sqLiteDataBaseManager.getUserInfo();

        fragmentManager = getSupportFragmentManager();

        bundle = getIntent().getExtras();
        mAudioId = bundle.getInt(AUDIO_ID, 0);
        mBig = bundle.getInt(AUDIO_DURATION, 0);
        LogUtil.e("--------时间-------->" + mBig);
        // The second bar gets the same full length as its value and range.
        shearSeekbar.setBigValue(mBig);
        shearSeekbar.setBigRange(mBig);
        maxRule = mBig;
        getAudioInfo();
        // The int duration goes through String and Float so "%.0f" can print it, e.g. 95 prints
        // "95".
        shearToastTv.setText(String.format(getString(R.string.shear_toast), String.format("%.0f", Float.valueOf(String.valueOf(mBig)))));

        // At this point maxRule still equals mBig, so the bar spans and selects the whole
        // recording.
        rangeSeekBar.setRange(0, maxRule);
        rangeSeekBar.setProgress(0, maxRule);

        rangeSeekBar.setIndicatorTextDecimalFormat("0");
        // The end tick shows the duration as a clock string via DateUtil.
        rangeSeekBar.setTickMarkTextArray(new String[]{"00:00:00", DateUtil.numberToTime(mBig)});
        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                LogUtil.i("onRangeChanged:" + leftValue + "_" + rightValue + "_" + isFromUser);
                minRule = leftValue;
                maxRule = rightValue;
                // E.g. 12.4 to 30.9 gives 18.5, which "%.0f" shows as "19".
                mDelta = maxRule - minRule;
                shearToastTv.setText(String.format(getString(R.string.shear_toast), String.format("%.0f", mDelta)));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                LogUtil.i("onStartTrackingTouch:" + isLeft);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                LogUtil.i("onStopTrackingTouch:" + isLeft);
                // Only the end of a drag records the thumb, so a label tapped later moves
                // whichever thumb was dragged last.
                currTouchSB_L = isLeft;
            }
        });

    }


    /**
     * Runs from reqLabels once labels have loaded, so the fragment is built with the current list
     * and the user id.
     */
    private void initFragment() {

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        recordLabelFragment = RecordLabelFragment.getInstance(labelList, userinfo.getUser_id(), false);
        transaction.add(R.id.framelayout, recordLabelFragment);
        transaction.show(recordLabelFragment);
        // Allowing state loss lets the commit go through even when the network callback arrives
        // after the activity state was saved.
        transaction.commitAllowingStateLoss();

    }


    /**
     * 获取文件接口
     */
    private void getAudioInfo() {
        new Api(this).recordDetails(mAudioId).subscribe(
                (AudioInfo audioInfo) -> {
                    mData = audioInfo;
                    // A copy on the device is preferred; otherwise the server address is used as
                    // the source.
                    mAudio_url = FileUtils.isFileExist(mData.getLocal_path()) ? mData.getLocal_path() : mData.getFilesite();
                    LogUtil.e("--------音频地址-------->" + mAudio_url);

                    reqLabels();
                }
                , throwable -> {
                    // Fault errors go to AppUtils.checkCode; other errors are shown with a retry
                    // that reruns this same request.
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, throwable, this::getAudioInfo);
                    }
                }
        );
    }

    /**
     * 获取标签列表
     */
    private void reqLabels() {
        new Api(this).getLabels(mAudioId).subscribe(
                labels -> {
                    labelList.clear();
                    labelList.addAll(labels);
                    initFragment();
                }
                , throwable -> {
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, throwable, this::reqLabels);
                    }
                }
        );
    }


    @OnClick({R.id.shear_toast_tv, R.id.shear_go_tv, R.id.shear_save_tv})
    public void onViewClicked(View view) {
        // Repeated taps caught by AntiShake are dropped before any branch runs.
        if (AntiShake.check(view)) {//判断是否多次点击
            return;
        }

        int id = view.getId();
        if (id == R.id.shear_toast_tv) {
            return;
        } else if (id == R.id.shear_go_tv) {//试听剪切的音频,跳转到音频详情
            // Whole seconds are compared because clipping uses whole seconds: 5.3 to 5.8 gives 5
            // and 5, so nothing happens.
            if ((int) minRule == (int) maxRule) return;
            mName = FileUtils.getFileNameWithoutExtension(mAudio_url);
            clipMusice(false, mName);
        } else if (id == R.id.shear_save_tv) {

            // Saving also needs mData, because the dialog builds its default name from the record
            // title.
            if ((int) minRule == (int) maxRule || mData == null) return;
            openSaveDialog();

        }
    }

    /**
     * 选择保存dialog
     */
    private void openSaveDialog() {
        LogUtil.e("--------弹框------>");
        mSaveDialog = new Dialog(this, R.style.DialogTheme);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_shear_save_layout, null);
        EditText mNameEt = view.findViewById(R.id.diglog_audio_name);
        // The default name is the title, an underscore and a localized suffix, with the cursor
        // placed at its end.
        mNameEt.setText(mData.getTitle() + "_" + getString(R.string.shear_str));
        mNameEt.setSelection(mNameEt.length());
        TextView mNoTv = view.findViewById(R.id.diglog_no);
        mNoTv.setOnClickListener(v -> {
            mSaveDialog.dismiss();
        });
        TextView mOkTv = view.findViewById(R.id.diglog_ok);
        mOkTv.setOnClickListener(v -> {
            mName = mNameEt.getText().toString();
            // An empty name shows a toast and leaves the dialog open.
            if (mName.equals("")) {
                ToastUtil.showShort(getString(R.string.record_info_dialog_meeting_name_toast));
                return;
            }
            mSaveDialog.dismiss();
            clipMusice(true, mName);
        });

        mSaveDialog.setContentView(view);
        Window window = mSaveDialog.getWindow();
        // Without a window the dialog is built but never shown.
        if (window == null) {
            return;
        }
        // Only the two buttons can close the dialog.
        mSaveDialog.setCanceledOnTouchOutside(false);
        mSaveDialog.setCancelable(false);
        window.setGravity(Gravity.CENTER);
        mSaveDialog.show();
    }


    /**
     * Writes the selected span of mAudio_url, through MusicUtil.clipMp3, to a file in the app's
     * audioClip folder named "new_" plus the name with the WAV type's extension. On success it
     * continues to reqFileSize.
     */
    void shearAudio(final String name) {
        float start = minRule;
        float end = maxRule;
        File file = new File(FileUtils.getAppPath(this, "audioClip"));
        // Stops with a toast if the folder is absent and cannot be created.
        if (!file.exists() && !file.mkdirs()) {
            ToastUtil.showShort(getString(R.string.create_file_fail));
            return;
        }

        String outputPath = FileUtils.getAppPath(this, "audioClip") + "new_" + name + "." + AudioType.WAV.getType();
        File file1 = new File(outputPath);
        // An existing file of the same name is replaced by an empty one. An IOException is only
        // reported, and clipping still goes on.
        if (file1.exists()) {
            try {
                file1.delete();
                file1.createNewFile();
            } catch (IOException e) {
                BaseAppUtils.sentryMessage(e);
            }
        }

        // (int) start * 1000 casts before multiplying, so 12.7 s becomes 12000 ms and part-seconds
        // are dropped.
        boolean is_true = MusicUtil.clipMp3(mAudio_url, outputPath, (int) start * 1000, (int) end * 1000);
        if (is_true) {
            LogUtil.e("---------剪切后地址------->" + outputPath);
            reqFileSize(outputPath);
        } else {
            Toast.makeText(this, getString(R.string.shear_fail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取文件大小到服务器接口
     */
    private void reqFileSize(String local_url) {
        // Reports the clip's size to the server and, on success, hands the same path to
        // reqSaveAudio; a retry resends it for the same path.
        new Api(this).fileSize(FileUtils.getFileSize(local_url)).subscribe(
                (q) -> reqSaveAudio(local_url)
                , throwable -> {
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, throwable, () -> reqFileSize(local_url));
                    }
                }
        );
    }

    private void reqSaveAudio(String local_url) {
    }

    /**
     * Logs raw upload progress. The percentage is computed in long, so 100 * bytesWrite does not
     * overflow int.
     */
    ProgressRequestListener progressRequestListener = new ProgressRequestListener() {
        @Override
        public void onRequestProgress(long bytesWrite, long contentLength, boolean done) {
            Log.e("TAG", "bytesWrite:" + bytesWrite);
            Log.e("TAG", "contentLength" + contentLength);
            Log.e("TAG", (100 * bytesWrite) / contentLength + " % done ");
            Log.e("TAG", "done:" + done);
            Log.e("TAG", "================================");
        }
    };

    UIProgressRequestListener uiProgressRequestListener = new UIProgressRequestListener() {
        @Override
        public void onUIRequestProgress(long bytesWrite, long contentLength, boolean done) {
            // E.g. 512 of 2048 bytes gives 25.
            int progress = (int) ((100 * bytesWrite) / contentLength);
            Log.e("TAG", "bytesWrite:" + bytesWrite);
            Log.e("TAG", "contentLength" + contentLength);
            Log.e("TAG", progress + " % done ");
            Log.e("TAG", "done:" + done);
            Log.e("TAG", "================================");


            refreshUploadProgress(progress);

            // At 100 percent the server still has to process the file, so message 1004 starts
            // polling through mHandler.
            if (progress == 100) {
                mHandler.sendEmptyMessage(1004);
            }

        }
    };

    MultipartBody.Part part;

    /**
     * Builds a multipart form with one file part named "files" and an "id" field, then posts it to
     * the base URL plus "/Other/allfile". The body is wrapped so that uiProgressRequestListener
     * sees each write. The response is only logged.
     */
    private void upload(String file_path) {

        String name = FileUtils.getFileNameWithoutExtension(file_path);

        String extensionName = FileUtils.getFileExtensionName(file_path);

        // The uploaded file name is the current time in milliseconds plus the source extension, so
        // the recording's own name is not sent.
        String fileName = System.currentTimeMillis() + extensionName;

        LogUtil.i("audioName:" + name + "/" + "fileName:" + fileName);

        MultipartBody.Builder builder = new MultipartBody.Builder();

        builder.setType(MultipartBody.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"files\";filename=\"" + fileName + "\""),
                        RequestBody.create(MediaType.parse(imageType), new File(file_path)))
                .addFormDataPart("id", String.valueOf(uploadAudioId));

        RequestBody multipartBody = builder.build();
        String url = StringUtil.getHttpUrl() + "/Other/allfile";


        Request request = new Request.Builder()
                .url(url)
                .post(ProgressHelper.addProgressRequestListener(multipartBody, uiProgressRequestListener))
                .build();

        RetrofitServiceManager.getInstance().getOkHttpClient(false).newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAG", "error ", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                Log.e("TAG", "success:" + response.body().string());

            }
        });


    }

    String imageType = "multipart/form-data";
    /**
     * Id sent with the upload and used to poll its processing progress.
     */
    int uploadAudioId;
    int itemUploadPercent = 0;
    UploadProgressView uploadProgressView;
    /**
     * Handles only message 1004, which triggers one reqSyncPercent call. It is created as a field,
     * so it runs on the thread that builds the activity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1004) {
                reqSyncPercent();
            }
        }
    };


    /**
     * The progress view is created when first needed and reused until polling reaches 100.
     */
    private void refreshUploadProgress(int progress) {
        if (uploadProgressView == null) {
            uploadProgressView = new UploadProgressView(this);
        }
        uploadProgressView.refreshProgress(progress);
    }

    /**
     * 获取同步进度
     */
    private void reqSyncPercent() {

        // Polls the server's processing percentage. Below 100 it sends 1004 again after 1000 ms;
        // at 100 it closes and drops the progress view, posts EventBean(7), shows a toast and
        // finishes.
        new Api(this).uploadPercent(uploadAudioId).subscribe(
                (UploadPercent percent) -> {

                    itemUploadPercent = percent.getPercent();
                    refreshUploadProgress(itemUploadPercent);

                    if (itemUploadPercent < 100) {
                        mHandler.sendEmptyMessageDelayed(1004, 1000);
                    } else {
                        uploadProgressView.dismiss();
                        uploadProgressView = null;
                        // The event, toast and finish are moved onto the UI thread.
                        runOnUiThread(() -> {
                            EventBus.getDefault().post(new EventBean<>(7));
                            ToastUtil.showTextToast(this, getString(R.string.save_success));
                            finish();
                        });
                    }
                }
                , throwable -> {
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, throwable, this::reqSyncPercent);
                    }
                }
        );
    }


    //剪切音频，保存或跳转试听
    private void clipMusice(boolean is_save, String clipName) {
        // The loading dialog is hidden on every return path below.
        DialogUtils.showLoadingDialog(this, "剪切中~");
        float start = minRule;
        float end = maxRule;
        File file = new File(FileUtils.getAppPath(this, "audioClip"));
        if (!file.exists() && !file.mkdirs()) {
            DialogUtils.hideLoadingDialog();
            ToastUtil.showShort(getString(R.string.create_file_fail));
            return;
        }
        // Unlike shearAudio, the output keeps the source's extension: "new_" plus clipName plus
        // the extension helper's result.
        mOutputPath = FileUtils.getAppPath(this, "audioClip") + "new_" + clipName + FileUtils.getFileExtensionName(mAudio_url);
        File file1 = new File(mOutputPath);
        if (file1.exists()) {
            try {
                file1.delete();
                file1.createNewFile();
            } catch (IOException e) {
                BaseAppUtils.sentryMessage(e);
            }
        }

        // MusicUtil.clip takes milliseconds and returns whether the cut succeeded.
        boolean is_true = MusicUtil.clip(mAudio_url, mOutputPath, (int) start * 1000, (int) end * 1000);
        if (is_true) {
            DialogUtils.hideLoadingDialog();
            LogUtil.e("---------剪切后地址------->" + mOutputPath);
            // Saving reports the size to the server. A preview opens ClipRecordInfoActivity with
            // the clip path under "audio_url".
            if (is_save) {
                reqFileSize(mOutputPath);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("audio_url", mOutputPath);
                BaseAppUtils.startActivity(this, ClipRecordInfoActivity.class, bundle);
            }
        } else {
            DialogUtils.hideLoadingDialog();
            ToastUtil.showShort(getString(R.string.shear_fail));
        }
    }

    /**
     * The label time is in milliseconds. Integer division drops the remainder before widening, so
     * 12500 becomes 12.0.
     */
    @Override
    public void labelClick(int time) {
        float to = time / 1000;
        if (currTouchSB_L) {//当前拖动的是左边
            // The start is capped at the current end. With 10..40 selected and a label at 55000,
            // the call is setProgress(40, 40).
            rangeSeekBar.setProgress(Math.min(to, maxRule), maxRule);

        } else {
            // The end is kept at or after the current start. With 10..40 selected and a label at
            // 5000, the call is setProgress(10, 10).
            rangeSeekBar.setProgress(minRule, Math.max(to, minRule));
        }
    }

    @Override
    public void delLabelSuccess(Label label) {
    }

    /**
     * Back goes through doBack, so it returns RESULT_OK just like the title bar's back button.
     */
    @Override
    public void onBackPressed() {
        doBack();
    }

    private void doBack() {
        setResult(RESULT_OK);
        finish();
    }

}
