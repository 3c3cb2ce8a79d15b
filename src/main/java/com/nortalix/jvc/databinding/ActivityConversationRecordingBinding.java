/*
 * Declares the typed view holder for the conversation recording layout. It has one final field for
 * each view the layout references by id, and two bindable values: a face-mode flag and a click
 * listener. The subclass implements the setters and writes these values into the views. Callers
 * get an instance from the static inflate methods, which inflate activity_conversation_recording,
 * or from bind, which wraps a view tree that is already inflated. Both routes go through
 * ViewDataBinding and pass the default component when none is given. The getters only return what
 * the last setter call stored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;
import com.nortalix.jvc.view.ConversationRecordIconView;
import com.nortalix.lib_base.databinding.OnViewClickListener;

import jaygoo.widget.wlv.WaveLineView;

public abstract class ActivityConversationRecordingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clBtm;

  @NonNull
  public final ConstraintLayout clConversation;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFaceRead;

  @NonNull
  public final ImageView ivFaceRecodingBtm;

  @NonNull
  public final ImageView ivFaceRecodingTop;

  @NonNull
  public final ImageView ivMicBottomStart;

  @NonNull
  public final ConversationRecordIconView ivMicLeft;

  @NonNull
  public final ConversationRecordIconView ivMicRight;

  @NonNull
  public final ImageView ivMicTopStart;

  @NonNull
  public final ImageView ivSwitchUi;

  @NonNull
  public final ImageView ivTrans;

  @NonNull
  public final RelativeLayout llNoti;

  @NonNull
  public final LinearLayout llWave;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvBtm;

  @NonNull
  public final TextView tvLanguageFrom;

  @NonNull
  public final TextView tvLanguageFrom2;

  @NonNull
  public final TextView tvLanguageTo;

  @NonNull
  public final TextView tvLanguageTo2;

  @NonNull
  public final TextView tvNoti;

  @NonNull
  public final TextView tvSpeakHint;

  @NonNull
  public final TextView tvSpeakHintBtm;

  @NonNull
  public final TextView tvSpeakHintTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final WaveLineView wlv;

  @NonNull
  public final WaveLineView wlvBtm;

  @NonNull
  public final WaveLineView wlvTop;

  /**
   * Boxed so it can be null; the implementation reads null as false, which selects the
   * conversation panel layout.
   */
  @Bindable
  protected Boolean mIsFaceMode;

  /**
   * Read by the implementation at click time rather than copied into the views, so replacing it
   * takes effect on the next click.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * The views arrive in a fixed parameter order, and the subclass passes them from its bindings
   * array in exactly this order, so adding or reordering a parameter must be mirrored there.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityConversationRecordingBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clBtm,
                                                 ConstraintLayout clConversation, ConstraintLayout clTop, ImageView ivBack,
                                                 ImageView ivClose, ImageView ivFaceRead, ImageView ivFaceRecodingBtm,
                                                 ImageView ivFaceRecodingTop, ImageView ivMicBottomStart,
                                                 ConversationRecordIconView ivMicLeft, ConversationRecordIconView ivMicRight,
                                                 ImageView ivMicTopStart, ImageView ivSwitchUi, ImageView ivTrans,
                                                 RelativeLayout llNoti, LinearLayout llWave, RecyclerView recyclerview,
                                                 RelativeLayout rlBottom, RelativeLayout rlTop, TextView tvBtm,
                                                 TextView tvLanguageFrom, TextView tvLanguageFrom2, TextView tvLanguageTo,
                                                 TextView tvLanguageTo2, TextView tvNoti, TextView tvSpeakHint,
                                                 TextView tvSpeakHintBtm, TextView tvSpeakHintTop, TextView tvTitle,
                                                 TextView tvTop, WaveLineView wlv, WaveLineView wlvBtm, WaveLineView wlvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clBtm = clBtm;
    this.clConversation = clConversation;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivFaceRead = ivFaceRead;
    this.ivFaceRecodingBtm = ivFaceRecodingBtm;
    this.ivFaceRecodingTop = ivFaceRecodingTop;
    this.ivMicBottomStart = ivMicBottomStart;
    this.ivMicLeft = ivMicLeft;
    this.ivMicRight = ivMicRight;
    this.ivMicTopStart = ivMicTopStart;
    this.ivSwitchUi = ivSwitchUi;
    this.ivTrans = ivTrans;
    this.llNoti = llNoti;
    this.llWave = llWave;
    this.recyclerview = recyclerview;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.tvBtm = tvBtm;
    this.tvLanguageFrom = tvLanguageFrom;
    this.tvLanguageFrom2 = tvLanguageFrom2;
    this.tvLanguageTo = tvLanguageTo;
    this.tvLanguageTo2 = tvLanguageTo2;
    this.tvNoti = tvNoti;
    this.tvSpeakHint = tvSpeakHint;
    this.tvSpeakHintBtm = tvSpeakHintBtm;
    this.tvSpeakHintTop = tvSpeakHintTop;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.wlv = wlv;
    this.wlvBtm = wlvBtm;
    this.wlvTop = wlvTop;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so visibility
   * changes appear on the next binding pass, not during this call.
   */
  public abstract void setIsFaceMode(@Nullable Boolean isFaceMode);

  @Nullable
  public Boolean getIsFaceMode() {
    return mIsFaceMode;
  }

  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters and
   * the inflated view is not added to it.
   */
  @NonNull
  public static ActivityConversationRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConversationRecordingBinding>inflateInternal(inflater, R.layout.activity_conversation_recording, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no parent layout parameters until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityConversationRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConversationRecordingBinding>inflateInternal(inflater, R.layout.activity_conversation_recording, null, false, component);
  }

  /**
   * Expects a view tree inflated from activity_conversation_recording; it delegates to the
   * two-argument form with the default component.
   */
  public static ActivityConversationRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConversationRecordingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityConversationRecordingBinding)bind(component, view, R.layout.activity_conversation_recording);
  }
}
