/*
 * Declares the typed view holder for the activity_record_info layout: one final field for each
 * view with an id, plus a bindable click-listener property. A concrete subclass supplies the views
 * in constructor order and implements setClickListener. Callers normally get an instance from the
 * static inflate and bind factories, which all end in ViewDataBinding.inflateInternal or bind with
 * the same layout id. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take the component explicitly.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;
import com.nortalix.jvc.R;
import com.nortalix.jvc.view.VerticalSeekBarFloatView;
import com.nortalix.jvc.view.VerticalSeekBarWithDot;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;
import com.nortalix.lib_common_ui.RulerView;
import com.shuyu.waveview.AudioWaveView;

public abstract class ActivityRecordInfoBinding extends ViewDataBinding {
  /**
   * Each view field is final, set exactly once in the constructor and marked non-null, so screen
   * code can use it without null checks. Its declared type decides which methods callers can use
   * without casting.
   */
  @NonNull
  public final ImageView audioMarkIv;

  @NonNull
  public final AudioWaveView audioWave;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMainIn;

  @NonNull
  public final RelativeLayout clRecord;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final PowerfulEditText etSearch;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivAiSummary;

  @NonNull
  public final ImageView ivBottomMore;

  @NonNull
  public final RoundedCornerBitmap ivDot;

  @NonNull
  public final ImageView ivNoti;

  @NonNull
  public final ImageView ivOperateAi;

  @NonNull
  public final ImageView ivPodcast;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSwitchSummary;

  @NonNull
  public final TextView lineV;

  @NonNull
  public final View lineWave;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNoti;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llyBack;

  @NonNull
  public final ImageView playStartIv;

  @NonNull
  public final ImageView playStopIv;

  @NonNull
  public final ConstraintLayout rlEdit;

  @NonNull
  public final RelativeLayout rlMark;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final VerticalSeekBarWithDot seekBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ImageView tvDoubleSpeak;

  @NonNull
  public final TextView tvEditTitle;

  @NonNull
  public final TextView tvMarkNum;

  @NonNull
  public final TextView tvNoti;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvSeekbarStarttime;

  @NonNull
  public final TextView tvSummaryCount;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final View viewFullscreenMask;

  @NonNull
  public final VerticalSeekBarWrapper vsb;

  @NonNull
  public final VerticalSeekBarFloatView vsbFloat;

  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * The parameters arrive in the order a subclass's super call lists them, one per view field.
   * Adding or reordering a view therefore changes this signature and that call together.
   * _localFieldCount is the number of observable fields the subclass tracks, and it goes straight
   * to ViewDataBinding.
   */
  protected ActivityRecordInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioMarkIv, AudioWaveView audioWave, ConstraintLayout clMain,
      ConstraintLayout clMainIn, RelativeLayout clRecord, ConstraintLayout clSearch,
      Toolbar commonToolbar, PowerfulEditText etSearch, FrameLayout fragmentContainer,
      ImageView imgBack, ImageView ivAiSummary, ImageView ivBottomMore, RoundedCornerBitmap ivDot,
      ImageView ivNoti, ImageView ivOperateAi, ImageView ivPodcast, ImageView ivSearch,
      ImageView ivSwitchSummary, TextView lineV, View lineWave, LinearLayout llBottom,
      LinearLayout llNoti, LinearLayout llSearch, LinearLayout llyBack, ImageView playStartIv,
      ImageView playStopIv, ConstraintLayout rlEdit, RelativeLayout rlMark, ConstraintLayout rlTop,
      RulerView rulerView, VerticalSeekBarWithDot seekBar, TextView tvCancel,
      ImageView tvDoubleSpeak, TextView tvEditTitle, TextView tvMarkNum, TextView tvNoti,
      TextView tvSave, TextView tvSearchCancel, TextView tvSeekbarStarttime,
      TextView tvSummaryCount, TextView tvTotalTime, View viewFullscreenMask, VerticalSeekBarWrapper vsb,
      VerticalSeekBarFloatView vsbFloat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioMarkIv = audioMarkIv;
    this.audioWave = audioWave;
    this.clMain = clMain;
    this.clMainIn = clMainIn;
    this.clRecord = clRecord;
    this.clSearch = clSearch;
    this.commonToolbar = commonToolbar;
    this.etSearch = etSearch;
    this.fragmentContainer = fragmentContainer;
    this.imgBack = imgBack;
    this.ivAiSummary = ivAiSummary;
    this.ivBottomMore = ivBottomMore;
    this.ivDot = ivDot;
    this.ivNoti = ivNoti;
    this.ivOperateAi = ivOperateAi;
    this.ivPodcast = ivPodcast;
    this.ivSearch = ivSearch;
    this.ivSwitchSummary = ivSwitchSummary;
    this.lineV = lineV;
    this.lineWave = lineWave;
    this.llBottom = llBottom;
    this.llNoti = llNoti;
    this.llSearch = llSearch;
    this.llyBack = llyBack;
    this.playStartIv = playStartIv;
    this.playStopIv = playStopIv;
    this.rlEdit = rlEdit;
    this.rlMark = rlMark;
    this.rlTop = rlTop;
    this.rulerView = rulerView;
    this.seekBar = seekBar;
    this.tvCancel = tvCancel;
    this.tvDoubleSpeak = tvDoubleSpeak;
    this.tvEditTitle = tvEditTitle;
    this.tvMarkNum = tvMarkNum;
    this.tvNoti = tvNoti;
    this.tvSave = tvSave;
    this.tvSearchCancel = tvSearchCancel;
    this.tvSeekbarStarttime = tvSeekbarStarttime;
    this.tvSummaryCount = tvSummaryCount;
    this.tvTotalTime = tvTotalTime;
    this.viewFullscreenMask = viewFullscreenMask;
    this.vsb = vsb;
    this.vsbFloat = vsbFloat;
  }

  /**
   * Left to a subclass, which decides how the new listener is stored and applied.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params, and attachToRoot decides whether the new tree is added to
    // it, as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fixed layout id, so each one inflates
    // activity_record_info.
    return ViewDataBinding.<ActivityRecordInfoBinding>inflateInternal(inflater, R.layout.activity_record_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is created detached (null root, attachToRoot false), so its root
    // gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordInfoBinding>inflateInternal(inflater, R.layout.activity_record_info, null, false, component);
  }

  /**
   * Wraps an existing view tree, such as one already set as content, instead of inflating a new
   * one. The view must come from activity_record_info for the cast below to hold.
   */
  public static ActivityRecordInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (ActivityRecordInfoBinding)bind(component, view, R.layout.activity_record_info);
  }
}
