/*
 * Declares the typed binding for the card-detail list item. It holds final references to eight
 * views of that layout and a bindable card-detail model. Its static inflate and bind helpers
 * either inflate R.layout.item_card_detail or attach to a view that already holds that layout. The
 * concrete subclass passes the looked-up views into the constructor and implements setXmlmodel, so
 * callers set the model through this type and then read the views from it. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads.
 */
package com.nortalix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.MyCardsList;
import com.nortalix.pay.R;

public abstract class ItemCardDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cl;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvTypeDesc;

  @Bindable
  protected MyCardsList.CardDetail mXmlmodel;

  /**
   * Only stores the view references handed in by the subclass, which finds them in the inflated
   * layout; all of them are annotated non-null.
   */
  protected ItemCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cl, ImageView ivBg, ImageView ivShare, ImageView ivTag, TextView tvCode,
      TextView tvTime, TextView tvTimeDesc, TextView tvTypeDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.ivBg = ivBg;
    this.ivShare = ivShare;
    this.ivTag = ivTag;
    this.tvCode = tvCode;
    this.tvTime = tvTime;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTypeDesc = tvTypeDesc;
  }

  /**
   * Abstract so that the implementing class can also mark its bindings dirty and schedule a rebind
   * whenever the model changes.
   */
  public abstract void setXmlmodel(@Nullable MyCardsList.CardDetail xmlmodel);

  @Nullable
  public MyCardsList.CardDetail getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are passed straight to the inflater, so root supplies
    // the layout parameters and is the parent when attaching.
    return ViewDataBinding.<ItemCardDetailBinding>inflateInternal(inflater, R.layout.item_card_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ItemCardDetailBinding>inflateInternal(inflater, R.layout.item_card_detail, null, false, component);
  }

  public static ItemCardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view; the cast relies on that view having been inflated from
    // item_card_detail.
    return (ItemCardDetailBinding)bind(component, view, R.layout.item_card_detail);
  }
}
