/*
 * Wraps layout_loading_button, whose root view is itself a ProgressBar. The holder therefore has
 * no child fields, and getRoot returns the spinner directly. inflate creates the view, optionally
 * adds it to a parent, and bind only null-checks and casts.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nortalix.jvc.R;

public final class LayoutLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private LayoutLoadingButtonBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it when asked, and that step requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingButtonBinding bind(@NonNull View rootView) {
    // Guards against null at runtime, because the @NonNull annotation alone does not prevent it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ProgressBar, for example when bind is called
    // with another layout's root.
    return new LayoutLoadingButtonBinding((ProgressBar) rootView);
  }
}
