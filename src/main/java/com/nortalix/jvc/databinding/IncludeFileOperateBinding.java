/*
 * Gives typed access to the views of the include_file_operate layout so callers avoid repeated id
 * lookups. Callers either call inflate, which builds the layout and passes its root to bind, or
 * call bind on a tree already built from that layout. bind looks up ten children by id in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names it.
 * Only when every lookup succeeds does it build the binding through the private constructor. Each
 * field is set once there and never changes.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class IncludeFileOperateBinding implements ViewBinding {
  /**
   * The inflated root. It is private and reached only through getRoot, which returns this same
   * instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final TextView fileAuth;

  @NonNull
  public final TextView fileDelete;

  @NonNull
  public final TextView fileDownloadWord;

  @NonNull
  public final TextView fileInfo;

  @NonNull
  public final TextView filePlay;

  @NonNull
  public final TextView fileShare;

  @NonNull
  public final TextView fileSync;

  @NonNull
  public final TextView fileWord;

  @NonNull
  public final TextView tvCancelFileOperate;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private IncludeFileOperateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull TextView fileAuth, @NonNull TextView fileDelete, @NonNull TextView fileDownloadWord,
      @NonNull TextView fileInfo, @NonNull TextView filePlay, @NonNull TextView fileShare,
      @NonNull TextView fileSync, @NonNull TextView fileWord, @NonNull TextView tvCancelFileOperate) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.fileAuth = fileAuth;
    this.fileDelete = fileDelete;
    this.fileDownloadWord = fileDownloadWord;
    this.fileInfo = fileInfo;
    this.filePlay = filePlay;
    this.fileShare = fileShare;
    this.fileSync = fileSync;
    this.fileWord = fileWord;
    this.tvCancelFileOperate = tvCancelFileOperate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static IncludeFileOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFileOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from the
    // parent without attaching. The inflater then returns the layout's own root rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.include_file_operate, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout built from include_file_operate, or the cast in the final
   * return throws ClassCastException.
   */
  @NonNull
  public static IncludeFileOperateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block, skips the return and reaches the throw below, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.file_auth;
      TextView fileAuth = ViewBindings.findChildViewById(rootView, id);
      if (fileAuth == null) {
        break missingId;
      }

      id = R.id.file_delete;
      TextView fileDelete = ViewBindings.findChildViewById(rootView, id);
      // If file_delete is missing, cl_1 and file_auth have already been found, file_download_word
      // and the views after it are never looked up, and the message names file_delete.
      if (fileDelete == null) {
        break missingId;
      }

      id = R.id.file_download_word;
      TextView fileDownloadWord = ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadWord == null) {
        break missingId;
      }

      id = R.id.file_info;
      TextView fileInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      id = R.id.file_play;
      TextView filePlay = ViewBindings.findChildViewById(rootView, id);
      if (filePlay == null) {
        break missingId;
      }

      id = R.id.file_share;
      TextView fileShare = ViewBindings.findChildViewById(rootView, id);
      if (fileShare == null) {
        break missingId;
      }

      id = R.id.file_sync;
      TextView fileSync = ViewBindings.findChildViewById(rootView, id);
      if (fileSync == null) {
        break missingId;
      }

      id = R.id.file_word;
      TextView fileWord = ViewBindings.findChildViewById(rootView, id);
      if (fileWord == null) {
        break missingId;
      }

      id = R.id.tv_cancel_file_operate;
      TextView tvCancelFileOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelFileOperate == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The arguments must stay in the constructor's
      // parameter order.
      return new IncludeFileOperateBinding((ConstraintLayout) rootView, cl1, fileAuth, fileDelete,
          fileDownloadWord, fileInfo, filePlay, fileShare, fileSync, fileWord, tvCancelFileOperate);
    }
    // getResourceName turns the numeric id into its readable "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
