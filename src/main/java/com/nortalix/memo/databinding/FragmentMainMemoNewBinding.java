/*
 * Declares the views, bindable variables and factory methods of the new main memo fragment
 * binding, and leaves the variable setters to a subclass. The constructor assigns each final view
 * field once from the views the subclass found in the inflated layout. All the static inflate and
 * bind methods resolve to the fragment_main_memo_new layout through the data binding library. Each
 * getter returns whatever the last setter stored, or null before any call.
 */
package com.nortalix.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.nortalix.common.view.OperateItemView;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.memo.R;
import com.nortalix.memo.model.Memo;

public abstract class FragmentMainMemoNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imageCom;

  /**
   * A nested binding rather than a plain view, so the included layout's own bindings can run and
   * be invalidated together with this one.
   */
  @NonNull
  public final IncludeNullView1Binding includeNullView;

  @NonNull
  public final OperateItemView itemCopy;

  @NonNull
  public final OperateItemView itemDelete;

  @NonNull
  public final OperateItemView itemFinish;

  @NonNull
  public final OperateItemView itemRecovery;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llCom;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llMemoSearch;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final AutoSwipeRefreshView refreshLayout;

  @NonNull
  public final TextView textIng;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTabMemo;

  @NonNull
  public final TextView tvTabRemind;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleOut;

  /**
   * Null until setXmlmodel is called.
   */
  @Bindable
  protected Memo mXmlmodel;

  /**
   * A Boolean object, so it can be null; the implementation treats null as false when it chooses
   * the include's visibility.
   */
  @Bindable
  protected Boolean mNullViewVisible;

  /**
   * Receives the taps forwarded from the bound views; while it is null, taps are ignored.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * The local field count tells the base class how many observable members to track; the
   * implementation passes 1, for the nested binding.
   */
  protected FragmentMainMemoNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView imageCom, IncludeNullView1Binding includeNullView,
      OperateItemView itemCopy, OperateItemView itemDelete, OperateItemView itemFinish,
      OperateItemView itemRecovery, ImageView ivSearch, LinearLayout llAdd, LinearLayout llCom,
      LinearLayout llDel, LinearLayout llMemoSearch, LinearLayout llTabContainer,
      RecyclerView recyclerView, RecyclerView recyclerView2, AutoSwipeRefreshView refreshLayout,
      TextView textIng, Toolbar toolbar, TextView tvFinish, TextView tvTabMemo,
      TextView tvTabRemind, TextView tvTitle, TextView tvTitleOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.imageCom = imageCom;
    this.includeNullView = includeNullView;
    this.itemCopy = itemCopy;
    this.itemDelete = itemDelete;
    this.itemFinish = itemFinish;
    this.itemRecovery = itemRecovery;
    this.ivSearch = ivSearch;
    this.llAdd = llAdd;
    this.llCom = llCom;
    this.llDel = llDel;
    this.llMemoSearch = llMemoSearch;
    this.llTabContainer = llTabContainer;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.refreshLayout = refreshLayout;
    this.textIng = textIng;
    this.toolbar = toolbar;
    this.tvFinish = tvFinish;
    this.tvTabMemo = tvTabMemo;
    this.tvTabRemind = tvTabRemind;
    this.tvTitle = tvTitle;
    this.tvTitleOut = tvTitleOut;
  }

  /**
   * The implementation decides whether storing a model marks anything dirty or requests a rebind.
   */
  public abstract void setXmlmodel(@Nullable Memo xmlmodel);

  @Nullable
  public Memo getXmlmodel() {
    return mXmlmodel;
  }

  public abstract void setNullViewVisible(@Nullable Boolean nullViewVisible);

  @Nullable
  public Boolean getNullViewVisible() {
    return mNullViewVisible;
  }

  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the app-wide default component. attachToRoot decides whether the inflated tree is added
   * to root or only takes its layout parameters from it.
   */
  @NonNull
  public static FragmentMainMemoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply a specific binding component instead of the default.
   */
  @NonNull
  @Deprecated
  public static FragmentMainMemoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMemoNewBinding>inflateInternal(inflater, R.layout.fragment_main_memo_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static FragmentMainMemoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMemoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMemoNewBinding>inflateInternal(inflater, R.layout.fragment_main_memo_new, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static FragmentMainMemoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base class result to this binding type.
   */
  @Deprecated
  public static FragmentMainMemoNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainMemoNewBinding)bind(component, view, R.layout.fragment_main_memo_new);
  }
}
