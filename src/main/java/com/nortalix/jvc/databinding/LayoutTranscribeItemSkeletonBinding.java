/*
 * Wraps layout_transcribe_item_skeleton, a LinearLayout root that holds one ImageView with id
 * line_content. bind looks that ImageView up and either returns a holder with both references or
 * throws, naming line_content. The inflate overloads create the view, optionally add it to a
 * parent, and delegate to bind.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class LayoutTranscribeItemSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lineContent;

  private LayoutTranscribeItemSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lineContent) {
    this.rootView = rootView;
    this.lineContent = lineContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranscribeItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranscribeItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens separately through addView,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_transcribe_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranscribeItemSkeletonBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    // With one required child, the block can only be left with id equal to R.id.line_content, so
    // the error always names that view.
    missingId: {
      id = R.id.line_content;
      ImageView lineContent = ViewBindings.findChildViewById(rootView, id);
      if (lineContent == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type throws ClassCastException.
      return new LayoutTranscribeItemSkeletonBinding((LinearLayout) rootView, lineContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
