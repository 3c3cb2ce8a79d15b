/*
 * Gives typed access to the RecyclerView and the upload text view of the activity_upload_img
 * layout, under a LinearLayout root. inflate builds the tree detached, adds it to parent only when
 * attachToParent is true, and hands it to bind. bind looks up both views and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class ActivityUploadImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtUpload;

  private ActivityUploadImgBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtUpload) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.txtUpload = txtUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_upload_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadImgBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // These ids are in camel case (recyclerView, txtUpload), unlike the other layouts. The message
    // still names the first one missing, e.g. "com.nortalix.jvc:id/txtUpload".
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtUpload;
      TextView txtUpload = ViewBindings.findChildViewById(rootView, id);
      if (txtUpload == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the LinearLayout cast throws ClassCastException
      // for any other root type.
      return new ActivityUploadImgBinding((LinearLayout) rootView, recyclerView, txtUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name returned just above, for example ending in
    // id/recyclerView when the list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
