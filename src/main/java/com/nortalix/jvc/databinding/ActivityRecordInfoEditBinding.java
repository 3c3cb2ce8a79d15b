/*
 * Binds the activity_record_info_edit layout to Java fields. It keeps final references to the top
 * container, the content EditText, a divider view and two TextViews, plus two bindable variables:
 * the RecordInfoEditVM and the activity's ClickProxy. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout id, and bind casts the base-class result for an
 * existing view. The setters are abstract, so a concrete subclass stores the values and updates
 * the views, while the getters only read back what was last stored.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.RecordInfoEditActivity;
import com.nortalix.jvc.vm.RecordInfoEditVM;

public abstract class ActivityRecordInfoEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setVm is called; getVm returns it unchanged.
   */
  @Bindable
  protected RecordInfoEditVM mVm;

  /**
   * Null until setClick is called; the layout reads its handlers through this proxy.
   */
  @Bindable
  protected RecordInfoEditActivity.ClickProxy mClick;

  protected ActivityRecordInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, EditText etContent, View line, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.etContent = etContent;
    this.line = line;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable RecordInfoEditVM vm);

  @Nullable
  public RecordInfoEditVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable RecordInfoEditActivity.ClickProxy click);

  @Nullable
  public RecordInfoEditActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityRecordInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the inflated root is not added to root, which then only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.nortalix.jvc.R.layout.activity_record_info_edit, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRecordInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordInfoEditBinding>inflateInternal(inflater, R.layout.activity_record_info_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which suits an Activity that later hands
    // getRoot() to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.nortalix.jvc.R.layout.activity_record_info_edit, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRecordInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordInfoEditBinding>inflateInternal(inflater, R.layout.activity_record_info_edit, null, false, component);
  }

  @NonNull
  public static ActivityRecordInfoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityRecordInfoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout; the layout id lets the base class build
    // the binding that matches it.
    return (ActivityRecordInfoEditBinding)bind(component, view, R.layout.activity_record_info_edit);
  }
}
