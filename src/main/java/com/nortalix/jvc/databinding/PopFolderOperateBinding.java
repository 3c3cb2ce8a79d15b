/*
 * Binds the pop_folder_operate view tree: inflate builds its LinearLayout root and bind fetches
 * two TextViews, tvDeleteFolder and tvRenameFolder, into final fields. bind throws with the first
 * missing ID if either is absent.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

/**
 * The root and both TextViews are stored in final fields set by the private constructor, so one
 * binding always refers to one view tree.
 */
public final class PopFolderOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null after bind succeeds.
   */
  @NonNull
  public final TextView tvDeleteFolder;

  @NonNull
  public final TextView tvRenameFolder;

  private PopFolderOperateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeleteFolder, @NonNull TextView tvRenameFolder) {
    this.rootView = rootView;
    this.tvDeleteFolder = tvDeleteFolder;
    this.tvRenameFolder = tvRenameFolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFolderOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFolderOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so it returns the layout root; a non-null parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.pop_folder_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFolderOperateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here, leaving id set so the code below can name it.
    missingId: {
      id = R.id.tv_delete_folder;
      TextView tvDeleteFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFolder == null) {
        break missingId;
      }

      id = R.id.tv_rename_folder;
      TextView tvRenameFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameFolder == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a LinearLayout for the cast to
      // succeed.
      return new PopFolderOperateBinding((LinearLayout) rootView, tvDeleteFolder, tvRenameFolder);
    }
    // Example: if only tv_rename_folder is absent, the first check passes, the second breaks, and
    // that ID's full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
