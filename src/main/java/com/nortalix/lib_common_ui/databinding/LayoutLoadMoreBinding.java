/*
 * Wraps the layout_load_more view tree, a RelativeLayout with a ProgressBar and a TextView, so
 * callers can reach both without searching for them. inflate creates the tree detached, attaches
 * it when asked and passes the root to bind. bind requires both children and reports the first
 * missing id in its exception.
 */
package com.nortalix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.lib_common_ui.R;

public final class LayoutLoadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text;

  private LayoutLoadMoreBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progress,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater does not attach, so root is the layout's RelativeLayout and
    // not the parent.
    View root = inflater.inflate(R.layout.layout_load_more, parent, false);
    // Needs a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    // progress is looked up before text, so with both missing the message names progress.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's RelativeLayout root.
      return new LayoutLoadMoreBinding((RelativeLayout) rootView, progress, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
