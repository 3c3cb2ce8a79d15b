/*
 * A floating time indicator that follows a vertical seek bar. changeProgress moves the inflated
 * layout down by a top padding proportional to progress over mMax and shows the time. When asked
 * to, it turns the background yellow if progress lies within 1500 of any mark, vibrating once when
 * it enters that range. setMax must be given a non-zero value before changeProgress runs.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.nortalix.common.model.MarkListBean;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.VerticalSeekBarFloatViewLayoutBinding;
import com.nortalix.lib_base.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class VerticalSeekBarFloatView extends FrameLayout {
    private VerticalSeekBarFloatViewLayoutBinding mBinding;
    private Context mContext;
    /**
     * True while the last colour check was inside a mark's range; it stops repeated vibration
     * while the thumb stays there.
     */
    private boolean mHasMagnetic;
    private List<MarkListBean> mMarkList = new ArrayList<>();
    private int mMax;
    /**
     * Measured lazily on the first changeProgress as the height minus 32dp, then kept for later
     * calls.
     */
    private int mTotalHeight;

    /**
     * -1 means the last colour check found no mark in range.
     */
    private int mCurrentMark = -1;

    public VerticalSeekBarFloatView(@NonNull Context context) {
        this(context, null);
    }

    public VerticalSeekBarFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBarFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // In the layout editor nothing is inflated and mBinding stays null.
        if (isInEditMode()) return;
        mContext = context;
        mBinding = VerticalSeekBarFloatViewLayoutBinding.inflate(LayoutInflater.from(context),
                this, true);
    }

    public void changeProgress(int progress, boolean updateColor) {
        if (mTotalHeight == 0) {
            mTotalHeight = getHeight() - SizeUtils.dp2px(32);
        }
        // Long arithmetic keeps progress times height from overflowing int. For example, progress
        // 60000, height 1000 and max 240000 give 250px. A zero mMax throws ArithmeticException.
        Long translationY = 1L * progress * mTotalHeight / mMax;
        mBinding.getRoot().setPadding(0, translationY.intValue(), 0, 0);
        // Progress is divided by 1000 with truncation before formatting, so 61500 becomes 61.
        mBinding.tvSeekbarIndicator.setText(DateUtil.numberToTimeWithCheck(progress / 1000));
        if (updateColor) {
            // Mark checks, vibration and mCurrentMark updates happen only on calls with
            // updateColor true.
            mBinding.tvSeekbarIndicator.setBackgroundResource(isWithinMarkTime(progress) ? R.drawable.ic_mark_indicator_yellow : R.drawable.ic_mark_indicator_black);
        }
    }

    public void setMax(int max) {
        mMax = max;
    }

    public void setMarkList(List<MarkListBean> markList) {
        // The caller's list is stored as-is, so later changes to it affect the checks, and null
        // would fail the loop.
        mMarkList = markList;
    }

    //当前滑块的时间是否在任意一个标记的时间点范围内
    private boolean isWithinMarkTime(int progress) {
        // The first mark in range wins: with progress 10000 and marks at 9000 and 11000, both lie
        // within 1500, and 9000 is chosen if it comes first.
        for (MarkListBean markBean : this.mMarkList) {
            int markPosition = markBean.getMarkTime();
            int positionRange = 1500;
            //判断当前范围内是否有标记
            boolean withInMarkTime = Math.abs(progress - markPosition) <= positionRange;
            if (withInMarkTime) {
                // Vibration fires only on the step into range; moving from one mark's range
                // straight into another's does not vibrate again.
                if (!mHasMagnetic) {
                    Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator.hasVibrator()) {
                        // VibrationEffect is used from API 26, and older devices use the plain 20
                        // ms duration overload.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(20);
                        }
                    }
                }
                mCurrentMark = markPosition;
                mHasMagnetic = true;
                return true;
            }
        }
        // Clearing the flag lets the next entry into a mark's range vibrate again.
        mCurrentMark = -1;
        mHasMagnetic = false;
        return false;
    }

    /**
     * Returns the mark time found by the last colour check, or -1 if none was in range.
     */
    public int currentTouchedMarkTime() {
        return mCurrentMark;
    }
}
