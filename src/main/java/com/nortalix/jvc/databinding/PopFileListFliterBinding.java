/*
 * Binds the pop_file_list_fliter view tree, exposing an ImageView, a nested LinearLayout and a
 * TextView as final fields. inflate creates the tree and bind finds the three children beneath the
 * root in a fixed order. If any is absent, bind throws with the first missing ID.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class PopFileListFliterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once bind returns, like each field here.
   */
  @NonNull
  public final ImageView rightIcon;

  /**
   * A LinearLayout found beneath the root, separate from rootView, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlBtn;

  @NonNull
  public final TextView tvTitle;

  private PopFileListFliterBinding(@NonNull LinearLayout rootView, @NonNull ImageView rightIcon,
      @NonNull LinearLayout rlBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rightIcon = rightIcon;
    this.rlBtn = rlBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFileListFliterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFileListFliterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root; attaching is
    // handled by the check below.
    View root = inflater.inflate(R.layout.pop_file_list_fliter, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFileListFliterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id still set to that view's ID.
    missingId: {
      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      // Searches beneath rootView only, so rl_btn must be a descendant of the root and cannot be
      // the root itself.
      LinearLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout.
      return new PopFileListFliterBinding((LinearLayout) rootView, rightIcon, rlBtn, tvTitle);
    }
    // Example: if tv_title is missing, right_icon and rl_btn pass, the third check breaks, and the
    // message ends with tv_title's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
