/*
 * Gives typed access to the thirteen child views of the include_language_select layout: three
 * ConstraintLayouts, two ImageViews, two plain Views and six TextViews. The inflate overloads both
 * end in bind. bind looks the views up one by one and only creates an instance when all are found.
 * A missing view ends the lookup at once with a NullPointerException built from that view's
 * resource name. The root is kept separately and returned by getRoot.
 */
package com.nortalix.jvc.databinding;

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

import com.nortalix.jvc.R;

public final class IncludeLanguageSelectBinding implements ViewBinding {
  /**
   * Private and final, so the root cannot be swapped after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout clSource;

  @NonNull
  public final ConstraintLayout clTo;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final View lineShare;

  @NonNull
  public final View lineSource;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTo;

  /**
   * Constructor parameters follow the field order. bind must pass its locals in the same order,
   * since several share a type and a mix-up would not fail to compile.
   */
  private IncludeLanguageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCenter, @NonNull ConstraintLayout clSource,
      @NonNull ConstraintLayout clTo, @NonNull ImageView ivSource, @NonNull ImageView ivTo,
      @NonNull View lineShare, @NonNull View lineSource, @NonNull TextView source,
      @NonNull TextView to, @NonNull TextView tvRecord, @NonNull TextView tvShareTitle,
      @NonNull TextView tvSource, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.clCenter = clCenter;
    this.clSource = clSource;
    this.clTo = clTo;
    this.ivSource = ivSource;
    this.ivTo = ivTo;
    this.lineShare = lineShare;
    this.lineSource = lineSource;
    this.source = source;
    this.to = to;
    this.tvRecord = tvRecord;
    this.tvShareTitle = tvShareTitle;
    this.tvSource = tvSource;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root is neither attached nor given parent
   * layout params.
   */
  @NonNull
  public static IncludeLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is decided separately by
    // attachToParent.
    View root = inflater.inflate(R.layout.include_language_select, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, since the call is made on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree passed in must have a ConstraintLayout at its root, because the final return casts
   * it.
   */
  @NonNull
  public static IncludeLanguageSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All thirteen lookups run inside this labeled block, and a single exit after it handles every
    // missing view.
    missingId: {
      id = R.id.cl_center;
      ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
        break missingId;
      }

      id = R.id.cl_source;
      ConstraintLayout clSource = ViewBindings.findChildViewById(rootView, id);
      if (clSource == null) {
        break missingId;
      }

      id = R.id.cl_to;
      ConstraintLayout clTo = ViewBindings.findChildViewById(rootView, id);
      if (clTo == null) {
        break missingId;
      }

      id = R.id.iv_source;
      ImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.iv_to;
      ImageView ivTo = ViewBindings.findChildViewById(rootView, id);
      if (ivTo == null) {
        break missingId;
      }

      // R.id values are shared across all layouts in the app, so this id may also be used
      // elsewhere. The search still covers only this rootView.
      id = R.id.line_share;
      View lineShare = ViewBindings.findChildViewById(rootView, id);
      if (lineShare == null) {
        break missingId;
      }

      id = R.id.line_source;
      View lineSource = ViewBindings.findChildViewById(rootView, id);
      if (lineSource == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      // The check on this lookup works like the others: a null result breaks out and reports this
      // id.
      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // source, to, tvSource and tvTo are all TextViews, so a reordered argument would still
      // compile. Keep the order matched to the constructor.
      return new IncludeLanguageSelectBinding((ConstraintLayout) rootView, clCenter, clSource, clTo,
          ivSource, ivTo, lineShare, lineSource, source, to, tvRecord, tvShareTitle, tvSource,
          tvTo);
    }
    // This runs only after a break, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
