/*
 * Gives the import-list row binding its four view fields and the model it renders, plus static
 * factories. Callers inflate or bind through the static methods, which pass
 * item_audioimport_list_layout to ViewDataBinding, and the built subclass then receives the views
 * through the constructor. A model is set through the abstract setXmlmodel, whose implementation
 * stores mXmlmodel and schedules the rebind that copies its values into the text views.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.ImportAudioInfo;
import com.nortalix.jvc.R;

/**
 * Base class for the data binding of item_audioimport_list_layout: one audio file that can be
 * imported, with its name, size and length, from an ImportAudioInfo.
 */
public abstract class ItemAudioimportListLayoutBinding extends ViewDataBinding {
  /**
   * ivIcon is reached only by id and gets no data; the three TextViews below are the ones filled
   * from the model.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * The subclass writes this field in setXmlmodel and then notifies observers, so getXmlmodel sees
   * the new value before the views do.
   */
  @Bindable
  protected ImportAudioInfo mXmlmodel;

  protected ItemAudioimportListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvDuration, TextView tvName, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  /**
   * The implementation stores the model, flags it dirty and requests a rebind, so the text views
   * change on the next binding pass, not within this call.
   */
  public abstract void setXmlmodel(@Nullable ImportAudioInfo xmlmodel);

  @Nullable
  public ImportAudioInfo getXmlmodel() {
    // Returns the last model passed to setXmlmodel, or null before any was set.
    return mXmlmodel;
  }

  @NonNull
  public static ItemAudioimportListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioimportListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the overloads that take a component reach ViewDataBinding; the others pass the default
    // component to them.
    return ViewDataBinding.<ItemAudioimportListLayoutBinding>inflateInternal(inflater, R.layout.item_audioimport_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioimportListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioimportListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: null parent and attachToRoot false.
    return ViewDataBinding.<ItemAudioimportListLayoutBinding>inflateInternal(inflater, R.layout.item_audioimport_list_layout, null, false, component);
  }

  public static ItemAudioimportListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioimportListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, picks which binding class is built, so view should be this
    // layout's root.
    return (ItemAudioimportListLayoutBinding)bind(component, view, R.layout.item_audioimport_list_layout);
  }
}
