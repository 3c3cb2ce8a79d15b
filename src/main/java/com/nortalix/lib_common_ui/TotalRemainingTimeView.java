/*
 * Shows three progress indicators for common, file and realtime remaining time, all on a shared
 * 300-step scale where a full bar stands for 30 hours. Each constructor chains into init, which
 * inflates the layout and sets every maximum before setRemainingTime writes progress values.
 */
package com.nortalix.lib_common_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.lib_common_ui.databinding.RemainingTotalTimeViewLayoutBinding;

public class TotalRemainingTimeView extends FrameLayout {

    //时间类型 0 - 实时 1 - 本地文件 2 - 通用
    public static final int TIME_TYPE_REAL = 0;
    public static final int TIME_TYPE_FILE = 1;
    public static final int TIME_TYPE_COMM = 2;

    /**
     * Durations in seconds: 3 hours is 10800 and 30 hours is 108000.
     */
    public static final long TIME_3_HOUR = 60L * 60L * 3L;
    public static final long TIME_30_HOUR = 60L * 60L * 30L;

    private RemainingTotalTimeViewLayoutBinding mBinding;

    public TotalRemainingTimeView(@NonNull Context context) {
        this(context, null);
    }

    public TotalRemainingTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TotalRemainingTimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = RemainingTotalTimeViewLayoutBinding.inflate(inflater, this, true);
        mBinding.cpvCommon.setMax(300);
        mBinding.cpvFile.setMax(300);
        mBinding.cpvRealtime.setMax(300);
    }

    public void setRemainingTime(long comm, long file, long real) {

        //通用最小更新进度为1
        int commProgress = (int) (comm * 300 / TIME_30_HOUR);
        // Each input in seconds is scaled to 0..300 against 30 hours and then clamped to 1..300;
        // for example, 10800 seconds gives 10800*300/108000 = 30, 0 gives 1, and 200000 gives 555,
        // which is clamped to 300.
        mBinding.cpvCommon.setProgress( Math.max(1, Math.min(commProgress, 300)) );

        int fileProgress = (int) (file * 300 / TIME_30_HOUR);
        mBinding.cpvFile.setProgress( Math.max(1, Math.min(fileProgress, 300)) );

        int realProgress = (int) (real * 300 / TIME_30_HOUR);
        mBinding.cpvRealtime.setProgress( Math.max(1, Math.min(realProgress, 300)) );
    }

}
