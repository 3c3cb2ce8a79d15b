/*
 * Exposes the twenty views of the activity_reset_phone_or_email layout as typed final fields, and
 * carries one bindable click listener for the Android data binding library. A concrete subclass
 * implements setClickListener and attaches that listener to views; getClickListener returns the
 * stored field. Every inflate and bind overload ends with R.layout.activity_reset_phone_or_email.
 * The forms without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.nortalix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityResetPhoneOrEmailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDefPhoneEmail;

  @NonNull
  public final ConstraintLayout clModify;

  @NonNull
  public final ConstraintLayout clPhoneEmail;

  @NonNull
  public final ConstraintLayout clPhoneEmail1;

  @NonNull
  public final TextView defPhoneTitle;

  @NonNull
  public final PowerfulEditText etAccountModify;

  @NonNull
  public final PowerfulEditText etCode;

  @NonNull
  public final View lineAccount;

  @NonNull
  public final PowerfulEditText phoneEt;

  @NonNull
  public final TextView phoneType;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvChangeNewDesc;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDefPhoneTitle;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvModifyTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvToChange;

  /**
   * Set through the subclass's setClickListener and read when a click arrives. While it is null,
   * the subclass ignores clicks.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * The subclass must pass views in exactly this parameter order. Swapping two views of the same
   * type, such as two of the four ConstraintLayouts, would compile but fill the wrong fields.
   */
  protected ActivityResetPhoneOrEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDefPhoneEmail, ConstraintLayout clModify,
      ConstraintLayout clPhoneEmail, ConstraintLayout clPhoneEmail1, TextView defPhoneTitle,
      PowerfulEditText etAccountModify, PowerfulEditText etCode, View lineAccount,
      PowerfulEditText phoneEt, TextView phoneType, HeadTitleLinearView titleView,
      TextView tvChangeNewDesc, TextView tvCode, TextView tvCurrent, TextView tvDefPhoneTitle,
      TextView tvModify, TextView tvModifyTitle, TextView tvPhoneTitle, TextView tvSave,
      TextView tvToChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDefPhoneEmail = clDefPhoneEmail;
    this.clModify = clModify;
    this.clPhoneEmail = clPhoneEmail;
    this.clPhoneEmail1 = clPhoneEmail1;
    this.defPhoneTitle = defPhoneTitle;
    this.etAccountModify = etAccountModify;
    this.etCode = etCode;
    this.lineAccount = lineAccount;
    this.phoneEt = phoneEt;
    this.phoneType = phoneType;
    this.titleView = titleView;
    this.tvChangeNewDesc = tvChangeNewDesc;
    this.tvCode = tvCode;
    this.tvCurrent = tvCurrent;
    this.tvDefPhoneTitle = tvDefPhoneTitle;
    this.tvModify = tvModify;
    this.tvModifyTitle = tvModifyTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSave = tvSave;
    this.tvToChange = tvToChange;
  }

  /**
   * Change the listener through this method so observers get a property change notification.
   * Writing mClickListener directly skips that notification.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityResetPhoneOrEmailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root must be non-null in this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPhoneOrEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it, attached to
    // root when attachToRoot is true.
    return ViewDataBinding.<ActivityResetPhoneOrEmailBinding>inflateInternal(inflater, R.layout.activity_reset_phone_or_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPhoneOrEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPhoneOrEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityResetPhoneOrEmailBinding>inflateInternal(inflater, R.layout.activity_reset_phone_or_email, null, false, component);
  }

  @NonNull
  public static ActivityResetPhoneOrEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPhoneOrEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree. The view must be the root of this layout, and the result is
    // cast to this type.
    return (ActivityResetPhoneOrEmailBinding)bind(component, view, R.layout.activity_reset_phone_or_email);
  }
}
