/*
 * Declares the abstract binding for the fragment_main_home layout: a public final field for each
 * view with an id, plus two bindable variables, a click listener and a nullable empty flag. Their
 * setters are abstract, so a subclass decides how a change reaches the views. The constructor
 * stores each view exactly as it is passed. The static inflate and bind methods create or attach
 * an instance through ViewDataBinding using R.layout.fragment_main_home, and the overloads without
 * a component use DataBindingUtil's default component.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.view.HomeIconView;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;

public abstract class FragmentMainHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clToast;

  @NonNull
  public final HomeIconView homeBindDevice;

  @NonNull
  public final HomeIconView homeConversation;

  @NonNull
  public final HomeIconView homeImport;

  @NonNull
  public final HomeIconView homeMemo;

  @NonNull
  public final HomeIconView homeTranscrible;

  @NonNull
  public final HomeIconView homeTranslate;

  @NonNull
  public final ImageView icVipHead;

  @NonNull
  public final ImageView ivEarphone;

  @NonNull
  public final RoundedCornerBitmap ivHead;

  @NonNull
  public final ImageView ivIsCompany;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llNoti;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNoti;

  @NonNull
  public final TextView tvOverseaLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass setter and read back by getClickListener.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * A boxed Boolean, so a caller can leave it null, which is a separate state from false.
   */
  @Bindable
  protected Boolean mIsEmpty;

  /**
   * The caller must pass the views in this parameter order with matching types, because each one
   * is assigned to its field without any check. _localFieldCount goes straight to ViewDataBinding
   * as the number of observable fields to track.
   */
  protected FragmentMainHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ConstraintLayout clParent, ConstraintLayout clToast,
      HomeIconView homeBindDevice, HomeIconView homeConversation, HomeIconView homeImport,
      HomeIconView homeMemo, HomeIconView homeTranscrible, HomeIconView homeTranslate,
      ImageView icVipHead, ImageView ivEarphone, RoundedCornerBitmap ivHead, ImageView ivIsCompany,
      LinearLayout ll, LinearLayout llNoti, ConstraintLayout rlTop, TextView tvContent,
      TextView tvListTitle, TextView tvNext, TextView tvNoti, TextView tvOverseaLabel,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.clParent = clParent;
    this.clToast = clToast;
    this.homeBindDevice = homeBindDevice;
    this.homeConversation = homeConversation;
    this.homeImport = homeImport;
    this.homeMemo = homeMemo;
    this.homeTranscrible = homeTranscrible;
    this.homeTranslate = homeTranslate;
    this.icVipHead = icVipHead;
    this.ivEarphone = ivEarphone;
    this.ivHead = ivHead;
    this.ivIsCompany = ivIsCompany;
    this.ll = ll;
    this.llNoti = llNoti;
    this.rlTop = rlTop;
    this.tvContent = tvContent;
    this.tvListTitle = tvListTitle;
    this.tvNext = tvNext;
    this.tvNoti = tvNoti;
    this.tvOverseaLabel = tvOverseaLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so the subclass chooses whether setting the listener marks bindings dirty.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setIsEmpty(@Nullable Boolean isEmpty);

  /**
   * Returns null until a value is set.
   */
  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  /**
   * Inflates with DataBindingUtil's default component. attachToRoot keeps the usual LayoutInflater
   * meaning, adding the new view to root when it is true.
   */
  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainHomeBinding>inflateInternal(inflater, R.layout.fragment_main_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a parent itself.
   */
  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainHomeBinding>inflateInternal(inflater, R.layout.fragment_main_home, null, false, component);
  }

  /**
   * For a view already inflated from fragment_main_home, which then becomes usable through this
   * binding's fields.
   */
  public static FragmentMainHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainHomeBinding)bind(component, view, R.layout.fragment_main_home);
  }
}
