/*
 * Turns a recorded audio reference into a denoised file, and reuses a cached result when its flag
 * file shows that an earlier run finished. start gets a file name from the URL and checks the
 * cache in the app's denoise directory. It then hands the URL to CheckCanDenoise, whose callback
 * picks a route: a local file, a download, or iOS WAV preprocessing that falls back to a download.
 * Local files are typed by their audio track's MIME, so MP3 is decoded to WAV first while raw or
 * PCM audio goes straight to TfDenoiseUtil. Progress, errors and completion reach the listener
 * through the do* helpers, which post to the stored activity's UI thread and reset the shared run
 * state when a run ends.
 */
package com.nortalix.jvc.test.denoise;

import android.app.Activity;
import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import com.cymeno.denoise.denoise.TfDenoiseUtil;
import com.cymeno.denoise.mp3.MP3ToWavUtil;
import com.cymeno.denoise.util.ThreadPoolManager;
import com.nortalix.jvc.R;
import com.nortalix.jvc.util.wav.IOSWavManager2;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 根据录音信息中的文件编码进行解码并降噪
 * 调用方式：startByThread 或者 start（需要在子线程中）
 */
public class RecordInfoDenoiser {

    /**
     * Activity whose UI thread receives the listener callbacks; it is set at the start of each run
     * and cleared when the run completes or fails.
     */
    private Activity mActivity;
    /**
     * Marks a run in progress. It is read and written on the worker thread, in the UI-thread
     * runnable of doError and in destroy().
     */
    private volatile boolean isHandling;
    /**
     * Helpers are kept in fields so destroy() can stop whichever stage is running; each stage
     * creates a new instance when it begins.
     */
    private AudioDownloadUtil audioDownloadUtil;
    private IOSWavManager2 iosWavManager2;
    private MP3ToWavUtil mp3ToWavUtil;

    /**
     * doComplete, doError and destroy set this to null, so the next getInstance call builds a
     * fresh object.
     */
    private static RecordInfoDenoiser mInstance;

    // 降噪目录里存放两种文件
    private static final String DENOISE_DIR = "denoise";

    public static RecordInfoDenoiser getInstance() {
        if (mInstance == null) {
            mInstance = new RecordInfoDenoiser();
        }
        return mInstance;
    }

    /**
     * Stops the helpers that were created and the shared denoise engine, but only while a run is
     * in progress; when idle it only logs.
     */
    public void destroy() {
        if (isHandling) {

            // Cleared before the helpers are stopped, so any error they report afterwards is
            // swallowed by doError instead of reaching the listener.
            isHandling = false;
            if (iosWavManager2 != null) {
                iosWavManager2.destroy();
            }
            if (audioDownloadUtil != null) {
                audioDownloadUtil.destroy();
            }
            if (mp3ToWavUtil != null) {
                mp3ToWavUtil.destroy();
            }
            TfDenoiseUtil.getInstance().destroy();
            mInstance = null;
        }
        LogUtil.i("销毁降噪线程");
    }

