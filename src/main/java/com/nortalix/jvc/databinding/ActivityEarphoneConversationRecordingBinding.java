/*
 * Holds typed references to the views of the activity_earphone_conversation_recording layout, plus
 * two bindable values that a concrete subclass applies to those views: a face-mode flag and a
 * click listener. Every inflate and bind factory ends in ViewDataBinding, which either inflates
 * the layout resource or wraps a view tree that already exists. The library picks the concrete
 * class for the layout. The setters are abstract so the subclass can mark its own state dirty and
 * schedule a rebind. The getters only read the protected fields those setters write.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import jaygoo.widget.wlv.WaveLineView;

/**
 * Each view field is final and assigned once in the constructor, so callers can read it for the
 * life of the binding without null checks. The root ConstraintLayout gets no public field here.
 */
public abstract class ActivityEarphoneConversationRecordingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clConversation;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTrans;

  @NonNull
  public final ImageView ivTtsSpeed;

  @NonNull
  public final LinearLayout llWave;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvLanguageFrom;

  @NonNull
  public final TextView tvLanguageTo;

  @NonNull
  public final TextView tvLeftRecording;

  @NonNull
  public final TextView tvRightRecording;

  @NonNull
  public final TextView tvSpeakHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WaveLineView wlv;

  /**
   * This is a nullable Boolean. The subclass unboxes it with safeUnbox, so null behaves like false
   * when visibility is computed.
   */
  @Bindable
  protected Boolean mIsFaceMode;

  /**
   * Receives every click that the subclass's callbacks route out. It may stay null, and clicks are
   * then dropped.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  protected ActivityEarphoneConversationRecordingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clConversation,
      ConstraintLayout clTop, ImageView ivBack, ImageView ivTrans, ImageView ivTtsSpeed,
      LinearLayout llWave, RecyclerView recyclerview, TextView tvLanguageFrom,
      TextView tvLanguageTo, TextView tvLeftRecording, TextView tvRightRecording,
      TextView tvSpeakHint, TextView tvTitle, WaveLineView wlv) {
    // _localFieldCount is the number of observable fields the binding watches. The subclass in
    // this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clConversation = clConversation;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivTrans = ivTrans;
    this.ivTtsSpeed = ivTtsSpeed;
    this.llWave = llWave;
    this.recyclerview = recyclerview;
    this.tvLanguageFrom = tvLanguageFrom;
    this.tvLanguageTo = tvLanguageTo;
    this.tvLeftRecording = tvLeftRecording;
    this.tvRightRecording = tvRightRecording;
    this.tvSpeakHint = tvSpeakHint;
    this.tvTitle = tvTitle;
    this.wlv = wlv;
  }

  /**
   * The subclass stores the value, sets a dirty bit and requests a rebind, so the view visibility
   * changes on the next binding pass rather than right away.
   */
  public abstract void setIsFaceMode(@Nullable Boolean isFaceMode);

  @Nullable
  public Boolean getIsFaceMode() {
    // Returns the last value passed to setIsFaceMode or set by variable id, or null if none has
    // been set.
    return mIsFaceMode;
  }

  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityEarphoneConversationRecordingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarphoneConversationRecordingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityEarphoneConversationRecordingBinding>inflateInternal(inflater, R.layout.activity_earphone_conversation_recording, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEarphoneConversationRecordingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarphoneConversationRecordingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is not attached and gets no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<ActivityEarphoneConversationRecordingBinding>inflateInternal(inflater, R.layout.activity_earphone_conversation_recording, null, false, component);
  }

  public static ActivityEarphoneConversationRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEarphoneConversationRecordingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from
    // activity_earphone_conversation_recording, since the lookup is keyed by that layout id.
    return (ActivityEarphoneConversationRecordingBinding)bind(component, view, R.layout.activity_earphone_conversation_recording);
  }
}
