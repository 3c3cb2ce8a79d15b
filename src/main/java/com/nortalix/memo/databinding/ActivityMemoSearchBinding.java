/*
 * Holds typed references to the views of the activity_memo_search layout, plus one bindable
 * Boolean, nullViewVisible. A subclass supplies the views once through the protected constructor
 * and implements the abstract setter. The getter reads the stored field back. The static inflate
 * and bind methods use R.layout.activity_memo_search. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.memo.R;

public abstract class ActivityMemoSearchBinding extends ViewDataBinding {
  /**
   * PowerfulEditText and AutoSwipeRefreshView below come from lib_common_ui rather than the
   * platform, so their own methods are reachable without casting.
   */
  @NonNull
  public final PowerfulEditText etSearch;

  @NonNull
  public final ImageView imageCom;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llCom;

  @NonNull
  public final LinearLayout llMemoSearch;

  @NonNull
  public final LinearLayout llTabContainer;

  /**
   * Two separate RecyclerView references. Each needs its own adapter and layout manager, because
   * the binding sets neither.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final AutoSwipeRefreshView swipe;

  @NonNull
  public final TextView textIng;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvTabMemo;

  @NonNull
  public final TextView tvTabRemind;

  @NonNull
  public final TextView tvTitleOut;

  @Bindable
  protected Boolean mNullViewVisible;

  /**
   * Only subclasses call this, passing each view already cast in parameter order. mNullViewVisible
   * is not set here and starts as null.
   */
  protected ActivityMemoSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PowerfulEditText etSearch, ImageView imageCom, ImageView ivSearch, LinearLayout llCom,
      LinearLayout llMemoSearch, LinearLayout llTabContainer, RecyclerView recyclerView,
      RecyclerView recyclerView2, AutoSwipeRefreshView swipe, TextView textIng,
      TextView tvSearchCancel, TextView tvTabMemo, TextView tvTabRemind, TextView tvTitleOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imageCom = imageCom;
    this.ivSearch = ivSearch;
    this.llCom = llCom;
    this.llMemoSearch = llMemoSearch;
    this.llTabContainer = llTabContainer;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.swipe = swipe;
    this.textIng = textIng;
    this.tvSearchCancel = tvSearchCancel;
    this.tvTabMemo = tvTabMemo;
    this.tvTabRemind = tvTabRemind;
    this.tvTitleOut = tvTitleOut;
  }

  /**
   * Abstract, so each concrete binding must decide how a new value is stored and applied to the
   * views.
   */
  public abstract void setNullViewVisible(@Nullable Boolean nullViewVisible);

  /**
   * Returns the stored value as it is, which may be null before any set call.
   */
  @Nullable
  public Boolean getNullViewVisible() {
    return mNullViewVisible;
  }

  @NonNull
  public static ActivityMemoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_memo_search. root gives layout params, and when attachToRoot is true it
    // also becomes the parent of the tree.
    return ViewDataBinding.<ActivityMemoSearchBinding>inflateInternal(inflater, R.layout.activity_memo_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent means the root's layout_ attributes are not applied until the view
    // is added to a container.
    return ViewDataBinding.<ActivityMemoSearchBinding>inflateInternal(inflater, R.layout.activity_memo_search, null, false, component);
  }

  /**
   * Wraps an already inflated tree so it is not inflated a second time.
   */
  public static ActivityMemoSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemoSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class find the matching binding. The cast holds because that id
    // is activity_memo_search.
    return (ActivityMemoSearchBinding)bind(component, view, R.layout.activity_memo_search);
  }
}
