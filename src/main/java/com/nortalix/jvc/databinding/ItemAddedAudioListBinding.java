/*
 * Gives typed access to the delete icon and audio name views of item_added_audio_list and holds
 * one bindable SimpleAudioInfo. The concrete subclass stores the model through setXmlmodel, and
 * getXmlmodel hands it back. Factory overloads without a component fetch DataBindingUtil's default
 * component and forward it. The overloads with a component call inflateInternal with this layout's
 * id, and bind attaches to a view inflated earlier.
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
import com.nortalix.common.model.SimpleAudioInfo;
import com.nortalix.jvc.R;

/**
 * Abstract base for R.layout.item_added_audio_list. inflate and bind resolve the concrete subclass
 * through DataBindingUtil.
 */
public abstract class ItemAddedAudioListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvAudioName;

  /**
   * Stays null until setXmlmodel is called; getXmlmodel returns it as stored.
   */
  @Bindable
  protected SimpleAudioInfo mXmlmodel;

  protected ItemAddedAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDelete, TextView tvAudioName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.tvAudioName = tvAudioName;
  }

  public abstract void setXmlmodel(@Nullable SimpleAudioInfo xmlmodel);

  @Nullable
  public SimpleAudioInfo getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemAddedAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddedAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the view is not added to it.
    return ViewDataBinding.<ItemAddedAudioListBinding>inflateInternal(inflater, R.layout.item_added_audio_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddedAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddedAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params come from whichever caller adds the view.
    return ViewDataBinding.<ItemAddedAudioListBinding>inflateInternal(inflater, R.layout.item_added_audio_list, null, false, component);
  }

  public static ItemAddedAudioListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddedAudioListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_added_audio_list; the result is cast to this class.
    return (ItemAddedAudioListBinding)bind(component, view, R.layout.item_added_audio_list);
  }
}
