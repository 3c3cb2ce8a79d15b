/*
 * Declares the binding for the activity_account_set layout: 24 typed view references, covering
 * text labels, divider views, arrow images, SettingTileView rows, the PowerfulEditText nickname
 * field and the RoundedCornerBitmap image, plus one bindable clickListener. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which builds or finds the view tree and
 * returns a binding of this type.
 */
package com.nortalix.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;
import com.nortalix.lib_common_ui.SettingTileView;
import com.nortalix.set.R;

/**
 * Abstract: setClickListener is left to the concrete subclass, which decides which of these views
 * forward their clicks.
 */
public abstract class ActivityAccountSetBinding extends ViewDataBinding {
  @NonNull
  public final TextView area;

  @NonNull
  public final TextView birth;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final PowerfulEditText etNickname;

  @NonNull
  public final ScrollView firstView;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView head;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowName;

  @NonNull
  public final RoundedCornerBitmap ivHead;

  /**
   * lineBirth, lineGender and lineNickname are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View lineBirth;

  @NonNull
  public final View lineGender;

  @NonNull
  public final View lineNickname;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final SettingTileView stvClear;

  @NonNull
  public final SettingTileView stvEmail;

  @NonNull
  public final SettingTileView stvPhone;

  @NonNull
  public final SettingTileView stvPwd;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvGender;

  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Assigns the 24 references in parameter order. A caller that swaps two arguments of the same
   * type, such as two TextViews, still compiles but binds the wrong views.
   */
  protected ActivityAccountSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView area, TextView birth, TextView btnExit, ConstraintLayout clCenter,
      ConstraintLayout clHead, PowerfulEditText etNickname, ScrollView firstView, TextView gender,
      TextView head, ImageView ivArrow, ImageView ivArrowName, RoundedCornerBitmap ivHead,
      View lineBirth, View lineGender, View lineNickname, TextView nickname, SettingTileView stvClear,
      SettingTileView stvEmail, SettingTileView stvPhone, SettingTileView stvPwd,
      HeadTitleLinearView titleView, TextView tvArea, TextView tvBirth, TextView tvGender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.birth = birth;
    this.btnExit = btnExit;
    this.clCenter = clCenter;
    this.clHead = clHead;
    this.etNickname = etNickname;
    this.firstView = firstView;
    this.gender = gender;
    this.head = head;
    this.ivArrow = ivArrow;
    this.ivArrowName = ivArrowName;
    this.ivHead = ivHead;
    this.lineBirth = lineBirth;
    this.lineGender = lineGender;
    this.lineNickname = lineNickname;
    this.nickname = nickname;
    this.stvClear = stvClear;
    this.stvEmail = stvEmail;
    this.stvPhone = stvPhone;
    this.stvPwd = stvPwd;
    this.titleView = titleView;
    this.tvArea = tvArea;
    this.tvBirth = tvBirth;
    this.tvGender = tvGender;
  }

  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityAccountSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<ActivityAccountSetBinding>inflateInternal(inflater, R.layout.activity_account_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityAccountSetBinding>inflateInternal(inflater, R.layout.activity_account_set, null, false, component);
  }

  public static ActivityAccountSetBinding bind(@NonNull View view) {
    // view should be the root of an inflated activity_account_set layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library bind is cast to this type.
    return (ActivityAccountSetBinding)bind(component, view, R.layout.activity_account_set);
  }
}
