/*
 * Exposes the thirteen views of R.layout.activity_safe_check as typed, non-null final fields and
 * holds one bindable OnViewClickListener that the layout's click handlers forward to. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id. The subclass supplies the located views through the protected constructor
 * and implements setClickListener. Callers normally inflate or bind first and then call
 * setClickListener, because clicks made before that find a null listener.
 */
package com.nortalix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.account.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.PowerfulEditText;

/**
 * Abstract so that the layout-specific subclass can locate the views and attach callbacks; callers
 * work only with this type.
 */
@SuppressWarnings("unused")
public abstract class ActivitySafeCheckBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPhoneEmail;

  @NonNull
  public final ConstraintLayout clPhoneEmailFirst;

  @NonNull
  public final PowerfulEditText etCode;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View lineAccount;

  @NonNull
  public final PowerfulEditText phoneEt;

  @NonNull
  public final TextView phoneType;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLoginOther;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvSuccessTime;

  /**
   * One listener shared by every clickable view. It is read again on each click, so it may be null
   * until setClickListener runs, or set to null to stop forwarding.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Subclass-only constructor; views arrive already found in the inflated tree, in this exact
   * parameter order, and each is stored once in a final field.
   */
  protected ActivitySafeCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPhoneEmail, ConstraintLayout clPhoneEmailFirst, PowerfulEditText etCode,
      ImageView ivIcon, View lineAccount, PowerfulEditText phoneEt, TextView phoneType,
      HeadTitleLinearView titleView, TextView tvCheck, TextView tvCode, TextView tvLoginOther,
      TextView tvPhoneTitle, TextView tvSuccessTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPhoneEmail = clPhoneEmail;
    this.clPhoneEmailFirst = clPhoneEmailFirst;
    this.etCode = etCode;
    this.ivIcon = ivIcon;
    this.lineAccount = lineAccount;
    this.phoneEt = phoneEt;
    this.phoneType = phoneType;
    this.titleView = titleView;
    this.tvCheck = tvCheck;
    this.tvCode = tvCode;
    this.tvLoginOther = tvLoginOther;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSuccessTime = tvSuccessTime;
  }

  /**
   * The implementation stores the listener, marks it dirty and notifies observers of the
   * clickListener property; which views react to clicks does not depend on this call.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Convenience overload using the default binding component; attachToRoot decides whether the
   * inflated view is added to root.
   */
  @NonNull
  public static ActivitySafeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both parented overloads end here; inflateInternal inflates the layout and returns its binding,
   * typed by the type argument.
   */
  @NonNull
  @Deprecated
  public static ActivitySafeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySafeCheckBinding>inflateInternal(inflater, R.layout.activity_safe_check, root, attachToRoot, component);
  }

  /**
   * Parentless variant forwarding with the default component.
   */
  @NonNull
  public static ActivitySafeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false attach leave the root without container layout params, so the caller
   * must add the view itself.
   */
  @NonNull
  @Deprecated
  public static ActivitySafeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySafeCheckBinding>inflateInternal(inflater, R.layout.activity_safe_check, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivitySafeCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySafeCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.activity_safe_check; a view from another layout
    // fails here.
    return (ActivitySafeCheckBinding)bind(component, view, R.layout.activity_safe_check);
  }
}