    // 获取降噪后的音频目录
    private File getDenoiseDir(Context context) {
        // Denoised outputs and their .flag marker files both live here; mkdirs is called only when
        // the directory is missing.
        File dir = new File(FileUtils.getAppPath(context).toString(), DENOISE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private File getDenoiseFlagFile(Context context, File denoiseFile) {
        // The marker for output name x is x.flag in the same directory, for example song.mp3 gives
        // song.mp3.flag.
        File flagFile = new File(getDenoiseDir(context), denoiseFile.getName() + ".flag");
        return flagFile;
    }

    /**
     * Wraps start in a pool task; the listener still receives its calls on the activity's UI
     * thread.
     */
    public void startByThread(Activity ac, String audioUrl, IDeniserListener listener) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                start(ac, audioUrl, listener);
            }
        });
    }

    /**
     * The stages chain through callbacks, so this method can return before the run ends; the
     * result arrives only through the listener.
     */
    public void start(Activity ac, String audioUrl, IDeniserListener listener) {
        mActivity = ac;
        // onPrepare is posted before the busy check, so a rejected second call still gets
        // onPrepare but nothing after it.
        doPrepare(listener);

        // The check and the set happen under the instance lock, so two threads calling start
        // together cannot both pass.
        synchronized (this) {
            if (isHandling) {
                LogUtil.e("正在降噪中，不能再次调用");
                return;
            }
            isHandling = true;
        }
        // 获取音频文件名
        String fileName;
        // A name that cannot be parsed ends the run with an error, because that name keys both the
        // cached output and its flag.
        try {
            fileName = UrlUtil.getFileNameFromUrl(audioUrl);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("解析文件名失败：" + audioUrl);
            doError(ac.getString(R.string.denoise_parse_file_name_error) + ": " + e.getLocalizedMessage(), listener);
            return;
        }
        // 根据文件名进行降噪判断
        // 1.降噪文件存在且完成标识为1，直接返回文件地址
        // 2.否则检查音频能否降噪
        //   2.1 本地文件直接判断类型，mp3先解码，pcm直接降噪，完成后保存标识
        //   2.2 非本地文件先下载，再按本地文件处理
        //   2.3 ios wav 先预处理再降噪，预处理失败则下载

        File denoiseDirLocal = getDenoiseDir(ac);
        // The output reuses the source file name, so the same URL always maps to the same cache
        // entry.
        File denoiseFile = new File(denoiseDirLocal, fileName);
        // The output file alone is not enough: the flag must read 1, and it is written only after
        // denoising completes.
        if (denoiseFile.exists() && readDenoiseFlag(ac, denoiseFile)) {
            LogUtil.i("本地有对应的降噪文件：" + denoiseFile.getAbsolutePath());
            doComplete(denoiseFile, listener);
            return;
        }

        CheckCanDenoise checkCanDenoise = new CheckCanDenoise();
        checkCanDenoise.start(ac, audioUrl, new CheckCanDenoise.ICheckDenoiseListener() {
            @Override
            public void onSuccess(boolean needLocalFile) {
                // When true, audioUrl is used as a local path and read directly; otherwise it is
                // downloaded first.
                if (needLocalFile) {
                    localFileDenoise(ac, new File(audioUrl), denoiseFile, audioUrl, listener);
                } else {
                    // 下载
                    download(ac, denoiseFile, audioUrl, listener);
                }
            }

            @Override
            public void onSuccessIosWav(boolean needOnlineFile) {
                // Stored in the field so destroy() can stop the preprocessing.
                iosWavManager2 = new IOSWavManager2();
                iosWavManager2.handle(ac, false, audioUrl, true, new IOSWavManager2.IIOSWavCallback() {
                    @Override
                    public void onPrepare() {
                        LogUtil.i("准备处理 ios wav");
                    }

                    @Override
                    public void onProgress(String title, long progress, long total) {
                        doProgress(title, progress, total, listener);
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed preprocess falls back to downloading the original and handling
                        // it as a local file.
                        LogUtil.e(msg);
                        // ios wav 处理失败，直接下载
                        download(ac, denoiseFile, audioUrl, listener);
                    }

                    // The preprocessed file goes straight to denoising and skips the MIME check.
                    @Override
                    public void onComplete(File file) {
                        // 降噪
                        denoise(ac, file, denoiseFile, listener);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                LogUtil.e(msg);
                // The checker's own message is only logged; the listener gets the generic
                // unsupported-type text.
                doError(ac.getString(R.string.denoise_nonsupport_audio_type), listener);
            }
        });
    }

    /**
     * Dispatches on the audio MIME: audio/mpeg is decoded before denoising, audio/raw and
     * audio/pcm are denoised as they are, and any other type is reported as unsupported.
     */
    private void localFileDenoise(Activity ac, File audioFile, File denoiseFile, String audioUrl, IDeniserListener listener) {
        try {
            String type = readAudioMime(audioFile);
            LogUtil.i("文件类型：" + type);
            if (type.equals("audio/mpeg")) {
                // 解码
                mp3decode(ac, audioFile.getAbsolutePath(), denoiseFile, audioUrl, listener);
            } else if (type.equals("audio/raw") || type.equals("audio/pcm")) {
                // 降噪
                denoise(ac, audioFile, denoiseFile, listener);
            } else {
                doError(ac.getString(R.string.denoise_nonsupport_audio_type) + ": " + type, listener);
            }
        } catch (Exception e) {
            // Any failure while reading the type becomes an unsupported-type error carrying the
            // exception message.
            e.printStackTrace();
            LogUtil.e(e.getLocalizedMessage());
            doError(ac.getString(R.string.denoise_nonsupport_audio_type) + ": " + e.getLocalizedMessage(), listener);
        }
    }

    // 下载
    private void download(Activity ac, File denoiseFile, String audioUrl, IDeniserListener listener) {
        // A new downloader for each call; the field lets destroy() stop it.
        audioDownloadUtil = new AudioDownloadUtil();
        audioDownloadUtil.start(ac, audioUrl, new AudioDownloadUtil.IAudioDownloadListener() {
            @Override
            public void onPrepare() {
                LogUtil.i("准备下载音频文件");
            }

            @Override
            public void onError(String msg) {
                doError(msg, listener);
            }

            // The downloaded copy goes through the same MIME dispatch as a local file, and keeps
            // the cache name taken from audioUrl.
            @Override
            public void onComplete(File file) {
                // 本地文件降噪
                localFileDenoise(ac, file, denoiseFile, audioUrl, listener);
            }

            @Override
            public void onProgress(long progress, long total) {
                doProgress(ac.getString(R.string.denoise_download_running), progress, total, listener);
            }
        });
    }

    /**
     * Returns the MIME of the last track whose MIME starts with audio, or null when none does. For
     * example, tracks video/avc then audio/mpeg give audio/mpeg.
     */
    private String readAudioMime(File audioFile) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        String type = null;
        try {
            extractor.setDataSource(audioFile.getAbsolutePath());
            for (int i = 0; i< extractor.getTrackCount(); i++) {
                MediaFormat mediaFormat = extractor.getTrackFormat(i);
                String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("audio")) {
                    type = mime;
                }
            }
        } finally {
            // Released in finally, so the extractor's native resources are freed even when
            // setDataSource throws.
            extractor.release();
        }
        return type;
    }

    private void mp3decode(Activity ac, String audioPath, File denoiseFile, String audioUrl, IDeniserListener listener) {
        // Decoded WAV files go to a separate mp3 directory under the app path, so they do not
        // collide with the denoised output of the same name.
        File dir = new File(FileUtils.getAppPath(ac).toString(), "mp3");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        try {
            String fileName = UrlUtil.getFileNameFromUrl(audioUrl);
            File wavFile = new File(dir, fileName);

            mp3ToWavUtil = new MP3ToWavUtil();
            mp3ToWavUtil.start(ac, audioPath, wavFile.getAbsolutePath(), new MP3ToWavUtil.IMP3Callback() {
                @Override
                public void onPrepare() {
                    LogUtil.i("准备解析mp3");
                }

                @Override
                public void onProgress(long progress, long total) {
                    doProgress(ac.getString(R.string.denoise_decode_running), progress, total, listener);
                }

                @Override public void onError(String msg) {
                    doError(msg, listener);
                }

                // The decoded file, not the original MP3, is what the denoiser reads.
                @Override public void onComplete(File file) {
                    LogUtil.i("mp3解析完成");
                    // 降噪
                    denoise(ac, file, denoiseFile, listener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getLocalizedMessage());
            doError(ac.getString(R.string.denoise_decode_mp3_error) + ": " + e.getLocalizedMessage(), listener);
        }
    }

    private void denoise(Activity ac, File pcmFile, File denoiseFile, IDeniserListener listener) {
        // Writes its result to the cache path chosen in start.
        TfDenoiseUtil.getInstance().run(ac, pcmFile, denoiseFile.getAbsolutePath(), new TfDenoiseUtil.IDenoiseListener() {
            @Override public void onPrepare() {
                LogUtil.i("准备降噪");
            }
            @Override public void onProgress(long progress, long total) {
                doProgress(ac.getString(R.string.denoise_denoise_running), progress, total, listener);
            }
            @Override public void onError(String msg) {
                doError(msg, listener);
            }
            // The flag is written before completion is reported, so the next start for the same
            // URL finds a complete cache entry.
            @Override public void onComplete() {
                // 降噪完成
                // 保存完成标识
                writeDenoideFlag(ac, denoiseFile);
                doComplete(denoiseFile, listener);
            }
        });
    }

    private void doPrepare(IDeniserListener iDeniserListener) {
        // Callbacks are dropped when no activity is stored or when it is finishing or destroyed.
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    iDeniserListener.onPrepare();
                }
            });
        }
    }

    private void doProgress(String title, long progress, long total, IDeniserListener iDeniserListener) {
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    iDeniserListener.onProgress(title, progress, total);
                }
            });
        }
    }

    /**
     * Resets the run state after posting, so the object can accept a new start; the posted
     * runnable captures file and listener, not mActivity.
     */
    private void doComplete(File file, IDeniserListener iDeniserListener) {
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    iDeniserListener.onComplete(file);
                }
            });
        }
        mActivity = null;
        isHandling = false;
        mInstance = null;
    }

    /**
     * Unlike doComplete, isHandling is cleared inside the posted runnable after it decides whether
     * to report. If destroy() already cleared it, the error stays silent.
     */
    private void doError(String message, IDeniserListener iDeniserListener) {
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isHandling) {
                        // 检测是否主动取消，如果主动取消就不显示错误
                        iDeniserListener.onError(message);
                    }
                    isHandling = false;
                }
            });
        }
        mActivity = null;
        mInstance = null;
    }

    /**
     * Returns true only when the flag file's first line is exactly 1; a missing, empty or
     * unreadable flag counts as not denoised.
     */
    private boolean readDenoiseFlag(Context context, File denoiseFile) {
        File flagFile = getDenoiseFlagFile(context, denoiseFile);
        boolean isDenoised = false;
        if (flagFile.exists() && flagFile.isFile()) {
            try {
                FileInputStream fis = new FileInputStream(flagFile);
                InputStreamReader inputStreamReader = new InputStreamReader(fis);
                BufferedReader reader = new BufferedReader(inputStreamReader);
                String line = reader.readLine();
                fis.close();
                if (!TextUtils.isEmpty(line) && line.equals("1")) {
                    isDenoised = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.e(e.getLocalizedMessage());
            }
        }
        LogUtil.i("是否处理过降噪：" + isDenoised);
        return isDenoised;
    }

    /**
     * Replaces any old flag with a file holding just 1. A write failure is only logged, so the
     * output is processed again on the next start.
     */
    private void writeDenoideFlag(Context context, File denoiseFile) {
        File flagFile = getDenoiseFlagFile(context, denoiseFile);
        try {
            if (flagFile.exists() && flagFile.isFile()) {
                flagFile.delete();
            }
            FileWriter writer = new FileWriter(flagFile, false);
            writer.write("1");
            writer.close();
            LogUtil.i("保存降噪完成标记：" + flagFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e(e.getLocalizedMessage());
        }
    }

    /**
     * Calls arrive on the activity's UI thread. The onProgress title names the stage, such as
     * download, decode or denoise, or whatever the iOS WAV handler passes.
     */
    public interface IDeniserListener {
        void onPrepare();
        void onProgress(String title, long progress, long total);
        void onError(String message);
        void onComplete(File file);
    }
}
