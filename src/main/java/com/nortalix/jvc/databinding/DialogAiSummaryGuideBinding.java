/*
 * Exposes the tvGuideRead text view of dialog_ai_summary_guide and static inflate and bind entry
 * points for that layout. All of them end in ViewDataBinding with
 * R.layout.dialog_ai_summary_guide.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nortalix.jvc.R;

/**
 * Abstract base for R.layout.dialog_ai_summary_guide. inflate and bind resolve the concrete subclass
 * through DataBindingUtil.
 */
public abstract class DialogAiSummaryGuideBinding extends ViewDataBinding {
  /**
   * A non-null reference, set once by the constructor and never reassigned.
   */
  @NonNull
  public final TextView tvGuideRead;

  /**
   * A subclass passes the view it found for tv_guide_read.
   */
  protected DialogAiSummaryGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGuideRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGuideRead = tvGuideRead;
  }

  @NonNull
  public static DialogAiSummaryGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. With attachToRoot true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiSummaryGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAiSummaryGuideBinding>inflateInternal(inflater, R.layout.dialog_ai_summary_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiSummaryGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes a null parent and false, so the view is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiSummaryGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAiSummaryGuideBinding>inflateInternal(inflater, R.layout.dialog_ai_summary_guide, null, false, component);
  }

  public static DialogAiSummaryGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiSummaryGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (DialogAiSummaryGuideBinding)bind(component, view, R.layout.dialog_ai_summary_guide);
  }
}
