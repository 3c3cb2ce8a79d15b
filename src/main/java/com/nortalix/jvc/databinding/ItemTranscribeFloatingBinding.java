/*
 * Declares the floating-window transcript row binding: two text views found in
 * item_transcribe_floating and a Transcribe model held in mXmlmodel. Callers get an instance from
 * the static inflate or bind factories, set the model through setXmlmodel, and read it back with
 * getXmlmodel. The shorter overloads fill in DataBindingUtil's default component and call the
 * deprecated ones. Those hand R.layout.item_transcribe_floating to the ViewDataBinding helpers and
 * cast the result.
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

import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.R;

/**
 * Abstract binding for item_transcribe_floating, the transcript row of the floating window. Both
 * text views are exposed as public final fields, and the Transcribe model is the xmlmodel variable.
 */
public abstract class ItemTranscribeFloatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTranslateResult;

  /**
   * Null until setXmlmodel stores a model.
   */
  @Bindable
  protected Transcribe mXmlmodel;

  /**
   * Receives the views in field order, content then translation. The subclass decides which mapped
   * slot each one comes from.
   */
  protected ItemTranscribeFloatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvTranslateResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTranslateResult = tvTranslateResult;
  }

  /**
   * The implementation stores the model and schedules a rebind. The views change on the next bind
   * pass, not within this call.
   */
  public abstract void setXmlmodel(@Nullable Transcribe xmlmodel);

  @Nullable
  public Transcribe getXmlmodel() {
    // Returns the stored model at once, even when the views have not yet been rebound to it.
    return mXmlmodel;
  }

  @NonNull
  public static ItemTranscribeFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the app-wide component, possibly null, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTranscribeFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a ViewDataBinding. The cast holds because the binding built for this
    // layout extends this class.
    return (ItemTranscribeFloatingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_transcribe_floating, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTranscribeFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTranscribeFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a container.
    return (ItemTranscribeFloatingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_transcribe_floating, null, false, component);
  }

  @NonNull
  public static ItemTranscribeFloatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTranscribeFloatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, so the view should come from
    // item_transcribe_floating.
    return (ItemTranscribeFloatingBinding)bind(component, view, R.layout.item_transcribe_floating);
  }
}
