package com.cymeno.denoise;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cymeno.denoise.denoise.TfDenoiseUtil;
import com.cymeno.denoise.mp3.MP3ToWavUtil;
import com.cymeno.denoise.util.LogUtil;
import com.cymeno.denoise.util.ThreadPoolManager;

import java.io.File;

public class MainActivity extends AppCompatActivity {

    private Button btn_test;
    private TextView tv_log;
    private TextView tv_progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btn_test = findViewById(R.id.btn_test);
        tv_progress = findViewById(R.id.tv_progress);
        tv_log = findViewById(R.id.tv_log);

        btn_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_log.setText("");
                denoiseTestWav();
            }
        });
    }

    /**
     * Runs off the UI thread, so listener callbacks arrive on a pool thread; showLog and
     * showProgress post to the UI thread for that reason.
     */
    private void denoiseTestWav() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String src = "/storage/emulated/0/Android/data/com.cymeno.denoise/files/test.wav";
                startDenoise(new File(src));
            }
        });
    }


    /**
     * Decodes the source to a WAV in the app files directory, then starts denoising that WAV from
     * onComplete.
     */
    private void decodeAndDenoise() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(getExternalFilesDir(null), "mp3_2_pcm.wav");
                String srcMp3File = "/storage/emulated/0/Android/data/com.cymeno.denoise/files/test.wav";
                new MP3ToWavUtil().start(MainActivity.this, srcMp3File, file.getAbsolutePath(), new MP3ToWavUtil.IMP3Callback() {
                    @Override
                    public void onPrepare() {
                        showLog("开始解码");
                    }

                    @Override
                    public void onProgress(long progress, long total) {
                        showProgress("解码进度：" + progress + "/" + total);
                    }

                    @Override
                    public void onError(String msg) {
                        showLog(msg);
                    }

                    @Override
                    public void onComplete(File wavFile) {
                        LogUtil.i("解码完成：" + wavFile.getAbsolutePath());
                        showLog("解码完成：\n" + wavFile.getAbsolutePath());

                        startDenoise(wavFile);
                    }
                });
            }
        });
    }

    private void startDenoise(File wavFile) {
        // The timestamp gives each run its own file, so earlier outputs are not overwritten.
        File destFile = new File(getExternalFilesDir(null), "denoise_" + System.currentTimeMillis() + ".wav");
        TfDenoiseUtil.getInstance().run(this, wavFile, destFile.getAbsolutePath(), new TfDenoiseUtil.IDenoiseListener() {
            @Override
            public void onPrepare() {
                showLog("开始降噪");
            }

            @Override
            public void onProgress(long progress, long total) {
                showProgress("降噪进度：" + progress + "/" + total);
            }

            @Override
            public void onError(String msg) {
                showLog(msg);
            }

            @Override
            public void onComplete() {
                showLog("降噪完成: \n" + destFile.getAbsolutePath());
            }
        });
    }

    /**
     * Created on the first log and keeps every line appended since then; the whole text is set on
     * the view each time.
     */
    private StringBuilder stringBuilder;

    private void showLog(final String log) {
        // Views may only be changed on the main thread, and callers run on pool threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (stringBuilder == null) {
                    stringBuilder = new StringBuilder();
                }

                stringBuilder.append(log).append("\n");
                tv_log.setText(stringBuilder.toString());
            }
        });
    }

    private void showProgress(final String log) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_progress.setText(log);
            }
        });
    }

    private void testios() {
    }
}
