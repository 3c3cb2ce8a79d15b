/*
 * Declares the data-binding holder for the hd_item_transcribe layout: seven final view fields plus
 * one bindable Transcribe model. The abstract setXmlmodel is implemented in
 * HdItemTranscribeBindingImpl, which stores the model and recomputes the views from it;
 * getXmlmodel returns whatever was last stored. The static inflate and bind overloads all route
 * through ViewDataBinding with this layout id, using DataBindingUtil's default component unless
 * one is passed in.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.R;

public abstract class HdItemTranscribeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final View lineContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTranslateResult;

  @Bindable
  protected Transcribe mXmlmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. This constructor only
   * stores the views, leaving tag clearing and the first bind to the subclass.
   */
  protected HdItemTranscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ConstraintLayout clTime, View lineContent, TextView tvContent,
      TextView tvName, TextView tvTime, TextView tvTranslateResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.clTime = clTime;
    this.lineContent = lineContent;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTranslateResult = tvTranslateResult;
  }

  public abstract void setXmlmodel(@Nullable Transcribe xmlmodel);

  @Nullable
  public Transcribe getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static HdItemTranscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so the deprecated overload
    // holds the real inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HdItemTranscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HdItemTranscribeBinding>inflateInternal(inflater, R.layout.hd_item_transcribe, root, attachToRoot, component);
  }

  @NonNull
  public static HdItemTranscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HdItemTranscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HdItemTranscribeBinding>inflateInternal(inflater, R.layout.hd_item_transcribe, null, false, component);
  }

  public static HdItemTranscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HdItemTranscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding registered for hd_item_transcribe on the given view, and the
    // cast narrows its ViewDataBinding result to this type.
    return (HdItemTranscribeBinding)bind(component, view, R.layout.hd_item_transcribe);
  }
}
