/*
 * View binding for item_child_account: a LinearLayout root holding a ConstraintLayout, an
 * ImageView, a RoundedCornerBitmap and three TextViews. inflate inflates the layout without
 * attaching it, adds the root to parent when asked, then calls bind. bind looks up each required
 * child by id and either builds the binding or throws an error naming the first view it could not
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;

public final class ItemChildAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RoundedCornerBitmap ivHead;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvUsername;

  private ItemChildAccountBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView ivDel, @NonNull RoundedCornerBitmap ivHead, @NonNull TextView tvDel,
      @NonNull TextView tvUserPhone, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivDel = ivDel;
    this.ivHead = ivHead;
    this.tvDel = tvDel;
    this.tvUserPhone = tvUserPhone;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attaching is done separately. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_child_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildAccountBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break it names the view that wasn't found.
    int id;
    // Each lookup breaks out of this labeled block on null, and only a full set of six children
    // reaches the return. Checks run in declaration order: if both iv_head and tv_del are missing,
    // the error names iv_head.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedCornerBitmap ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; a different root type throws ClassCastException.
      return new ItemChildAccountBinding((LinearLayout) rootView, cl, ivDel, ivHead, tvDel,
          tvUserPhone, tvUsername);
    }
    // Turns the numeric id into its full resource name for the message, such as the name of
    // R.id.tv_del when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
