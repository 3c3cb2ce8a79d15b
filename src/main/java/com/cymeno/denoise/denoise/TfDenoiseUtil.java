package com.cymeno.denoise.denoise;

import android.content.Context;

import com.cymeno.denoise.R;
import com.cymeno.denoise.util.LogUtil;
import com.cymeno.denoise.wav.WavFileHeader;
import com.cymeno.denoise.wav.WavUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Process-wide single instance that streams a WAV through TfWavReader, denoises each block with
 * TfInferenceUtil and writes a new WAV. isRunning allows one job at a time.
 */
public class TfDenoiseUtil {

    private boolean isDestroy;
    private static TfDenoiseUtil mInstance;
    private volatile boolean isRunning;
    private File mDestFile;
    private TfWavReader mTfWavReader;
    private IDenoiseListener iDenoiseListener;
    private TfInferenceUtil mTfInferenceUtil;
    private FileOutputStream mFileOutputStream;
    private DataOutputStream mDataOutputStream;
    private InputStream mInputStream;

    public static TfDenoiseUtil getInstance() {
        if (mInstance == null) {
            // 只有在实例为null时，才进行加锁操作，以提高性能
            synchronized (TfDenoiseUtil.class) {
                // 双重检查以确保单例模式的线程安全 第二个检查是为了防止在第一次检查之后、
                // 加锁之前，另一个线程已经创建了实例的情况。这种情况下，由于每一次加锁都是有开销的，因此需要进行第二次检查，以确认实例是否真的不存在，然后再进行创建。
                if (mInstance == null) {
                    mInstance = new TfDenoiseUtil();
                }
            }
        }
        return mInstance;
    }

    public void destroy() {
        isDestroy = true;
        if (mTfWavReader != null) {
            mTfWavReader.destroy();
        }
    }

    /**
     * Opens srcFile and hands it to the stream overload, then closes it after that call returns.
     */
    public void run(Context context, File srcFile, String destPath, IDenoiseListener listener) {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(srcFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtil.e("srcFile不存在：" + e.getLocalizedMessage());
            // Reported to this caller only, so a job that is running goes on.
            listener.onError(context.getString(R.string.de_aar_src_file_not_exist) + ": " + e.getLocalizedMessage());
            return;
        }
        run(context, inputStream, destPath, listener);

        try {
            // doClose may already have closed this stream; closing a FileInputStream again has no
            // effect.
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires a non-null stream, no job running, and a destPath whose parent directory exists.
     */
    public void run(Context context, InputStream inputStream, String destPath, IDenoiseListener listener) {
        // Claimed before the checks below; doClose clears it.
        boolean busy;
        synchronized (this) {
            busy = isRunning;
            isRunning = true;
        }
        if (busy) {
            listener.onError(context.getString(R.string.de_aar_denoise_running));
            return;
        }
        isDestroy = false;
        iDenoiseListener = listener;
        mInputStream = inputStream;
        if (inputStream == null) {
            doError(context.getString(R.string.de_aar_inputstream_null));
            return;
        }

        // Rejects paths that contain a backslash followed by a slash.
        if (destPath.contains("\\/")) {
            doError(context.getString(R.string.de_aar_dest_path_error) + ": " + destPath);
            return;
        }

        // The parent is everything before the last '/', for example "/a/b/out.wav" gives "/a/b". A
        // path with no '/' gives -1, and substring then throws StringIndexOutOfBoundsException.
        int i = destPath.lastIndexOf("/");
        String destPathFile = destPath.substring(0, i);
        File destFile = new File(destPathFile);
        if (!destFile.exists()) {
            doError(context.getString(R.string.de_aar_dest_father_error) + ": " + destPathFile);
            return;
        }

        mTfWavReader = new TfWavReader();
        mTfWavReader.read(context, inputStream, new TfWavReader.IWavReaderListener() {

            @Override
            public void onPrepare() {

                listener.onPrepare();

                // The output stream and the interpreters are opened here, before onHeader and
                // onProgress use them.
                mDestFile = new File(destPath);
                try {
                    mFileOutputStream = new FileOutputStream(mDestFile);
                    mDataOutputStream = new DataOutputStream(mFileOutputStream);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    LogUtil.e("打开文件流错误：" + e.getLocalizedMessage());
                    doError(e.getLocalizedMessage());
                    return;
                }

                mTfInferenceUtil = new TfInferenceUtil();
                mTfInferenceUtil.init(context);
            }

            @Override
            public void onHeader(WavFileHeader wavFileHeader) {
                if (!isRunning) return;
                try {
                    WavUtil.writeHeader(mDataOutputStream, wavFileHeader);
                    LogUtil.i("写入wav头部");
                } catch (IOException e) {
                    e.printStackTrace();

                    LogUtil.e("写入wav头文件错误：" + e.getLocalizedMessage());
                    doError(context.getString(R.string.de_aar_write_wav_head_error) + ": " + e.getLocalizedMessage());
                }
            }

            // Each call carries one block of samples. The denoised samples are written as 2-byte
            // values before progress is reported.
            @Override
            public void onProgress(short[] inAudio, long progress, long total) {
                if (!isRunning) return;
                try {
                    mTfInferenceUtil.execute(inAudio, new TfInferenceUtil.IDenoiseListener() {
                        @Override
                        public void onOutput(byte[] byteBuffer) {

                            try {
                                mDataOutputStream.write(byteBuffer);
                            } catch (IOException e) {
                                e.printStackTrace();

                                LogUtil.e("写入错误：" + e.getLocalizedMessage());
                                doError("DataOutputStream.write(): " + e.getLocalizedMessage());
                            }

                        }
                    });
                    listener.onProgress(progress, total);
                } catch (Exception e) {
                    e.printStackTrace();

                    LogUtil.e("推理出现错误：" + e.getLocalizedMessage());
                    if (isRunning) doError("inferenceUtil.execute(): " + e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(String msg) {
                if (!isRunning) return;
                doError(msg);
            }

            @Override
            public void onComplete() {

                // Streams are closed before notifying, so the output file is fully flushed when
                // onComplete runs.
                if (!isRunning) return;
                doClose();
                mDestFile = null;
                listener.onComplete();
            }
        });
    }

    /**
     * Reports the error first, then closes the streams and deletes any partial output file.
     */
    private void doError(String msg) {

        iDenoiseListener.onError(msg);

        doClose();
        if (mDestFile != null && mDestFile.exists() && mDestFile.isFile()) {
            mDestFile.delete();
        }
    }

    /**
     * Clears isRunning so a new job can start, closes output and input, and releases both
     * interpreters.
     */
    private void doClose() {
        isRunning = false;
        try {
            if (mDataOutputStream != null) mDataOutputStream.close();
            if (mFileOutputStream != null) mFileOutputStream.close();
            if (mInputStream != null) mInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (mTfInferenceUtil != null) mTfInferenceUtil.destroy();
    }

    public interface IDenoiseListener {

        void onPrepare();

        void onProgress(long progress, long total);

        void onError(String msg);

        void onComplete();
    }
}
