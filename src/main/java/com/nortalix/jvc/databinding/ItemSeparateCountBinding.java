/*
 * Exposes the two id'd views of item_separate_count and the bindable SeparateCountBean model. It
 * also offers static factories that inflate the layout or bind a view already inflated from it.
 * The model lives in mXmlmodel, but only the subclass's setXmlmodel writes it and schedules the
 * rebind; getXmlmodel just reads the field back. The shorter overloads fill in DataBindingUtil's
 * default component and defer to the deprecated ones, which call the ViewDataBinding helpers with
 * R.layout.item_separate_count.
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
import com.nortalix.common.model.SeparateCountBean;
import com.nortalix.jvc.R;

/**
 * Abstract base for R.layout.item_separate_count. inflate and bind resolve the concrete subclass
 * through DataBindingUtil.
 */
public abstract class ItemSeparateCountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvSeparateCount;

  /**
   * Null until a model is set. It is written only through setXmlmodel, so the dirty flag and the
   * change notice always go with it.
   */
  @Bindable
  protected SeparateCountBean mXmlmodel;

  protected ItemSeparateCountBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl, TextView tvSeparateCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.tvSeparateCount = tvSeparateCount;
  }

  /**
   * Implementations must store the value and schedule a rebind. Null is accepted and clears the
   * model.
   */
  public abstract void setXmlmodel(@Nullable SeparateCountBean xmlmodel);

  @Nullable
  public SeparateCountBean getXmlmodel() {
    // Returns the last value passed to setXmlmodel, or null if none was set.
    return mXmlmodel;
  }

  @NonNull
  public static ItemSeparateCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeparateCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned view.
    return ViewDataBinding.<ItemSeparateCountBinding>inflateInternal(inflater, R.layout.item_separate_count, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeparateCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeparateCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view to a container.
    return ViewDataBinding.<ItemSeparateCountBinding>inflateInternal(inflater, R.layout.item_separate_count, null, false, component);
  }

  public static ItemSeparateCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeparateCountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSeparateCountBinding)bind(component, view, R.layout.item_separate_count);
  }
}
