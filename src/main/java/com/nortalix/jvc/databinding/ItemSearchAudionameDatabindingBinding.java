/*
 * Declares the binding type for the item_search_audioname_databinding layout. It holds a root
 * ConstraintLayout and four TextViews (address, duration, info and name) as final fields, plus a
 * bindable AudioInfo model. The inflate and bind overloads all end in ViewDataBinding calls with
 * this layout id, and fill in DataBindingUtil's default component when none is passed. The
 * concrete subclass implements setXmlmodel and decides how the model's values reach the four text
 * views.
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

import com.nortalix.common.model.AudioInfo;
import com.nortalix.jvc.R;

public abstract class ItemSearchAudionameDatabindingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView itemInfoAddress;

  @NonNull
  public final TextView itemInfoDuration;

  @NonNull
  public final TextView itemInfoTv;

  @NonNull
  public final TextView itemName;

  /**
   * Null until setXmlmodel stores a model; getXmlmodel reads it back unchanged.
   */
  @Bindable
  protected AudioInfo mXmlmodel;

  /**
   * Takes one more TextView than the other search row bindings, in the order address, duration,
   * info, name.
   */
  protected ItemSearchAudionameDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, TextView itemInfoAddress,
      TextView itemInfoDuration, TextView itemInfoTv, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.itemInfoAddress = itemInfoAddress;
    this.itemInfoDuration = itemInfoDuration;
    this.itemInfoTv = itemInfoTv;
    this.itemName = itemName;
  }

  public abstract void setXmlmodel(@Nullable AudioInfo xmlmodel);

  @Nullable
  public AudioInfo getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemSearchAudionameDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for a caller-supplied binding component; the shorter overloads pass DataBindingUtil's
   * default.
   */
  @NonNull
  @Deprecated
  public static ItemSearchAudionameDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchAudionameDatabindingBinding>inflateInternal(inflater, R.layout.item_search_audioname_databinding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchAudionameDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAudionameDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes get no LayoutParams until the view is added to
    // one.
    return ViewDataBinding.<ItemSearchAudionameDatabindingBinding>inflateInternal(inflater, R.layout.item_search_audioname_databinding, null, false, component);
  }

  public static ItemSearchAudionameDatabindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchAudionameDatabindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view belongs to this layout.
    return (ItemSearchAudionameDatabindingBinding)bind(component, view, R.layout.item_search_audioname_databinding);
  }
}
