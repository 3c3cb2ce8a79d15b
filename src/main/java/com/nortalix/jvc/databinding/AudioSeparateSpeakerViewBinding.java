/*
 * Gives typed access to the audio_separate_speaker_view layout, which holds a RecyclerView and two
 * TextViews, plus one bindable variable, clickListener. Callers supply the listener through
 * setClickListener, and the subclass keeps it in mClickListener and schedules a rebind. The static
 * inflate and bind methods create the binding from R.layout.audio_separate_speaker_view or attach
 * it to existing views.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;

/**
 * Abstract base for R.layout.audio_separate_speaker_view. inflate and bind resolve the concrete subclass
 * through DataBindingUtil.
 */
public abstract class AudioSeparateSpeakerViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvSeparateCount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass writes this field; getClickListener reads it back and returns null until a
   * listener is set.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  protected AudioSeparateSpeakerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvSeparateCount, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvSeparateCount = rcvSeparateCount;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation must store the listener in mClickListener and request a rebind, so the
   * layout's click handling sees the new value.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static AudioSeparateSpeakerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioSeparateSpeakerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioSeparateSpeakerViewBinding>inflateInternal(inflater, R.layout.audio_separate_speaker_view, root, attachToRoot, component);
  }

  @NonNull
  public static AudioSeparateSpeakerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioSeparateSpeakerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<AudioSeparateSpeakerViewBinding>inflateInternal(inflater, R.layout.audio_separate_speaker_view, null, false, component);
  }

  public static AudioSeparateSpeakerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioSeparateSpeakerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an audio_separate_speaker_view layout; the cast holds because
    // the class registered for that layout id extends this one.
    return (AudioSeparateSpeakerViewBinding)bind(component, view, R.layout.audio_separate_speaker_view);
  }
}
