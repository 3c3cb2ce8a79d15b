/*
 * Wraps an inflated pop_audio_list_operate view tree and exposes its eleven OperateItemView
 * children as final fields, so callers reach them without repeated lookups. Callers either use
 * inflate, which builds the tree and hands its root to bind, or call bind directly on a tree
 * inflated elsewhere. bind looks up each child by ID in a fixed order. It constructs the binding
 * only when every lookup succeeds; otherwise it throws, naming the first ID it could not find. An
 * instance stays tied to the one view tree it was built from, since every field is final.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.common.view.OperateItemView;
import com.nortalix.jvc.R;

public final class PopAudioListOperateBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the given view to LinearLayout before
   * storing it, so a layout whose root is another class fails with ClassCastException at that
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is non-null once construction succeeds, because bind
   * never reaches the constructor while any lookup has returned null.
   */
  @NonNull
  public final OperateItemView itemFileAiSummary;

  @NonNull
  public final OperateItemView itemFileAiTitle;

  @NonNull
  public final OperateItemView itemFileDelete;

  @NonNull
  public final OperateItemView itemFileMark;

  @NonNull
  public final OperateItemView itemFileMoveIn;

  @NonNull
  public final OperateItemView itemFileMoveOut;

  @NonNull
  public final OperateItemView itemFilePodcast;

  @NonNull
  public final OperateItemView itemFileRename;

  @NonNull
  public final OperateItemView itemFileRevert;

  @NonNull
  public final OperateItemView itemFileShare;

  @NonNull
  public final OperateItemView itemFileSync;

  /**
   * Private, so instances come only from bind, which passes views it has already checked; the
   * constructor only stores them and does no validation of its own.
   */
  private PopAudioListOperateBinding(@NonNull LinearLayout rootView,
      @NonNull OperateItemView itemFileAiSummary, @NonNull OperateItemView itemFileAiTitle,
      @NonNull OperateItemView itemFileDelete, @NonNull OperateItemView itemFileMark,
      @NonNull OperateItemView itemFileMoveIn, @NonNull OperateItemView itemFileMoveOut,
      @NonNull OperateItemView itemFilePodcast, @NonNull OperateItemView itemFileRename,
      @NonNull OperateItemView itemFileRevert, @NonNull OperateItemView itemFileShare,
      @NonNull OperateItemView itemFileSync) {
    this.rootView = rootView;
    this.itemFileAiSummary = itemFileAiSummary;
    this.itemFileAiTitle = itemFileAiTitle;
    this.itemFileDelete = itemFileDelete;
    this.itemFileMark = itemFileMark;
    this.itemFileMoveIn = itemFileMoveIn;
    this.itemFileMoveOut = itemFileMoveOut;
    this.itemFilePodcast = itemFilePodcast;
    this.itemFileRename = itemFileRename;
    this.itemFileRevert = itemFileRevert;
    this.itemFileShare = itemFileShare;
    this.itemFileSync = itemFileSync;
  }

  /**
   * Returns the same root on every call; after the one-argument inflate that root has no parent
   * until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to generate layout params for the root,
   * and the returned root is left detached.
   */
  @NonNull
  public static PopAudioListOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAudioListOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. A non-null parent still lets the inflater build matching layout params for
    // that root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.pop_audio_list_operate, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown while
    // root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static PopAudioListOperateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labelled block is the shared exit for every failed lookup: break skips the return at the
    // end and falls through to the error code below, with id still holding the ID that failed.
    missingId: {
      id = R.id.item_file_ai_summary;
      // findChildViewById searches the views beneath rootView, not rootView itself; its result
      // takes the type of the variable, so a view of another class under this ID throws
      // ClassCastException on assignment.
      OperateItemView itemFileAiSummary = ViewBindings.findChildViewById(rootView, id);
      if (itemFileAiSummary == null) {
        break missingId;
      }

      id = R.id.item_file_ai_title;
      OperateItemView itemFileAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFileAiTitle == null) {
        break missingId;
      }

      id = R.id.item_file_delete;
      OperateItemView itemFileDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemFileDelete == null) {
        break missingId;
      }

      id = R.id.item_file_mark;
      OperateItemView itemFileMark = ViewBindings.findChildViewById(rootView, id);
      if (itemFileMark == null) {
        break missingId;
      }

      id = R.id.item_file_move_in;
      OperateItemView itemFileMoveIn = ViewBindings.findChildViewById(rootView, id);
      if (itemFileMoveIn == null) {
        break missingId;
      }

      id = R.id.item_file_move_out;
      OperateItemView itemFileMoveOut = ViewBindings.findChildViewById(rootView, id);
      if (itemFileMoveOut == null) {
        break missingId;
      }

      id = R.id.item_file_podcast;
      OperateItemView itemFilePodcast = ViewBindings.findChildViewById(rootView, id);
      if (itemFilePodcast == null) {
        break missingId;
      }

      id = R.id.item_file_rename;
      OperateItemView itemFileRename = ViewBindings.findChildViewById(rootView, id);
      if (itemFileRename == null) {
        break missingId;
      }

      id = R.id.item_file_revert;
      OperateItemView itemFileRevert = ViewBindings.findChildViewById(rootView, id);
      if (itemFileRevert == null) {
        break missingId;
      }

      id = R.id.item_file_share;
      OperateItemView itemFileShare = ViewBindings.findChildViewById(rootView, id);
      if (itemFileShare == null) {
        break missingId;
      }

      id = R.id.item_file_sync;
      OperateItemView itemFileSync = ViewBindings.findChildViewById(rootView, id);
      if (itemFileSync == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have succeeded. Many parameters share the
      // OperateItemView type, so arguments passed out of order would still compile; they must
      // follow the constructor's parameter order exactly.
      return new PopAudioListOperateBinding((LinearLayout) rootView, itemFileAiSummary,
          itemFileAiTitle, itemFileDelete, itemFileMark, itemFileMoveIn, itemFileMoveOut,
          itemFilePodcast, itemFileRename, itemFileRevert, itemFileShare, itemFileSync);
    }
    // Example: if item_file_mark is absent, the first three checks pass, the fourth breaks with id
    // set to that ID, and getResourceName yields its full name in the form
    // package:id/item_file_mark.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported; any later absent views are not
    // checked once the block has been left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
