/*
 * Builds and holds the views of the swipe-row audio list item. The two inflate methods create the
 * view tree from the layout resource and pass its root to bind. bind finds each required child by
 * id, fails on the first one that is absent, and only then builds the binding. Each view is kept
 * in a final field, so the binding never changes after it is built. getRoot returns the root
 * ConstraintLayout, which is the same object exposed as cl.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.CircularProgressView;

public final class ItemAudioListLayoutSwipeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance that bind also stores in cl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Not a child lookup: bind fills this with the cast root view itself, so it and getRoot always
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final TextView itemInfoAddress;

  @NonNull
  public final TextView itemInfoDuration;

  @NonNull
  public final TextView itemInfoTv;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivHasSummary;

  @NonNull
  public final ImageView ivMarked;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPodcast;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTitleGenerating;

  @NonNull
  public final CircularProgressView progressCircular;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRecycleBinLeft;

  /**
   * Held as an ImageView; bind requests it with that type, so the view with this id must be an
   * ImageView.
   */
  @NonNull
  public final ImageView tvTranscribeStatus;

  @NonNull
  public final TextView tvUploadState;

  @NonNull
  public final View vTag;

  /**
   * Private, so bind is the only way to build one. bind calls it only after every lookup has
   * returned non-null, which is what makes the NonNull annotations hold.
   */
  private ItemAudioListLayoutSwipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ConstraintLayout cl, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout clProgress, @NonNull TextView itemInfoAddress,
      @NonNull TextView itemInfoDuration, @NonNull TextView itemInfoTv, @NonNull TextView itemName,
      @NonNull ImageView ivCloud, @NonNull ImageView ivHasSummary, @NonNull ImageView ivMarked,
      @NonNull ImageView ivMore, @NonNull ImageView ivPodcast, @NonNull ImageView ivProgress,
      @NonNull ImageView ivTag, @NonNull ImageView ivTitleGenerating,
      @NonNull CircularProgressView progressCircular, @NonNull TextView tvProgress,
      @NonNull TextView tvRecycleBinLeft, @NonNull ImageView tvTranscribeStatus,
      @NonNull TextView tvUploadState, @NonNull View vTag) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.cl = cl;
    this.cl1 = cl1;
    this.clProgress = clProgress;
    this.itemInfoAddress = itemInfoAddress;
    this.itemInfoDuration = itemInfoDuration;
    this.itemInfoTv = itemInfoTv;
    this.itemName = itemName;
    this.ivCloud = ivCloud;
    this.ivHasSummary = ivHasSummary;
    this.ivMarked = ivMarked;
    this.ivMore = ivMore;
    this.ivPodcast = ivPodcast;
    this.ivProgress = ivProgress;
    this.ivTag = ivTag;
    this.ivTitleGenerating = ivTitleGenerating;
    this.progressCircular = progressCircular;
    this.tvProgress = tvProgress;
    this.tvRecycleBinLeft = tvRecycleBinLeft;
    this.tvTranscribeStatus = tvTranscribeStatus;
    this.tvUploadState = tvUploadState;
    this.vTag = vTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the XML have no parent to generate them, so
   * the caller supplies them when adding the view.
   */
  @NonNull
  public static ItemAudioListLayoutSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioListLayoutSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. Passing parent
    // still lets the inflater build layout parameters that suit it.
    View root = inflater.inflate(R.layout.item_audio_list_layout_swipe, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the inflated root, never the parent, even when the root was attached.
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout or the cast for cl throws ClassCastException. A
   * descendant with the right id but a different type fails at the typed assignment the same way.
   */
  @NonNull
  public static ItemAudioListLayoutSwipeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break carries the id of the view that failed. For
    // example, if cb_select is found but cl_1 is not, id still holds cl_1 when the message is
    // built.
    missingId: {
      id = R.id.cb_select;
      // findChildViewById searches below rootView. Its generic return is cast to the declared type
      // at this assignment.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it cannot trigger the missing-view path.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.item_info_address;
      TextView itemInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoAddress == null) {
        break missingId;
      }

      id = R.id.item_info_duration;
      TextView itemInfoDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoDuration == null) {
        break missingId;
      }

      id = R.id.item_info_tv;
      TextView itemInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoTv == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_has_summary;
      ImageView ivHasSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivHasSummary == null) {
        break missingId;
      }

      id = R.id.iv_marked;
      ImageView ivMarked = ViewBindings.findChildViewById(rootView, id);
      if (ivMarked == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_podcast;
      ImageView ivPodcast = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcast == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_title_generating;
      ImageView ivTitleGenerating = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleGenerating == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressView progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_recycle_bin_left;
      TextView tvRecycleBinLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleBinLeft == null) {
        break missingId;
      }

      id = R.id.tv_transcribe_status;
      ImageView tvTranscribeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscribeStatus == null) {
        break missingId;
      }

      id = R.id.tv_upload_state;
      TextView tvUploadState = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadState == null) {
        break missingId;
      }

      id = R.id.v_tag;
      View vTag = ViewBindings.findChildViewById(rootView, id);
      if (vTag == null) {
        break missingId;
      }

      // rootView is cast again here. This is the same object already stored in cl, so both fields
      // share it.
      return new ItemAudioListLayoutSwipeBinding((ConstraintLayout) rootView, cbSelect, cl, cl1,
          clProgress, itemInfoAddress, itemInfoDuration, itemInfoTv, itemName, ivCloud,
          ivHasSummary, ivMarked, ivMore, ivPodcast, ivProgress, ivTag, ivTitleGenerating,
          progressCircular, tvProgress, tvRecycleBinLeft, tvTranscribeStatus, tvUploadState, vTag);
    }
    // Only reached by a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so inflate callers get it with nothing in their
    // signature.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
