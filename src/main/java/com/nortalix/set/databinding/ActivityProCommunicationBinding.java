/*
 * Holds typed, non-null references to the thirteen views of the activity_pro_communication layout,
 * plus a bindable click-listener variable. The inflate overloads that take no component pass
 * DataBindingUtil's default component, and all of them end in inflateInternal for this layout. The
 * bind overloads wrap a view that is already inflated. Storing the listener and reacting to it is
 * left to the subclass that implements setClickListener.
 */
package com.nortalix.set.databinding;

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

import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.set.R;

public abstract class ActivityProCommunicationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHelp;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvAdd1;

  @NonNull
  public final TextView tvAdd2;

  @NonNull
  public final TextView tvAddTitle;

  @NonNull
  public final TextView tvAivox;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHelpDetail;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatDetail;

  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Each view is assigned once here. The subclass must pass the views in exactly this parameter
   * order, since it casts each one from its slot by position.
   */
  protected ActivityProCommunicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHelp, ConstraintLayout clWechat, ImageView ivLogo,
      HeadTitleLinearView titleView, TextView tvAdd1, TextView tvAdd2, TextView tvAddTitle,
      TextView tvAivox, TextView tvHelp, TextView tvHelpDetail, TextView tvSave, TextView tvWechat,
      TextView tvWechatDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHelp = clHelp;
    this.clWechat = clWechat;
    this.ivLogo = ivLogo;
    this.titleView = titleView;
    this.tvAdd1 = tvAdd1;
    this.tvAdd2 = tvAdd2;
    this.tvAddTitle = tvAddTitle;
    this.tvAivox = tvAivox;
    this.tvHelp = tvHelp;
    this.tvHelpDetail = tvHelpDetail;
    this.tvSave = tvSave;
    this.tvWechat = tvWechat;
    this.tvWechatDetail = tvWechatDetail;
  }

  /**
   * There is no default implementation; the subclass decides how the listener is stored.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params; with true, the inflated view
   * is added to it.
   */
  @NonNull
  public static ActivityProCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes an explicit binding component, which the other overloads replace
   * with the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityProCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProCommunicationBinding>inflateInternal(inflater, R.layout.activity_pro_communication, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityProCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProCommunicationBinding>inflateInternal(inflater, R.layout.activity_pro_communication, null, false, component);
  }

  /**
   * Expects a view that was inflated from activity_pro_communication.
   */
  public static ActivityProCommunicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProCommunicationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProCommunicationBinding)bind(component, view, R.layout.activity_pro_communication);
  }
}
