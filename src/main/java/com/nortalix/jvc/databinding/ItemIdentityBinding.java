/*
 * Declares the typed binding for the item_identity layout. It exposes four views and one nullable
 * Identity model. Its static inflate and bind overloads all pass that layout id to
 * ViewDataBinding, which builds the concrete binding; the overloads that take no component use
 * DataBindingUtil's default one. Callers set the model through setXmlmodel, whose implementation
 * decides how the views are refreshed, and getXmlmodel returns the last value stored.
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

import com.nortalix.common.model.Identity;
import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;

public abstract class ItemIdentityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final RoundedCornerBitmap ivHead;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvIdentity;

  /**
   * Holds the last model given to setXmlmodel. It is null until that call, and null is an accepted
   * value that the implementation binds to default drawables and text.
   */
  @Bindable
  protected Identity mXmlmodel;

  /**
   * Receives views the subclass has already looked up. _localFieldCount is the number of observed
   * fields and is passed unchanged to ViewDataBinding.
   */
  protected ItemIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, RoundedCornerBitmap ivHead, TextView tv, TextView tvIdentity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivHead = ivHead;
    this.tv = tv;
    this.tvIdentity = tvIdentity;
  }

  public abstract void setXmlmodel(@Nullable Identity xmlmodel);

  @Nullable
  public Identity getXmlmodel() {
    return mXmlmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller adds the returned
   * view itself.
   */
  @NonNull
  public static ItemIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIdentityBinding>inflateInternal(inflater, R.layout.item_identity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ItemIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIdentityBinding>inflateInternal(inflater, R.layout.item_identity, null, false, component);
  }

  /**
   * Works on a view that is already inflated; the cast holds only when that view came from
   * item_identity.
   */
  public static ItemIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIdentityBinding)bind(component, view, R.layout.item_identity);
  }
}
