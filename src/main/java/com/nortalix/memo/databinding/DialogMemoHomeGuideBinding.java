/*
 * Wraps the guide dialog layout and exposes its eight child views as fields. Callers either
 * inflate the layout through an inflate overload or pass an existing view to bind. Both paths end
 * in bind, which looks up every child by id and stops at the first one that is absent. The root
 * must be a ConstraintLayout, because bind casts it to one.
 */
package com.nortalix.memo.databinding;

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

import com.nortalix.memo.R;

/**
 * DialogMemoHomeGuideBinding is generated to match the layout resource dialog_memo_home_guide.
 */
public final class DialogMemoHomeGuideBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardPop;

  @NonNull
  public final ConstraintLayout clFocus;

  @NonNull
  public final ConstraintLayout clPop;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView tvGuideDesc;

  @NonNull
  public final TextView tvGuideRead;

  @NonNull
  public final TextView tvGuideTitle;

  private DialogMemoHomeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardPop, @NonNull ConstraintLayout clFocus,
      @NonNull ConstraintLayout clPop, @NonNull ImageView ivArrow, @NonNull ImageView ivEmoji,
      @NonNull TextView tvGuideDesc, @NonNull TextView tvGuideRead, @NonNull TextView tvGuideTitle) {
    this.rootView = rootView;
    this.cardPop = cardPop;
    this.clFocus = clFocus;
    this.clPop = clPop;
    this.ivArrow = ivArrow;
    this.ivEmoji = ivEmoji;
    this.tvGuideDesc = tvGuideDesc;
    this.tvGuideRead = tvGuideRead;
    this.tvGuideTitle = tvGuideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemoHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemoHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here. Attaching is done by hand below, so the same bind
    // call serves both cases. When attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_memo_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemoHomeGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets the first failed lookup jump straight to the error path while id
    // still holds the id that was not found. For example, if card_pop exists but cl_focus does
    // not, id is R.id.cl_focus when the block is left.
    missingId: {
      id = R.id.card_pop;
      ConstraintLayout cardPop = ViewBindings.findChildViewById(rootView, id);
      if (cardPop == null) {
        break missingId;
      }

      id = R.id.cl_focus;
      ConstraintLayout clFocus = ViewBindings.findChildViewById(rootView, id);
      if (clFocus == null) {
        break missingId;
      }

      id = R.id.cl_pop;
      ConstraintLayout clPop = ViewBindings.findChildViewById(rootView, id);
      if (clPop == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.tv_guide_desc;
      TextView tvGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideDesc == null) {
        break missingId;
      }

      id = R.id.tv_guide_read;
      TextView tvGuideRead = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideRead == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their view.
      return new DialogMemoHomeGuideBinding((ConstraintLayout) rootView, cardPop, clFocus, clPop,
          ivArrow, ivEmoji, tvGuideDesc, tvGuideRead, tvGuideTitle);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
