// Stand-in for DataEncodeThread of the MP3 recorder library (com.czt.mp3recorder, in GSYRecordWave; not served).
package com.czt.mp3recorder;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.czt.mp3recorder.util.LameUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Encodes the recorded blocks with LameUtil and appends them to the file as they come (the library keeps up with
 * the recorder on a device; the host's recorder sends no periodic notifications); a stop message encodes what is
 * left, flushes and closes.
 */
public class DataEncodeThread extends HandlerThread implements AudioRecord.OnRecordPositionUpdateListener {
    private static final int PROCESS_STOP = 1;
    private static final int PROCESS_ERROR = 2;
    private static final int PROCESS_DATA = 3;

    private Handler mHandler;
    private final FileOutputStream mFileOutputStream;
    private final byte[] mMp3Buffer;
    private final List<short[]> mTasks = Collections.synchronizedList(new ArrayList<>());

    public DataEncodeThread(File file, int bufferSize) throws FileNotFoundException {
        super("DataEncodeThread");
        mFileOutputStream = new FileOutputStream(file);
        mMp3Buffer = new byte[(int) (7200 + (bufferSize * 2 * 1.25))];
    }

    @Override
    public synchronized void start() {
        super.start();
        mHandler = new Handler(getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == PROCESS_DATA) {
                    processData();
                    return;
                }
                if (msg.what == PROCESS_STOP) {
                    while (processData() > 0) {
                        // encode every block still queued
                    }
                }
                flushAndRelease();
                getLooper().quit();
            }
        };
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void addTask(short[] rawData, int readSize) {
        mTasks.add(Arrays.copyOf(rawData, readSize));
        mHandler.sendEmptyMessage(PROCESS_DATA);
    }

    public void sendStopMessage() {
        mHandler.sendEmptyMessage(PROCESS_STOP);
    }

    public void sendErrorMessage() {
        mHandler.sendEmptyMessage(PROCESS_ERROR);
    }

    @Override
    public void onMarkerReached(AudioRecord recorder) {
    }

    @Override
    public void onPeriodicNotification(AudioRecord recorder) {
        processData();
    }

    private int processData() {
        if (mTasks.isEmpty()) {
            return 0;
        }
        short[] data = mTasks.remove(0);
        int encoded = LameUtil.encode(data, data, data.length, mMp3Buffer);
        if (encoded > 0) {
            try {
                mFileOutputStream.write(mMp3Buffer, 0, encoded);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data.length;
    }

    private void flushAndRelease() {
        int flushed = LameUtil.flush(mMp3Buffer);
        try {
            if (flushed > 0) {
                mFileOutputStream.write(mMp3Buffer, 0, flushed);
            }
            mFileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LameUtil.close();
    }
}
