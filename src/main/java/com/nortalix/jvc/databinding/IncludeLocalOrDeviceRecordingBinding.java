/*
 * Gives typed access to the five child views of the include_local_or_device_recording layout.
 * inflate builds the layout and passes its own root to bind. bind resolves the five ids in order
 * and throws on the first one that is missing. It creates the binding only when all five are
 * found.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class IncludeLocalOrDeviceRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final View linePhone;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so every instance comes from bind with all five views checked.
   */
  private IncludeLocalOrDeviceRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull View linePhone, @NonNull TextView tvCancel,
      @NonNull TextView tvDevice, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.linePhone = linePhone;
    this.tvCancel = tvCancel;
    this.tvDevice = tvDevice;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLocalOrDeviceRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no attach happens and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLocalOrDeviceRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root, and the attach below stays
    // optional.
    View root = inflater.inflate(R.layout.include_local_or_device_recording, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: the root of rootView must be a ConstraintLayout, or the return statement's cast
   * throws.
   */
  @NonNull
  public static IncludeLocalOrDeviceRecordingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.line_phone;
      View linePhone = ViewBindings.findChildViewById(rootView, id);
      if (linePhone == null) {
        break missingId;
      }

      // If tv_cancel is missing, cl_1 and line_phone have already been found, tv_device and
      // tv_phone are skipped, and the error names tv_cancel.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new IncludeLocalOrDeviceRecordingBinding((ConstraintLayout) rootView, cl1, linePhone,
          tvCancel, tvDevice, tvPhone);
    }
    // id holds the last id assigned, which is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
