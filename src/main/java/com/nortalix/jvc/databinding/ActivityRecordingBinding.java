/*
 * Exposes the recording screen's 35 views as public final fields, together with a bindable click
 * listener that a concrete subclass supplies through setClickListener. Every static inflate and
 * bind call resolves to the activity_recording layout through ViewDataBinding. The calls without a
 * component argument pass DataBindingUtil's default component, and the ones that take a component
 * are marked deprecated.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.NoScrollViewPager;

/**
 * Abstract, so callers reach it only through inflate or bind, which return the layout's concrete
 * binding typed as this class.
 */
public abstract class ActivityRecordingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioMarkIv;

  @NonNull
  public final ImageView audioOverIv;

  @NonNull
  public final ImageView audioStartIv;

  @NonNull
  public final ImageView audioStopIv;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivAiSummary;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final ImageView ivInsertImg;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivNoti;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ImageView ivSwitchLanguage;

  @NonNull
  public final ImageView ivToSpeech;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final ConstraintLayout llNoti;

  @NonNull
  public final RelativeLayout markNumberRl;

  @NonNull
  public final TextView markNumberTv;

  @NonNull
  public final RecyclerView recyImg;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView rightTwoIcon;

  @NonNull
  public final LinearLayout rlBtn;

  @NonNull
  public final RelativeLayout rlMark;

  @NonNull
  public final TextView tvAudioData;

  @NonNull
  public final TextView tvNoti;

  @NonNull
  public final TextView tvOnlyRecording;

  @NonNull
  public final TextView tvRecordingStarted;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranscribeTypeNameFrom;

  @NonNull
  public final TextView tvTranscribeTypeNameTo;

  @NonNull
  public final View viewFullscreenMask;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Marked bindable so that layout expressions can observe it; it stays null until a subclass's
   * setClickListener assigns it.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Views arrive in the same order as the fields and are stored as given; _localFieldCount tells
   * the superclass how many observable fields it must track.
   */
  protected ActivityRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioMarkIv, ImageView audioOverIv, ImageView audioStartIv, ImageView audioStopIv,
      View bottomDivider, LinearLayout clBottom, FrameLayout flToolbar, ImageView ivAiSummary,
      ImageView ivClose, ImageView ivFloat, ImageView ivInsertImg, ImageView ivLoading,
      ImageView ivNoti, ImageView ivRecording, ImageView ivShadow, ImageView ivSwitchLanguage,
      ImageView ivToSpeech, LinearLayout llList, ConstraintLayout llNoti,
      RelativeLayout markNumberRl, TextView markNumberTv, RecyclerView recyImg, ImageView rightIcon,
      ImageView rightTwoIcon, LinearLayout rlBtn, RelativeLayout rlMark, TextView tvAudioData,
      TextView tvNoti, TextView tvOnlyRecording, TextView tvRecordingStarted, TextView tvTitle,
      TextView tvTranscribeTypeNameFrom, TextView tvTranscribeTypeNameTo, View viewFullscreenMask,
      NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioMarkIv = audioMarkIv;
    this.audioOverIv = audioOverIv;
    this.audioStartIv = audioStartIv;
    this.audioStopIv = audioStopIv;
    this.bottomDivider = bottomDivider;
    this.clBottom = clBottom;
    this.flToolbar = flToolbar;
    this.ivAiSummary = ivAiSummary;
    this.ivClose = ivClose;
    this.ivFloat = ivFloat;
    this.ivInsertImg = ivInsertImg;
    this.ivLoading = ivLoading;
    this.ivNoti = ivNoti;
    this.ivRecording = ivRecording;
    this.ivShadow = ivShadow;
    this.ivSwitchLanguage = ivSwitchLanguage;
    this.ivToSpeech = ivToSpeech;
    this.llList = llList;
    this.llNoti = llNoti;
    this.markNumberRl = markNumberRl;
    this.markNumberTv = markNumberTv;
    this.recyImg = recyImg;
    this.rightIcon = rightIcon;
    this.rightTwoIcon = rightTwoIcon;
    this.rlBtn = rlBtn;
    this.rlMark = rlMark;
    this.tvAudioData = tvAudioData;
    this.tvNoti = tvNoti;
    this.tvOnlyRecording = tvOnlyRecording;
    this.tvRecordingStarted = tvRecordingStarted;
    this.tvTitle = tvTitle;
    this.tvTranscribeTypeNameFrom = tvTranscribeTypeNameFrom;
    this.tvTranscribeTypeNameTo = tvTranscribeTypeNameTo;
    this.viewFullscreenMask = viewFullscreenMask;
    this.viewpager = viewpager;
  }

  /**
   * Left to the subclass, which decides how a new listener reaches the views.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    // Returns null until a listener has been set.
    return mClickListener;
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component supplied by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root (attaching it if asked) and returns its
    // binding, cast to this type.
    return ViewDataBinding.<ActivityRecordingBinding>inflateInternal(inflater, R.layout.activity_recording, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated detached and its root layout params are not
    // filled from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordingBinding>inflateInternal(inflater, R.layout.activity_recording, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_recording layout, since the lookup is keyed by
   * that layout id.
   */
  public static ActivityRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass lookup returns a general binding, which is narrowed to this type by the cast.
    return (ActivityRecordingBinding)bind(component, view, R.layout.activity_recording);
  }
}
