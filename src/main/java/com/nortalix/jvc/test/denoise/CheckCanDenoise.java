/*
 * Decides whether an audio source can be denoised and reports the result through
 * ICheckDenoiseListener. A url that contains "http" is first downloaded into a cache file, and any
 * other url is used as a local path. A file larger than 4096 bytes has its header parsed first: a
 * "JUNK" tag selects the iOS WAV check, while a plain RIFF/WAVE header at 16000 Hz is accepted
 * directly. If the header does not settle the case, MediaExtractor looks at the first audio
 * track's mime type and sample rate. Every outcome goes through doError or one of the doSuccess
 * methods, and each of these then calls deleteFile.
 */
package com.nortalix.jvc.test.denoise;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import com.cymeno.denoise.wav.WavFileHeader;
import com.nortalix.jvc.R;
import com.nortalix.jvc.util.wav.IOSWavManager2;
import com.nortalix.lib_base.download.DownloadPieceUtil;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class CheckCanDenoise {
    //音频采样率
    private final static int SUPPORT_SAMPLE_RATE = 16000;
    /**
     * In the WAV header, byte rate is sample rate × channels × bytes per sample, so 16000 Hz mono
     * 16-bit PCM gives 16000 × 1 × 2 = 32000.
     */
    private final static int SUPPORT_BYTE_RATE = 32000;
    //目标文件路径
    private File mTargetFile = null;
    //检测降噪回调
    private ICheckDenoiseListener iCheckDenoiseListener;
    //判断用的是不是本地文件
    private boolean mIsLocalFile;
    //最后是否删除文件
    private boolean mIsDeleteFile;
    //wav文件开头
    public String DEFAULT_CHUNK1ID = "fmt ";
    /**
     * These are compared against the WavFileHeader fields that the plain-WAV check reads.
     */
    public String DEFAULT_CHUNKID = "RIFF";
    public String DEFAULT_WAV_FORMAT = "WAVE";

    //开始检测文件是否可以降噪
    public void start(Context context, String url, ICheckDenoiseListener iCheckDenoiseListener) {
        this.iCheckDenoiseListener = iCheckDenoiseListener;

        //如果是本地文件
        if (!url.contains("http")) {
            // A local file is marked as not to be deleted, so deleteFile leaves it in place.
            mTargetFile = new File(url);
            mIsLocalFile = true;
            mIsDeleteFile = false;
        }
        //联网文件，先下载然后拉到缓存里面
        else {
            //先下载内容
            DownloadPieceUtil downloadPieceUtil = new DownloadPieceUtil();
            LogUtil.i("先下载一个小片段");
            // The download lands in the external cache, or the internal cache when that is
            // unavailable, under a timestamped name and is removed by deleteFile once an outcome
            // is reported.
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir == null) {
                cacheDir = context.getCacheDir();
            }
            // A null or missing result is handled at the existence check below, which reports the
            // download error.
            mTargetFile = downloadPieceUtil.start(url, cacheDir.getAbsolutePath(),
                    System.currentTimeMillis() + "_check.temp");
            mIsLocalFile = false;
            mIsDeleteFile = true;
        }

        // checkIos stays true until the header check reports an outcome, and while it is true the
        // MediaExtractor check runs next.
        if (mTargetFile != null && mTargetFile.exists()) {
            //至此文件下载完成
            LogUtil.i("下载完成：" + mTargetFile.getAbsolutePath());

            //首先判定是不是ios的wav
            boolean checkIos = true;

            //要求必须>4096
            if (FileUtils.getFileSize(mTargetFile.getAbsolutePath()) > 4096) {
                LogUtil.i("尺寸大于4096");

                FileInputStream stream = null;

                try {
                    stream = new FileInputStream(mTargetFile);
                    WavFileHeader header = new WavFileHeader();
                    // The tag is read from the start of the stream, and readIOSHeaderRest2
                    // continues from the position where this call stopped, so these two calls must
                    // use the same stream in this order.
                    String tag = IOSWavManager2.readIOSHeaderTag2(header, stream);
                    //数据流
                    if (!TextUtils.isEmpty(tag) && tag.equals("JUNK")) {
                        LogUtil.i("是ios的wav");

                        //其次判断ios的头文件
                        IOSWavManager2.readIOSHeaderRest2(header, stream);

                        // The stream is closed here and again in finally, where a second close
                        // does no harm.
                        stream.close();

                        int sampleRate = header.mSampleRate;
                        int byteRate = header.mByteRate;

                        //判断采样率
                        if (sampleRate == SUPPORT_SAMPLE_RATE && byteRate == SUPPORT_BYTE_RATE) {
                            doSuccessIosWav();
                        } else {
                            doError("ios-wav的采样率或者比特率不支持降噪");
                        }

                        checkIos = false;
                    }
                    //不是数据流，判定是不是普通的wav
                    else {
                        // All four fields must match, for example "fmt ", "WAVE", "RIFF" and
                        // 16000. Byte rate is not checked on this path. If any field differs,
                        // checkIos stays true and the extractor decides.
                        if (tag.equals(DEFAULT_CHUNK1ID)
                                && header.mFormat.equals(DEFAULT_WAV_FORMAT)
                                && header.mChunkID.equals(DEFAULT_CHUNKID)
                                && header.mSampleRate == SUPPORT_SAMPLE_RATE) {
                            doSuccessWav();
                            checkIos = false;
                        }

                        LogUtil.i("不是ios的wav, 接下来判定mime type");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e(e.getLocalizedMessage());
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            //如果该音频文件是wav,或者mp3
            if (checkIos) {
                MediaExtractor extractor = new MediaExtractor();

                try {
                    extractor.setDataSource(mTargetFile.getAbsolutePath());
                    MediaFormat mediaFormat = null;
                    String mime = null;
                    // Only the first track whose mime type starts with "audio" is used. Any later
                    // tracks are ignored.
                    for (int i = 0; i < extractor.getTrackCount(); i++) {
                        MediaFormat format = extractor.getTrackFormat(i);
                        mime = format.getString(MediaFormat.KEY_MIME);
                        if (mime.startsWith("audio")) {
                            mediaFormat = format;
                            break;
                        }
                    }

                    // When no track is audio, mime still holds the last track's type, but the null
                    // format stops the check here.
                    if (mediaFormat == null) {
                        doError("没有获取到mediaFormat");
                        return;
                    }

                    //检测格式
                    if (mime.equals(MediaFormat.MIMETYPE_AUDIO_MPEG)
                            || mime.equals(MediaFormat.MIMETYPE_AUDIO_RAW)) {

                        //判定采样率
                        int sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        LogUtil.i("sampleRate:" + sampleRate);

                        // For example, a 44100 Hz mp3 fails here even though its format is
                        // accepted.
                        if (sampleRate != SUPPORT_SAMPLE_RATE) {
                            doError("音频采样率不支持降噪");
                            return;
                        }

                        //如果是mp3
                        if (mime.equals(MediaFormat.MIMETYPE_AUDIO_MPEG)) {
                            doSuccessMp3();
                            return;
                        }

                        //如果是wav
                        doSuccessWav();
                    }
                    //失败
                    else {
                        doError("不支持的降噪格式："+mime);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    doError("获取mime异常："+e.getLocalizedMessage());
                } finally {
                    // The release in finally also runs when the early returns above leave the
                    // block.
                    extractor.release();
                }

                return;
            }
        }
        //下载出错
        else {
            // Reached when the download returned null or the local path does not exist.
            doError(context.getString(R.string.denoise_download_error));
        }
    }


    //不能降噪
    private void doError(String message) {
        // A null listener is skipped, but the temporary file is still removed.
        if (iCheckDenoiseListener != null) iCheckDenoiseListener.onError(message);
        deleteFile();
    }

    //是mp3，可以降噪
    private void doSuccessMp3() {
        if (iCheckDenoiseListener != null) iCheckDenoiseListener.onSuccess(mIsLocalFile);
        deleteFile();
    }

    //是wav，可以降噪
    private void doSuccessWav() {
        if (iCheckDenoiseListener != null) iCheckDenoiseListener.onSuccess(mIsLocalFile);
        deleteFile();
    }

    //是iosWav, 可以降噪
    private void doSuccessIosWav() {
        if (iCheckDenoiseListener != null) iCheckDenoiseListener.onSuccessIosWav(mIsLocalFile);
        deleteFile();
    }

    //最后删除文件
    private void deleteFile() {
        // Only downloaded temporary files are deleted, because mIsDeleteFile is true only on the
        // download branch.
        if (mIsDeleteFile && mTargetFile != null && mTargetFile.exists() && mTargetFile.isFile()) {
            mTargetFile.delete();
        }
    }

    /**
     * isLocalFile tells the caller whether the url was a local path or was downloaded.
     */
    public interface ICheckDenoiseListener {
        void onSuccess(boolean isLocalFile);     //mp3以及wav都可以降噪

        void onSuccessIosWav(boolean isLocalFile);       //ios wav可以降噪

        void onError(String message);       //不能降噪
    }
}
