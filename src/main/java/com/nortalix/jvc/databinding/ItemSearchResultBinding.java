/*
 * Holds typed references to the four views of the item_search_result layout. It also offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory ends in a ViewDataBinding helper keyed by R.layout.item_search_result, and that helper
 * hands back the concrete binding for the layout. The shorter overloads pass DataBindingUtil's
 * default component on to the deprecated overloads, which take the component explicitly.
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
 * Base class for the data binding of item_search_result: one transcription line found by a
 * search, with its time and its translation. It has no variables; SearchResultAadapter fills the
 * views.
 */
public abstract class ItemSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lineContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTranslateResult;

  /**
   * Takes views already found in the inflated tree, in field order. _localFieldCount is the number
   * of observable fields the subclass watches. The fields are final, so a binding stays tied to
   * these views once built.
   */
  protected ItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView lineContent, TextView tvContent, TextView tvTime, TextView tvTranslateResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineContent = lineContent;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTranslateResult = tvTranslateResult;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set app-wide, possibly null, so callers
    // need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params are applied, and the caller must attach the
    // returned root view.
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, null, false, component);
  }

  public static ItemSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_search_result. The layout id selects which binding
    // class is built for it.
    return (ItemSearchResultBinding)bind(component, view, R.layout.item_search_result);
  }
}
