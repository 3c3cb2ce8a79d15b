/*
 * Wraps the priority dialog layout and exposes its ten child views. These are the high, mid, low
 * and null rows with their images, plus a container and a text view. Both inflate overloads lead
 * into bind, which resolves each child by id in a fixed order and throws as soon as one cannot be
 * found. The class sets no listeners or state on these views; it only hands them out as final
 * fields.
 */
package com.nortalix.memo.databinding;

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

import com.nortalix.memo.R;

/**
 * DialogMemoPriorityBinding is generated to match the layout resource dialog_memo_priority.
 */
public final class DialogMemoPriorityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHigh;

  @NonNull
  public final ImageView imageLow;

  @NonNull
  public final ImageView imageMid;

  @NonNull
  public final ImageView imageNull;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llHigh;

  @NonNull
  public final LinearLayout llLow;

  @NonNull
  public final LinearLayout llMid;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, which has already checked that no view argument is
   * null.
   */
  private DialogMemoPriorityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHigh, @NonNull ImageView imageLow, @NonNull ImageView imageMid,
      @NonNull ImageView imageNull, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llHigh, @NonNull LinearLayout llLow, @NonNull LinearLayout llMid,
      @NonNull LinearLayout llNull, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageHigh = imageHigh;
    this.imageLow = imageLow;
    this.imageMid = imageMid;
    this.imageNull = imageNull;
    this.linearLayout = linearLayout;
    this.llHigh = llHigh;
    this.llLow = llLow;
    this.llMid = llMid;
    this.llNull = llNull;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemoPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemoPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching the view, while passing parent still lets the
    // parent's layout params be applied. Attaching happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.dialog_memo_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemoPriorityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first one that returns null leaves the block with id set to
    // that view's id, so the error names exactly one missing view even when several are absent.
    missingId: {
      id = R.id.imageHigh;
      ImageView imageHigh = ViewBindings.findChildViewById(rootView, id);
      if (imageHigh == null) {
        break missingId;
      }

      id = R.id.imageLow;
      ImageView imageLow = ViewBindings.findChildViewById(rootView, id);
      if (imageLow == null) {
        break missingId;
      }

      id = R.id.imageMid;
      ImageView imageMid = ViewBindings.findChildViewById(rootView, id);
      if (imageMid == null) {
        break missingId;
      }

      id = R.id.imageNull;
      ImageView imageNull = ViewBindings.findChildViewById(rootView, id);
      if (imageNull == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_high;
      LinearLayout llHigh = ViewBindings.findChildViewById(rootView, id);
      if (llHigh == null) {
        break missingId;
      }

      id = R.id.ll_low;
      LinearLayout llLow = ViewBindings.findChildViewById(rootView, id);
      if (llLow == null) {
        break missingId;
      }

      id = R.id.ll_mid;
      LinearLayout llMid = ViewBindings.findChildViewById(rootView, id);
      if (llMid == null) {
        break missingId;
      }

      id = R.id.ll_null;
      LinearLayout llNull = ViewBindings.findChildViewById(rootView, id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the bound view is not a ConstraintLayout.
      return new DialogMemoPriorityBinding((ConstraintLayout) rootView, imageHigh, imageLow,
          imageMid, imageNull, linearLayout, llHigh, llLow, llMid, llNull, textView);
    }
    // getResourceName returns the package:type/entry form, so a missing row gives a message such
    // as "Missing required view with ID: ...:id/ll_mid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
