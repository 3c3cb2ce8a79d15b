/*
 * Exposes the views of layout_tab_custom: an icon, a LinearLayout, a MsgView from the com.flyco
 * tab layout library and two title texts, all inside a RelativeLayout root. Inflation goes through
 * a detached inflate, an optional addView and then bind. bind resolves the five children one by
 * one and stops at the first absent id, throwing a NullPointerException that carries its resource
 * name. Every field is final and is set once in the private constructor.
 */
package com.nortalix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.widget.MsgView;
import com.nortalix.lib_common_ui.R;

public final class LayoutTabCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final LinearLayout llTap;

  /**
   * Declared as the library's MsgView, so the view under rtv_msg_tip must have that type or the
   * assignment in bind fails with a cast error.
   */
  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final TextView tvTabTitleHint;

  private LayoutTabCustomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull LinearLayout llTap, @NonNull MsgView rtvMsgTip, @NonNull TextView tvTabTitle,
      @NonNull TextView tvTabTitleHint) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.llTap = llTap;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
    this.tvTabTitleHint = tvTabTitleHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so it is always the layout's RelativeLayout, even when it is
    // attached to parent below.
    View root = inflater.inflate(R.layout.layout_tab_custom, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    // Order is iv_tab_icon, ll_tap, rtv_msg_tip, tv_tab_title, tv_tab_title_hint. If only
    // tv_tab_title is missing, the first three lookups succeed, id is left at tv_tab_title and the
    // message names it.
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.ll_tap;
      LinearLayout llTap = ViewBindings.findChildViewById(rootView, id);
      if (llTap == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_title_hint;
      TextView tvTabTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitleHint == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast; the five children are already known to be
      // non-null.
      return new LayoutTabCustomBinding((RelativeLayout) rootView, ivTabIcon, llTap, rtvMsgTip,
          tvTabTitle, tvTabTitleHint);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
