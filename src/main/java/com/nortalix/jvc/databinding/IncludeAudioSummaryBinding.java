/*
 * Gives typed access to the include_audio_summary layout: a ConstraintLayout root with a header
 * ConstraintLayout, an ImageView, a FrameLayout and four text views. inflate builds the tree and
 * passes its root to bind. bind resolves the seven children by id in a fixed order and returns a
 * complete binding, or throws, naming the first id it could not find. The result is read-only
 * after creation.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

/**
 * Every child field is final and non-null and is set once in the private constructor, which only
 * bind calls.
 */
public final class IncludeAudioSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final FrameLayout popFragmentContainer;

  @NonNull
  public final TextView tvAudioAddress;

  @NonNull
  public final TextView tvCreateAt;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  private IncludeAudioSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivCloud,
      @NonNull FrameLayout popFragmentContainer, @NonNull TextView tvAudioAddress,
      @NonNull TextView tvCreateAt, @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivCloud = ivCloud;
    this.popFragmentContainer = popFragmentContainer;
    this.tvAudioAddress = tvAudioAddress;
    this.tvCreateAt = tvCreateAt;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAudioSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAudioSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches so that the root view, not the parent, comes back for bind. A given
    // parent still supplies layout params, and the attach is done manually below.
    View root = inflater.inflate(R.layout.include_audio_summary, parent, false);
    if (attachToParent) {
      // A non-null parent is needed here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAudioSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw, with id naming the lookup that failed. The
    // checks run top to bottom, so a layout missing both iv_cloud and tv_title is reported as
    // missing iv_cloud.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.pop_fragment_container;
      // pop_fragment_container is bound as a FrameLayout; a view of another type under that id
      // would break this assignment.
      FrameLayout popFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (popFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_audio_address;
      TextView tvAudioAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioAddress == null) {
        break missingId;
      }

      id = R.id.tv_create_at;
      TextView tvCreateAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAt == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws after all seven lookups
      // have passed.
      return new IncludeAudioSummaryBinding((ConstraintLayout) rootView, clHeader, ivCloud,
          popFragmentContainer, tvAudioAddress, tvCreateAt, tvDuration, tvTitle);
    }
    // getResourceName expands the failed int id into its package:type/name string, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
