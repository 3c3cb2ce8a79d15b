/*
 * Binds pull_to_refresh_header_horizontal, whose views are inflated straight into a
 * caller-supplied parent instead of under a root of their own. Because of that, the binding's root
 * is the parent and inflate demands a non-null parent. bind searches that parent for the inner
 * FrameLayout, the ProgressBar and the image view, and throws with the resource name of the first
 * one not found.
 */
package com.nortalix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.lib_common_ui.R;

import java.util.Objects;

public final class PullToRefreshHeaderHorizontalBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were placed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flInner;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView pullToRefreshImage;

  private PullToRefreshHeaderHorizontalBinding(@NonNull View rootView,
      @NonNull FrameLayout flInner, @NonNull ProgressBar progress,
      @NonNull ImageView pullToRefreshImage) {
    this.rootView = rootView;
    this.flInner = flInner;
    this.progress = progress;
    this.pullToRefreshImage = pullToRefreshImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has no standalone form, so a null parent is rejected here with the message
    // "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the layout's views become children of
    // parent.
    inflater.inflate(R.layout.pull_to_refresh_header_horizontal, parent);
    // bind receives parent rather than the inflate result, because that is where the views now
    // live.
    return bind(parent);
  }

  @NonNull
  public static PullToRefreshHeaderHorizontalBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    // Lookups run fl_inner, progress, pull_to_refresh_image; id holds the last one tried when a
    // break occurs.
    missingId: {
      id = R.id.fl_inner;
      FrameLayout flInner = ViewBindings.findChildViewById(rootView, id);
      if (flInner == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_image;
      ImageView pullToRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshImage == null) {
        break missingId;
      }

      // No cast is applied, since any View can serve as root here.
      return new PullToRefreshHeaderHorizontalBinding(rootView, flInner, progress,
          pullToRefreshImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
