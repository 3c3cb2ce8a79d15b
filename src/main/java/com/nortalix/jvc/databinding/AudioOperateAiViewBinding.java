/*
 * Wraps the audio_operate_ai_view layout as a data binding that exposes 23 views: six containers,
 * two LinearLayouts, four ImageViews, three SwitchCompat toggles and eight TextViews. A concrete
 * subclass passes every view to the constructor, which stores each in a final field. The inflate
 * and bind overloads all use R.layout.audio_operate_ai_view. When no component is given,
 * DataBindingUtil's default component is used.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public abstract class AudioOperateAiViewBinding extends ViewDataBinding {
  /**
   * Three of the four cl-prefixed fields are RelativeLayouts, and only clInfo is a
   * ConstraintLayout. The view behind each id must match its declared type, or the subclass's cast
   * fails.
   */
  @NonNull
  public final RelativeLayout clBalance;

  /**
   * The only ConstraintLayout among the exposed views.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final RelativeLayout clJangzao;

  @NonNull
  public final RelativeLayout clTime;

  /**
   * Four ImageView fields follow. Their ids are distinct, so each field refers to a separate view
   * in the layout.
   */
  @NonNull
  public final ImageView ivLoadingBalance;

  @NonNull
  public final ImageView ivLoadingDenoise;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivVipIconSeparate;

  /**
   * The two LinearLayout fields, llDenoise and llOperate, are typed as LinearLayout rather than as
   * containers of the other types used here.
   */
  @NonNull
  public final LinearLayout llDenoise;

  @NonNull
  public final LinearLayout llOperate;

  /**
   * rlAiSummary and rlSeparate are also RelativeLayouts, bringing the RelativeLayout fields to
   * five.
   */
  @NonNull
  public final RelativeLayout rlAiSummary;

  @NonNull
  public final RelativeLayout rlSeparate;

  /**
   * Three SwitchCompat fields. The binding stores only the views, so their checked state and
   * listeners are set through these references.
   */
  @NonNull
  public final SwitchCompat switchBalance;

  @NonNull
  public final SwitchCompat switchDenoise;

  @NonNull
  public final SwitchCompat switchTime;

  /**
   * Eight TextView fields run from tv1 to tvTranslate, in the same alphabetical order as the
   * constructor parameters.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAiSummary;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReTranscrible;

  @NonNull
  public final TextView tvSeparate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Parameters follow the alphabetical order of the field names, and a subclass must pass views in
   * exactly this order because several neighbouring parameters share a type. For example, swapping
   * ivVipIcon and ivVipIconSeparate would compile but assign the wrong views.
   */
  protected AudioOperateAiViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clBalance, ConstraintLayout clInfo, RelativeLayout clJangzao,
      RelativeLayout clTime, ImageView ivLoadingBalance, ImageView ivLoadingDenoise,
      ImageView ivVipIcon, ImageView ivVipIconSeparate, LinearLayout llDenoise,
      LinearLayout llOperate, RelativeLayout rlAiSummary, RelativeLayout rlSeparate,
      SwitchCompat switchBalance, SwitchCompat switchDenoise, SwitchCompat switchTime, TextView tv1,
      TextView tvAiSummary, TextView tvBalance, TextView tvCancel, TextView tvReTranscrible,
      TextView tvSeparate, TextView tvTime, TextView tvTranslate) {
    // The parent constructor receives the component, root and local field count, and the 23
    // assignments below then fill the fields once.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBalance = clBalance;
    this.clInfo = clInfo;
    this.clJangzao = clJangzao;
    this.clTime = clTime;
    this.ivLoadingBalance = ivLoadingBalance;
    this.ivLoadingDenoise = ivLoadingDenoise;
    this.ivVipIcon = ivVipIcon;
    this.ivVipIconSeparate = ivVipIconSeparate;
    this.llDenoise = llDenoise;
    this.llOperate = llOperate;
    this.rlAiSummary = rlAiSummary;
    this.rlSeparate = rlSeparate;
    this.switchBalance = switchBalance;
    this.switchDenoise = switchDenoise;
    this.switchTime = switchTime;
    this.tv1 = tv1;
    this.tvAiSummary = tvAiSummary;
    this.tvBalance = tvBalance;
    this.tvCancel = tvCancel;
    this.tvReTranscrible = tvReTranscrible;
    this.tvSeparate = tvSeparate;
    this.tvTime = tvTime;
    this.tvTranslate = tvTranslate;
  }

  /**
   * Adds the default component and defers to the four-argument overload, which passes root and
   * attachToRoot through.
   */
  @NonNull
  public static AudioOperateAiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioOperateAiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioOperateAiViewBinding>inflateInternal(inflater, R.layout.audio_operate_ai_view, root, attachToRoot, component);
  }

  /**
   * Same as the two-argument form with the default component, so the layout is inflated with no
   * parent and no layout params.
   */
  @NonNull
  public static AudioOperateAiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attach false, so a caller must add the root to a container
   * itself.
   */
  @NonNull
  @Deprecated
  public static AudioOperateAiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AudioOperateAiViewBinding>inflateInternal(inflater, R.layout.audio_operate_ai_view, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static AudioOperateAiViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here, not the view, decides which binding is built, and the result is
   * then cast to AudioOperateAiViewBinding.
   */
  @Deprecated
  public static AudioOperateAiViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AudioOperateAiViewBinding)bind(component, view, R.layout.audio_operate_ai_view);
  }
}
