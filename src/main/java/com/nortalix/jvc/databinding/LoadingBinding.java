/*
 * Keeps typed references for the loading layout: a FrameLayout root and three RoundedCornerBitmap
 * views with ids iv, ivA and ivB. bind resolves the three children in that order and throws,
 * naming the first one absent; otherwise it builds the holder. The root FrameLayout is stored
 * twice, as rootView behind getRoot and as the public field root, so both refer to the same
 * object.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedCornerBitmap iv;

  @NonNull
  public final RoundedCornerBitmap ivA;

  @NonNull
  public final RoundedCornerBitmap ivB;

  /**
   * Always the same instance that getRoot returns. It is exposed as a field so callers can reach
   * the root without calling getRoot.
   */
  @NonNull
  public final FrameLayout root;

  private LoadingBinding(@NonNull FrameLayout rootView, @NonNull RoundedCornerBitmap iv,
      @NonNull RoundedCornerBitmap ivA, @NonNull RoundedCornerBitmap ivB,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivA = ivA;
    this.ivB = ivB;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by addView only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    missingId: {
      id = R.id.iv;
      // Each lookup is typed by its assignment, so a view with this id that is not a
      // RoundedCornerBitmap throws ClassCastException instead of the missing-view error.
      RoundedCornerBitmap iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivA;
      RoundedCornerBitmap ivA = ViewBindings.findChildViewById(rootView, id);
      if (ivA == null) {
        break missingId;
      }

      id = R.id.ivB;
      RoundedCornerBitmap ivB = ViewBindings.findChildViewById(rootView, id);
      if (ivB == null) {
        break missingId;
      }

      // No lookup is done for root. It is rootView cast to FrameLayout, so the first and last
      // constructor arguments below are one object.
      FrameLayout root = (FrameLayout) rootView;

      return new LoadingBinding((FrameLayout) rootView, iv, ivA, ivB, root);
    }
    // Reached only through a break, with id set to whichever of iv, ivA or ivB was checked last
    // and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
