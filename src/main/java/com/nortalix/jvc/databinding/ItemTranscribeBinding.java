/*
 * Declares the typed binding for the item_transcribe layout. It exposes 18 views from that layout
 * as final fields, keeps a Transcribe model in a bindable field and supplies static inflate and
 * bind factories. The subclass constructor resolves the views and hands them to the protected
 * constructor, which stores them once. setXmlmodel is abstract, so the subclass records the change
 * and schedules a rebind. Factories without a component argument use DataBindingUtil's default
 * component and forward to deprecated overloads that name R.layout.item_transcribe.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.view.EditTextInList;

public abstract class ItemTranscribeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgTag;

  @NonNull
  public final ImageView ivTrump;

  @NonNull
  public final ImageView lineContent;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView rcvImgs;

  @NonNull
  public final TextView textImgNum;

  @NonNull
  public final EditTextInList tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvSpeakerName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTranslateResult;

  /**
   * Written by the subclass's setXmlmodel and read by getXmlmodel. It is null until a model is
   * set.
   */
  @Bindable
  protected Transcribe mXmlmodel;

  /**
   * _localFieldCount is the number of observable fields the binding listens to, and the subclass
   * passes 0. Views arrive already cast and are stored as given, so the caller's argument order
   * must match this parameter list.
   */
  protected ItemTranscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect, ConstraintLayout cl, ConstraintLayout clTotal, ImageView imageView,
      ImageView ivImg, ImageView ivImgTag, ImageView ivTrump, ImageView lineContent,
      RelativeLayout llContent, LinearLayout llTime, RecyclerView rcvImgs, TextView textImgNum,
      EditTextInList tvContent, TextView tvName, TextView tvPlaceholder, TextView tvSpeakerName,
      TextView tvTime, TextView tvTranslateResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.cl = cl;
    this.clTotal = clTotal;
    this.imageView = imageView;
    this.ivImg = ivImg;
    this.ivImgTag = ivImgTag;
    this.ivTrump = ivTrump;
    this.lineContent = lineContent;
    this.llContent = llContent;
    this.llTime = llTime;
    this.rcvImgs = rcvImgs;
    this.textImgNum = textImgNum;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPlaceholder = tvPlaceholder;
    this.tvSpeakerName = tvSpeakerName;
    this.tvTime = tvTime;
    this.tvTranslateResult = tvTranslateResult;
  }

  /**
   * The implementation in ItemTranscribeBindingImpl stores the model, marks it dirty and requests
   * a rebind. Null is accepted.
   */
  public abstract void setXmlmodel(@Nullable Transcribe xmlmodel);

  @Nullable
  public Transcribe getXmlmodel() {
    // Returns the last model set. It is null before any set or after null was passed.
    return mXmlmodel;
  }

  @NonNull
  public static ItemTranscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTranscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // parameters, and root may be null.
    return (ItemTranscribeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_transcribe, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTranscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTranscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller still has to add the returned root view to a container.
    return (ItemTranscribeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_transcribe, null, false, component);
  }

  @NonNull
  public static ItemTranscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTranscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_transcribe layout, because the base bind resolves the
    // binding by that layout id.
    return (ItemTranscribeBinding)bind(component, view, R.layout.item_transcribe);
  }
}
