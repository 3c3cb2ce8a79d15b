/*
 * Gives typed access to the single image view of the image tag row, and holds the TagImgBean the
 * row is bound to. Callers set the bean through setXmlmodel, which the subclass implements to flag
 * and schedule a rebind. getXmlmodel returns whatever was last stored, null included. The inflate
 * and bind overloads without a component delegate with DataBindingUtil.getDefaultComponent().
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nortalix.common.model.Transcribe.TagImgBean;
import com.nortalix.jvc.R;

/**
 * Abstract base for R.layout.item_record_img_tag. inflate and bind resolve the concrete subclass
 * through DataBindingUtil.
 */
public abstract class ItemRecordImgTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  /**
   * Assign only through setXmlmodel. Writing the field directly raises no dirty flag and requests
   * no rebind.
   */
  @Bindable
  protected TagImgBean mXmlmodel;

  protected ItemRecordImgTagBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
  }

  /**
   * A null bean is accepted.
   */
  public abstract void setXmlmodel(@Nullable TagImgBean xmlmodel);

  @Nullable
  public TagImgBean getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemRecordImgTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordImgTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemRecordImgTagBinding>inflateInternal(inflater, R.layout.item_record_img_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordImgTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordImgTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the row's layout params are not resolved against one.
    return ViewDataBinding.<ItemRecordImgTagBinding>inflateInternal(inflater, R.layout.item_record_img_tag, null, false, component);
  }

  public static ItemRecordImgTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordImgTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_record_img_tag.
    return (ItemRecordImgTagBinding)bind(component, view, R.layout.item_record_img_tag);
  }
}
