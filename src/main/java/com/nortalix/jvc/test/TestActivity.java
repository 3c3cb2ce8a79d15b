/*
 * A test screen that fetches information from the server when the button is pressed and logs the
 * result, offering a retry when the request fails. On creation it registers itself with AppManager
 * and adds a transcription listener that only writes to the log. The helpers for the log and
 * progress views post their text through runOnUiThread, so they can be called from any thread. The
 * log text builds up in a shared StringBuilder that each button press resets to null.
 */
package com.nortalix.jvc.test;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.common.http.Api;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.util.AppUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.test.rx.RxUtils;
import com.nortalix.jvc.test.trans.TranscribeModel;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.CitySelect.util.GsonUtil;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.concurrent.TimeoutException;

public class TestActivity extends AppCompatActivity {
    private Button btn_start;
    private TextView tv_progress;
    private TextView tv_log;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        AppManager.getAppManager().addActivity(this);

        btn_start = findViewById(R.id.btn_start);
        tv_progress = findViewById(R.id.tv_progress);
        tv_log = findViewById(R.id.tv_log);

        // Setting the builder to null makes the next showLog start a new log, so text from an
        // earlier run does not carry over into the cleared view.
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stringBuilder = null;
                tv_log.setText("");
                tv_progress.setText("");
                requestInformation();
            }
        });

        // Each callback that logs calls audioInfo.getId(), so the model must pass a non-null
        // AudioInfo to those callbacks.
        TranscribeModel.getInstance().addTranscribeListener(new TranscribeModel.ITranscribeListener() {
            @Override
            public void onStart(AudioInfo audioInfo) {
            }

            @Override
            public void onTranProgress(AudioInfo audioInfo, int second) {
                LogUtil.i("onProgress: audioInfo=" + audioInfo.getId() + ", progress=" + second);
            }

            @Override
            public void onError(String type, AudioInfo audioInfo, Object data) {
                LogUtil.e("onError: audioInfo=" + audioInfo.getId() + ", error=" + data);
            }

            @Override
            public void onTransComplete(AudioInfo audioInfo) {
                LogUtil.i("onComplete: audioInfo=" + audioInfo.getId());
            }

            @Override
            public void onCloudComplete(AudioInfo audioInfo) {

            }

            @Override
            public void onCloudProgress(AudioInfo audioInfo, int progress) {
            }

            @Override
            public void onAllComplete() {
                LogUtil.i("onAllComplete: 全部转写完了");
            }
        });
    }

    /**
     * nextInt(100) gives an id from 0 to 99, for example 42, which is set on a new AudioInfo and
     * written to the log.
     */
    private void makeRandomAudioInfo() {
        Random random = new Random();
        int id = random.nextInt(100);

        AudioInfo audioInfo = new AudioInfo();
        audioInfo.setId(id);

        LogUtil.i("准备开始：id=" + id);
    }

    /**
     * The file is opened in append mode and no newline is written, so after three calls it is read
     * back as the single line "zbwzbwzbw".
     */
    private void appendProgressFile() {
        File file = new File(getExternalFilesDir(null), "zbw-progress.txt");

        try {
            FileWriter fw = new FileWriter(file, true);
            fw.write("zbw");
            fw.close();

            // The writer has already been closed at this point, so its buffered text is on disk
            // before the file is read back.
            InputStream instream = new FileInputStream(file);
            InputStreamReader inputreader = new InputStreamReader(instream);
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line;

            //分行读取
            while ((line = buffreader.readLine()) != null) {
                LogUtil.i("zbw 读取：" + line);
            }

            instream.close();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e(e.getLocalizedMessage());
        }
    }

    /**
     * Passing a TimeoutException through the global error handler triggers the handler's timeout
     * reaction without making a real request.
     */
    private void showTimeoutError() {
        Observable.error(new TimeoutException(""))
                .compose(RxUtils.handleGlobalError(this))
                .subscribe();
    }


    /**
     * Each call creates a new Api bound to this activity, and a successful result is logged as
     * JSON.
     */
    private void requestInformation() {
        Api api = new Api(this);
        api.information()
                .subscribe(information -> {
                    LogUtil.i("完成:"+ GsonUtil.getString(information));
                }, throwable -> {
                    LogUtil.e("zbw异常："+throwable.getClass().getName());
                    // The retry action calls requestInformation again, issuing a fresh request each time.
                    AppUtils.show(this, throwable, () -> requestInformation());
                });
    }

    private StringBuilder stringBuilder;

    /**
     * The builder keeps every line. The Runnable reads it only when it runs, so any lines appended
     * before then also appear in that update.
     */
    private void showLog(String str) {
        if (stringBuilder == null) {
            stringBuilder = new StringBuilder();
        }
        stringBuilder.append(str).append("\n");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_log.setText(stringBuilder.toString());
            }
        });
    }

    /**
     * The parameter is final so that the anonymous Runnable can capture it.
     */
    private void showProgress(final String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_progress.setText(str);
            }
        });
    }
}
