/*
 * Abstract data-binding class for the fragment_ai_summary layout. It holds a final reference to
 * each view the layout exposes and five bindable variables with read-only getters. The setters are
 * abstract; the implementing subclass stores each value and schedules a rebind. The static inflate
 * and bind methods are the entry points, and every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, the shorter
 * forms just supplying DataBindingUtil's default component.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.google.android.material.tabs.TabLayout;
import com.nortalix.common.view.OperateItemView;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;

public abstract class FragmentAiSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final EditText etAi;

  @NonNull
  public final EditText etAiDuplicate;

  @NonNull
  public final OperateItemView itemDelete;

  @NonNull
  public final ImageView ivCreating;

  @NonNull
  public final ImageView ivGenerateOperate;

  @NonNull
  public final ImageView ivMax;

  @NonNull
  public final ImageView ivMin;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSendDuplicate;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout llBigText;

  @NonNull
  public final LinearLayout llCreating;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final RecyclerView rcvAudios;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlAi;

  @NonNull
  public final TabLayout tabTopics;

  @NonNull
  public final TextView tvCreating;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGuideDesc;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHolder;

  @NonNull
  public final View vHolderDuplicate;

  @NonNull
  public final View view;

  /**
   * Read by every click callback of the implementation at the moment of the click; while it is
   * null, clicks are dropped.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Shared by both edit fields: the implementation writes it into etAi and etAiDuplicate and reads
   * typed text back into it through setQuestion.
   */
  @Bindable
  protected String mQuestion;

  /**
   * The three Boolean flags are boxed so they may be null; the implementation unboxes them with
   * safeUnbox, which treats null as false.
   */
  @Bindable
  protected Boolean mIsLarge;

  @Bindable
  protected Boolean mIsBigText;

  @Bindable
  protected Boolean mIsAsking;

  /**
   * Parameters arrive in the order the implementation casts them from its bindings array, so
   * adding or reordering a view means changing both lists together; _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected FragmentAiSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ConstraintLayout clGuide, EditText etAi, EditText etAiDuplicate,
      OperateItemView itemDelete, ImageView ivCreating, ImageView ivGenerateOperate,
      ImageView ivMax, ImageView ivMin, ImageView ivSend, ImageView ivSendDuplicate,
      ImageView ivStop, LinearLayout llBigText, LinearLayout llCreating, LinearLayout llDel,
      RecyclerView rcvAudios, RecyclerView recyclerview, RelativeLayout rl, RelativeLayout rlAi,
      TabLayout tabTopics, TextView tvCreating, TextView tvExit, TextView tvFinish,
      TextView tvGuideDesc, TextView tvGuideTitle, TextView tvReport, TextView tvTitle, View vHolder,
      View vHolderDuplicate, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.clGuide = clGuide;
    this.etAi = etAi;
    this.etAiDuplicate = etAiDuplicate;
    this.itemDelete = itemDelete;
    this.ivCreating = ivCreating;
    this.ivGenerateOperate = ivGenerateOperate;
    this.ivMax = ivMax;
    this.ivMin = ivMin;
    this.ivSend = ivSend;
    this.ivSendDuplicate = ivSendDuplicate;
    this.ivStop = ivStop;
    this.llBigText = llBigText;
    this.llCreating = llCreating;
    this.llDel = llDel;
    this.rcvAudios = rcvAudios;
    this.recyclerview = recyclerview;
    this.rl = rl;
    this.rlAi = rlAi;
    this.tabTopics = tabTopics;
    this.tvCreating = tvCreating;
    this.tvExit = tvExit;
    this.tvFinish = tvFinish;
    this.tvGuideDesc = tvGuideDesc;
    this.tvGuideTitle = tvGuideTitle;
    this.tvReport = tvReport;
    this.tvTitle = tvTitle;
    this.vHolder = vHolder;
    this.vHolderDuplicate = vHolderDuplicate;
    this.view = view;
  }

  /**
   * Each abstract setter is implemented to store the value, mark its dirty bit and request a
   * rebind, while the getters only return the stored field.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setQuestion(@Nullable String question);

  @Nullable
  public String getQuestion() {
    return mQuestion;
  }

  public abstract void setIsLarge(@Nullable Boolean isLarge);

  @Nullable
  public Boolean getIsLarge() {
    return mIsLarge;
  }

  public abstract void setIsBigText(@Nullable Boolean isBigText);

  @Nullable
  public Boolean getIsBigText() {
    return mIsBigText;
  }

  public abstract void setIsAsking(@Nullable Boolean isAsking);

  @Nullable
  public Boolean getIsAsking() {
    return mIsAsking;
  }

  @NonNull
  public static FragmentAiSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated root is not added to root, but root still supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentAiSummaryBinding>inflateInternal(inflater, R.layout.fragment_ai_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout parameters and the caller must
    // add it to a container.
    return ViewDataBinding.<FragmentAiSummaryBinding>inflateInternal(inflater, R.layout.fragment_ai_summary, null, false, component);
  }

  public static FragmentAiSummaryBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_ai_summary instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (FragmentAiSummaryBinding)bind(component, view, R.layout.fragment_ai_summary);
  }
}
