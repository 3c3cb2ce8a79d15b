/*
 * Holds seven views of activity_lang_select in final fields set once by the constructor. They are
 * cancel, finish and title texts, a radio group, a radio button, a tab layout and a view pager.
 * The static factories come in pairs: the overload without a component supplies DataBindingUtil's
 * default and forwards to the deprecated one that names R.layout.activity_lang_select.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.MySlidingTabLayout;
import com.nortalix.lib_common_ui.NoScrollViewPager;

/**
 * Abstract base for R.layout.activity_lang_select. inflate and bind resolve the concrete subclass
 * through DataBindingUtil.
 */
public abstract class ActivityLangSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView langTvCancel;

  @NonNull
  public final TextView langTvFinish;

  @NonNull
  public final TextView langTvTitle;

  @NonNull
  public final NoScrollViewPager langVp;

  @NonNull
  public final RadioButton rbTranslate;

  @NonNull
  public final RadioGroup rgTransType;

  @NonNull
  public final MySlidingTabLayout tl;

  /**
   * Parameters follow the alphabetical order of field names. Three are TextViews, so passing
   * cancel, finish and title in the wrong order compiles but wires the wrong views.
   */
  protected ActivityLangSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView langTvCancel, TextView langTvFinish, TextView langTvTitle, NoScrollViewPager langVp, RadioButton rbTranslate, RadioGroup rgTransType, MySlidingTabLayout tl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.langTvCancel = langTvCancel;
    this.langTvFinish = langTvFinish;
    this.langTvTitle = langTvTitle;
    this.langVp = langVp;
    this.rbTranslate = rbTranslate;
    this.rgTransType = rgTransType;
    this.tl = tl;
  }

  @NonNull
  public static ActivityLangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component filled in; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it.
    return ViewDataBinding.<ActivityLangSelectBinding>inflateInternal(inflater, R.layout.activity_lang_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLangSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null parent and attachToRoot false, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ActivityLangSelectBinding>inflateInternal(inflater, R.layout.activity_lang_select, null, false, component);
  }

  public static ActivityLangSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLangSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // bind uses the same layout id as inflate and casts the result to this type.
    return (ActivityLangSelectBinding)bind(component, view, R.layout.activity_lang_select);
  }
}
