/*
 * Declares the abstract data binding type for the record transcribe layout, holding its three
 * views as final fields. Each static inflate and bind overload without a component supplies
 * DataBindingUtil's default component, then routes to ViewDataBinding using the
 * fragment_record_transcribe layout id. FragmentRecordTranscribeBindingImpl supplies the views
 * through the protected constructor.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;

public abstract class FragmentRecordTranscribeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnToTranscribe;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its observed-field
   * tracking from it.
   */
  protected FragmentRecordTranscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnToTranscribe, ConstraintLayout clBg, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToTranscribe = btnToTranscribe;
    this.clBg = clBg;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentRecordTranscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordTranscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding type created for it, cast to
    // this class.
    return ViewDataBinding.<FragmentRecordTranscribeBinding>inflateInternal(inflater, R.layout.fragment_record_transcribe, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordTranscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordTranscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and takes no parent layout params.
    return ViewDataBinding.<FragmentRecordTranscribeBinding>inflateInternal(inflater, R.layout.fragment_record_transcribe, null, false, component);
  }

  public static FragmentRecordTranscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordTranscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, and its layout must be fragment_record_transcribe for the
    // cast to succeed.
    return (FragmentRecordTranscribeBinding)bind(component, view, R.layout.fragment_record_transcribe);
  }
}
