/*
 * Binds pull_to_refresh_header_vertical, whose views are added directly to a caller-given parent,
 * so that parent becomes the binding's root. inflate requires a non-null parent, inflates into it
 * and passes the parent to bind. bind resolves five children by id in a fixed order (inner frame,
 * progress bar, image, sub text, main text) and throws a NullPointerException naming the first
 * missing one. It shares the fl_inner, progress and pull_to_refresh_image ids with the horizontal
 * header binding.
 */
package com.nortalix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.lib_common_ui.R;

import java.util.Objects;

public final class PullToRefreshHeaderVerticalBinding implements ViewBinding {
  /**
   * A plain View, because the root is the container the header's views were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flInner;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView pullToRefreshImage;

  @NonNull
  public final TextView pullToRefreshSubText;

  @NonNull
  public final TextView text;

  private PullToRefreshHeaderVerticalBinding(@NonNull View rootView, @NonNull FrameLayout flInner,
      @NonNull ProgressBar progress, @NonNull ImageView pullToRefreshImage,
      @NonNull TextView pullToRefreshSubText, @NonNull TextView text) {
    this.rootView = rootView;
    this.flInner = flInner;
    this.progress = progress;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshSubText = pullToRefreshSubText;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails immediately with message "parent" when parent is null, since the views have nowhere
    // else to go.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a parent and no attach flag adds the views to parent directly.
    inflater.inflate(R.layout.pull_to_refresh_header_vertical, parent);
    // The search root is parent, which now holds the inflated views.
    return bind(parent);
  }

  @NonNull
  public static PullToRefreshHeaderVerticalBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    // Five lookups in order; if pull_to_refresh_sub_text and text are both missing, the first
    // three succeed and the message names pull_to_refresh_sub_text.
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

      id = R.id.pull_to_refresh_sub_text;
      TextView pullToRefreshSubText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshSubText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is stored uncast, so any container type is accepted as the root.
      return new PullToRefreshHeaderVerticalBinding(rootView, flInner, progress, pullToRefreshImage,
          pullToRefreshSubText, text);
    }
    // Only reached through a break, with id naming the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
