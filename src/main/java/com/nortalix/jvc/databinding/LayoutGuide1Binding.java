/*
 * Wraps the layout_guide1 layout, whose root is a ConstraintLayout, in a holder that exposes only
 * that root and has no child references. inflate creates the view, optionally adds it to a parent,
 * and then calls bind, which only null-checks the view and casts it.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nortalix.jvc.R;

public final class LayoutGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutGuide1Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView, so bind always
    // receives the freshly inflated root.
    View root = inflater.inflate(R.layout.layout_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuide1Binding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is rejected here with the message
    // "rootView" instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGuide1Binding((ConstraintLayout) rootView);
  }
}
