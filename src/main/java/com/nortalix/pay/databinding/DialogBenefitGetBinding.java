/*
 * View binding for the benefit dialog layout, whose root is a ConstraintLayout holding a gift
 * image and four text views. inflate inflates the layout detached, optionally adds it to the
 * parent, and then calls bind. bind looks up the five views in a fixed order and stops at the
 * first missing one. If a view is missing, it throws a NullPointerException with that view's
 * resource name, so a layout lacking several views reports only the earliest in the order.
 */
package com.nortalix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.pay.R;

public final class DialogBenefitGetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGetDetail;

  @NonNull
  public final TextView tvGetSuccess;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvSure;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private DialogBenefitGetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift,
      @NonNull TextView tvGetDetail, @NonNull TextView tvGetSuccess, @NonNull TextView tvGetTime,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvGetDetail = tvGetDetail;
    this.tvGetSuccess = tvGetSuccess;
    this.tvGetTime = tvGetTime;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBenefitGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBenefitGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so the returned view is the dialog root itself;
    // attaching by hand with true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_benefit_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBenefitGetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order gift image, detail, success, time, confirm; id is set before each
    // one, so a break carries the missing view's id.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_get_detail;
      TextView tvGetDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDetail == null) {
        break missingId;
      }

      id = R.id.tv_get_success;
      TextView tvGetSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSuccess == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      TextView tvGetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast assumes the dialog layout's root is a ConstraintLayout.
      return new DialogBenefitGetBinding((ConstraintLayout) rootView, ivGift, tvGetDetail,
          tvGetSuccess, tvGetTime, tvSure);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
