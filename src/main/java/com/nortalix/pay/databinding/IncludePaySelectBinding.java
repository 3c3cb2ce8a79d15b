/*
 * Holds the root ConstraintLayout and twelve child views of the include_pay_select layout, using
 * plain view binding with no data binding state. inflate builds the view tree and hands it to
 * bind. bind looks up each child by ID and either returns a fully populated instance or throws a
 * NullPointerException naming the first ID not found. Because instances are only created through
 * bind, every public field is non-null once a caller holds the object.
 */
package com.nortalix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.pay.R;

public final class IncludePaySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWxPay;

  @NonNull
  public final TextView choosePay;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlWxPay;

  @NonNull
  public final TextView tvDoPay;

  @NonNull
  public final TextView tvRealPay;

  @NonNull
  public final TextView tvRealPayAmount;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and its null checks always run first.
   */
  private IncludePaySelectBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAlipay,
      @NonNull CheckBox cbWxPay, @NonNull TextView choosePay, @NonNull ConstraintLayout clInfo,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlWxPay,
      @NonNull TextView tvDoPay, @NonNull TextView tvRealPay, @NonNull TextView tvRealPayAmount,
      @NonNull TextView tvRemainTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbAlipay = cbAlipay;
    this.cbWxPay = cbWxPay;
    this.choosePay = choosePay;
    this.clInfo = clInfo;
    this.ivClose = ivClose;
    this.rlAlipay = rlAlipay;
    this.rlWxPay = rlWxPay;
    this.tvDoPay = tvDoPay;
    this.tvRealPay = tvRealPay;
    this.tvRealPayAmount = tvRealPayAmount;
    this.tvRemainTime = tvRemainTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind was given, cast to ConstraintLayout; it is not looked up by ID.
    return rootView;
  }

  @NonNull
  public static IncludePaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params. A true
    // attachToParent is handled by addView below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.include_pay_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing child throws here even after
    // the view has been added to parent.
    return bind(root);
  }

  @NonNull
  public static IncludePaySelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path, with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.cb_alipay;
      CheckBox cbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (cbAlipay == null) {
        break missingId;
      }

      // The search stops at the first null, so later children are not checked. If cb_alipay is
      // found but cb_wx_pay is not, id holds R.id.cb_wx_pay when the block exits.
      id = R.id.cb_wx_pay;
      CheckBox cbWxPay = ViewBindings.findChildViewById(rootView, id);
      if (cbWxPay == null) {
        break missingId;
      }

      id = R.id.choose_pay;
      TextView choosePay = ViewBindings.findChildViewById(rootView, id);
      if (choosePay == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_wx_pay;
      RelativeLayout rlWxPay = ViewBindings.findChildViewById(rootView, id);
      if (rlWxPay == null) {
        break missingId;
      }

      id = R.id.tv_do_pay;
      TextView tvDoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDoPay == null) {
        break missingId;
      }

      id = R.id.tv_real_pay;
      TextView tvRealPay = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPay == null) {
        break missingId;
      }

      id = R.id.tv_real_pay_amount;
      TextView tvRealPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout; any other root type throws
      // ClassCastException even when all children exist.
      return new IncludePaySelectBinding((ConstraintLayout) rootView, cbAlipay, cbWxPay, choosePay,
          clInfo, ivClose, rlAlipay, rlWxPay, tvDoPay, tvRealPay, tvRealPayAmount, tvRemainTime,
          tvTitle);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, which in the example
    // above ends in id/cb_wx_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
