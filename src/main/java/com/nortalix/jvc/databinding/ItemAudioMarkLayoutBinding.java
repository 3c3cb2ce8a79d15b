/*
 * Builds and holds the views of one swipeable mark row, whose root is a SwipeLayout. The inflate
 * methods create the tree from the layout resource and hand its root to bind. bind looks up each
 * required child by id and throws with the resource name of the first one missing. It then stores
 * the views in final fields.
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
import com.nortalix.jvc.view.swipe.SwipeLayout;

public final class ItemAudioMarkLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivMarkDelete;

  @NonNull
  public final ImageView ivMarkEdit;

  @NonNull
  public final ImageView ivMarkPlay;

  @NonNull
  public final ConstraintLayout llMarkContent;

  /**
   * Same object as the root returned by getRoot; bind casts the root for it rather than searching
   * children.
   */
  @NonNull
  public final SwipeLayout slMark;

  @NonNull
  public final TextView tvMarkName;

  @NonNull
  public final TextView tvMarkTime;

  private ItemAudioMarkLayoutBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView ivMarkDelete, @NonNull ImageView ivMarkEdit, @NonNull ImageView ivMarkPlay,
      @NonNull ConstraintLayout llMarkContent, @NonNull SwipeLayout slMark,
      @NonNull TextView tvMarkName, @NonNull TextView tvMarkTime) {
    this.rootView = rootView;
    this.ivMarkDelete = ivMarkDelete;
    this.ivMarkEdit = ivMarkEdit;
    this.ivMarkPlay = ivMarkPlay;
    this.llMarkContent = llMarkContent;
    this.slMark = slMark;
    this.tvMarkName = tvMarkName;
    this.tvMarkTime = tvMarkTime;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioMarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes addView throw. The view is never attached through
   * the inflater itself.
   */
  @NonNull
  public static ItemAudioMarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_mark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioMarkLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The jumps and messages work as in the list-item binding: id always names the view whose
    // lookup just failed.
    missingId: {
      id = R.id.iv_mark_delete;
      ImageView ivMarkDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkDelete == null) {
        break missingId;
      }

      id = R.id.iv_mark_edit;
      ImageView ivMarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkEdit == null) {
        break missingId;
      }

      id = R.id.iv_mark_play;
      ImageView ivMarkPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkPlay == null) {
        break missingId;
      }

      id = R.id.ll_mark_content;
      ConstraintLayout llMarkContent = ViewBindings.findChildViewById(rootView, id);
      if (llMarkContent == null) {
        break missingId;
      }

      // The cast sits between lookups. If the root is not a SwipeLayout, a missing iv_mark_delete
      // is still reported first, and a ClassCastException arises only once the four earlier
      // lookups succeed.
      SwipeLayout slMark = (SwipeLayout) rootView;

      id = R.id.tv_mark_name;
      TextView tvMarkName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkName == null) {
        break missingId;
      }

      id = R.id.tv_mark_time;
      TextView tvMarkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkTime == null) {
        break missingId;
      }

      // Both rootView and slMark refer to the same SwipeLayout.
      return new ItemAudioMarkLayoutBinding((SwipeLayout) rootView, ivMarkDelete, ivMarkEdit,
          ivMarkPlay, llMarkContent, slMark, tvMarkName, tvMarkTime);
    }
    // Resolves the failed id to its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
