/*
 * Declares the selection mark and language text of language_select_item plus its model variable,
 * with static inflate and bind entry points that pass this layout id to the data binding library.
 * The Impl subclass implements setModel: it stores the bean and schedules a rebind that copies the
 * bean's fields into the two views.
 */
package com.nortalix.common.databinding;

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

import com.nortalix.common.R;
import com.nortalix.common.model.LanguageSelectBean;

/**
 * Abstract base for R.layout.language_select_item: one language of the language picker, its name
 * (tvLang) and the selection mark (ivSelect), bound from a LanguageSelectBean.
 */
public abstract class LanguageSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvLang;

  /**
   * Holds the bean last passed to setModel and may be null. In that case the Impl binds no text,
   * disables tvLang and hides the mark.
   */
  @Bindable
  protected LanguageSelectBean mModel;

  /**
   * The views arrive in the order ivSelect, tvLang; the Impl takes them from bindings slots 2 and
   * 1.
   */
  protected LanguageSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, TextView tvLang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvLang = tvLang;
  }

  public abstract void setModel(@Nullable LanguageSelectBean model);

  @Nullable
  public LanguageSelectBean getModel() {
    return mModel;
  }

  @NonNull
  public static LanguageSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguageSelectItemBinding>inflateInternal(inflater, R.layout.language_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LanguageSelectItemBinding>inflateInternal(inflater, R.layout.language_select_item, null, false, component);
  }

  /**
   * The view must be the root of a language_select_item inflation, and the default binding
   * component is used.
   */
  public static LanguageSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LanguageSelectItemBinding)bind(component, view, R.layout.language_select_item);
  }
}
