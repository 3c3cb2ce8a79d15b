/*
 * Declares the data-binding class for item_conference_summary_2, exposing eight views: a
 * ConstraintLayout container, a CheckBox, two ImageViews, a RecyclerView, an EditTextInList and
 * two TextViews. It declares no bindable variables, so it only holds view references. The inflate
 * and bind overloads route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with layout
 * item_conference_summary_2. The forms without a component pass
 * DataBindingUtil.getDefaultComponent(). ItemConferenceSummary2BindingImpl supplies the concrete
 * instance.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.view.EditTextInList;

public abstract class ItemConferenceSummary2Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RecyclerView rcvImgs;

  @NonNull
  public final EditTextInList tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Each field is assigned once here, from the views the subclass mapped. _localFieldCount is
   * forwarded to ViewDataBinding unchanged.
   */
  protected ItemConferenceSummary2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelect, ConstraintLayout cl, ImageView ivDelete,
      ImageView ivEdit, RecyclerView rcvImgs, EditTextInList tvContent, TextView tvTime,
      TextView tvTranslate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.cl = cl;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.rcvImgs = rcvImgs;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTranslate = tvTranslate;
  }

  @NonNull
  public static ItemConferenceSummary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConferenceSummary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, if attachToRoot is true, receives the inflated view.
    return ViewDataBinding.<ItemConferenceSummary2Binding>inflateInternal(inflater, R.layout.item_conference_summary_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConferenceSummary2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConferenceSummary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and no attach, so the view is inflated on its own, without layout params
    // from a parent.
    return ViewDataBinding.<ItemConferenceSummary2Binding>inflateInternal(inflater, R.layout.item_conference_summary_2, null, false, component);
  }

  public static ItemConferenceSummary2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConferenceSummary2Binding bind(@NonNull View view, @Nullable Object component) {
    // Fails if view isn't the root of an item_conference_summary_2 layout. The result is cast to
    // this type.
    return (ItemConferenceSummary2Binding)bind(component, view, R.layout.item_conference_summary_2);
  }
}
