/*
 * Exposes the ivMic image and the tvTime text of view_conversation_record to Java code. It also
 * offers static factories that inflate that layout or bind a view already inflated from it. The
 * layout declares no variables, so the class has no model field. The shorter overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which call the
 * ViewDataBinding helpers with R.layout.view_conversation_record.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nortalix.jvc.R;

/**
 * Abstract base for R.layout.view_conversation_record. inflate and bind resolve the concrete subclass
 * through DataBindingUtil.
 */
public abstract class ViewConversationRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final TextView tvTime;

  /**
   * The views are final, set once from the subclass's mapping of the inflated tree.
   */
  protected ViewConversationRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMic, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMic = ivMic;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ViewConversationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the app-wide component, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewConversationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view.
    return ViewDataBinding.<ViewConversationRecordBinding>inflateInternal(inflater, R.layout.view_conversation_record, root, attachToRoot, component);
  }

  @NonNull
  public static ViewConversationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewConversationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<ViewConversationRecordBinding>inflateInternal(inflater, R.layout.view_conversation_record, null, false, component);
  }

  public static ViewConversationRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewConversationRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view should come from
    // view_conversation_record.
    return (ViewConversationRecordBinding)bind(component, view, R.layout.view_conversation_record);
  }
}
