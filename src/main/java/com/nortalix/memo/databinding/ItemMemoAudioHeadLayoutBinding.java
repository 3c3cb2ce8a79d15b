/*
 * Abstract binding for the audio list header layout, holding its one text view and the
 * AudioListBean variable that the subclass pushes into it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_memo_audio_head_layout, and bind attaches to
 * a view that is already inflated. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.nortalix.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.AudioListBean;
import com.nortalix.memo.R;

public abstract class ItemMemoAudioHeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemListTatle;

  /**
   * Written only through the subclass's setXmlmodel; getXmlmodel returns whatever was last set,
   * and null before any call.
   */
  @Bindable
  protected AudioListBean mXmlmodel;

  protected ItemMemoAudioHeadLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemListTatle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemListTatle = itemListTatle;
  }

  public abstract void setXmlmodel(@Nullable AudioListBean xmlmodel);

  @Nullable
  public AudioListBean getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemMemoAudioHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated
    // header is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemoAudioHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMemoAudioHeadLayoutBinding>inflateInternal(inflater, R.layout.item_memo_audio_head_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemoAudioHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemoAudioHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMemoAudioHeadLayoutBinding>inflateInternal(inflater, R.layout.item_memo_audio_head_layout, null, false, component);
  }

  public static ItemMemoAudioHeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemoAudioHeadLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_memo_audio_head_layout, the layout id
    // passed alongside it.
    return (ItemMemoAudioHeadLayoutBinding)bind(component, view, R.layout.item_memo_audio_head_layout);
  }
}
