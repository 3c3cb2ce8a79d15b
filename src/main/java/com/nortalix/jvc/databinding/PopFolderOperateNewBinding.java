/*
 * Binds the pop_folder_operate_new view tree, holding its LinearLayout root and two TextViews,
 * tvCreateFolder and tvEditFolder, in final fields. inflate creates the tree, while bind locates
 * both children in order and throws on the first one missing.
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
 * Instances come only from bind, through the private constructor.
 */
public final class PopFolderOperateNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed, as bind checks it before construction.
   */
  @NonNull
  public final TextView tvCreateFolder;

  @NonNull
  public final TextView tvEditFolder;

  private PopFolderOperateNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateFolder, @NonNull TextView tvEditFolder) {
    this.rootView = rootView;
    this.tvCreateFolder = tvCreateFolder;
    this.tvEditFolder = tvEditFolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFolderOperateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFolderOperateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.pop_folder_operate_new, parent, false);
    // If this is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFolderOperateNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Both lookups share this exit; a break skips the return and keeps the failing ID in id.
    missingId: {
      id = R.id.tv_create_folder;
      TextView tvCreateFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFolder == null) {
        break missingId;
      }

      // Reached only after tv_create_folder has been found.
      id = R.id.tv_edit_folder;
      TextView tvEditFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvEditFolder == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout.
      return new PopFolderOperateNewBinding((LinearLayout) rootView, tvCreateFolder, tvEditFolder);
    }
    // Example: with tv_create_folder missing, the first check breaks immediately, so
    // tv_edit_folder is never looked up and only the first ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
