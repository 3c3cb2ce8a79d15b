/*
 * Wraps an inflated view_user_vip_info and exposes its container, three images and three text
 * views as fields. Both inflate overloads end in bind, which finds each of the seven children
 * once, in declaration order. It then either returns the binding or throws a NullPointerException
 * naming the first child that is absent.
 */
package com.nortalix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.common.R;

/**
 * View binding for R.layout.view_user_vip_info.
 */
public final class ViewUserVipInfoBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so the layout's root must be one; any other
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final TextView tvClickDesc;

  @NonNull
  public final TextView tvDateOrDesc;

  @NonNull
  public final TextView tvTitle;

  private ViewUserVipInfoBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cl, @NonNull ImageView ivBg, @NonNull ImageView ivVipIcon, @NonNull ImageView ivVipTag, @NonNull TextView tvClickDesc, @NonNull TextView tvDateOrDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivBg = ivBg;
    this.ivVipIcon = ivVipIcon;
    this.ivVipTag = ivVipTag;
    this.tvClickDesc = tvClickDesc;
    this.tvDateOrDesc = tvDateOrDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still uses the parent for the root's layout parameters. The root
    // is added by hand only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_user_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserVipInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id of the current lookup, so a break leaves it naming the missing view.
    // For example, if every view up to iv_vip_tag is found but tv_click_desc is absent, the
    // message reports tv_click_desc.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.tv_click_desc;
      TextView tvClickDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClickDesc == null) {
        break missingId;
      }

      id = R.id.tv_date_or_desc;
      TextView tvDateOrDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOrDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewUserVipInfoBinding((FrameLayout) rootView, cl, ivBg, ivVipIcon, ivVipTag, tvClickDesc, tvDateOrDesc, tvTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
