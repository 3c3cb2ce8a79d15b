/*
 * Gives typed access to the ten child views of the include_local_or_device_recording2 layout,
 * including a ConstraintLayout Group. Either inflate the layout, attaching it by hand if asked, or
 * bind an existing tree directly. bind resolves each id in turn and throws with the resource name
 * of the first absent view. It builds the binding only when all ten are present. The fields are
 * final and set once by the private constructor.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class IncludeLocalOrDeviceRecording2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final TextView device;

  /**
   * Group is a ConstraintLayout helper: its visibility and elevation are applied to the views it
   * references, so hiding it hides those views together.
   */
  @NonNull
  public final Group groupDevice;

  @NonNull
  public final View linePhone;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUpload;

  /**
   * Reachable only from bind, which passes views already checked to be non-null.
   */
  private IncludeLocalOrDeviceRecording2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull TextView device, @NonNull Group groupDevice,
      @NonNull View linePhone, @NonNull TextView phone, @NonNull TextView tvCancel,
      @NonNull TextView tvDevice, @NonNull TextView tvImport, @NonNull TextView tvPhone,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.device = device;
    this.groupDevice = groupDevice;
    this.linePhone = linePhone;
    this.phone = phone;
    this.tvCancel = tvCancel;
    this.tvDevice = tvDevice;
    this.tvImport = tvImport;
    this.tvPhone = tvPhone;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no container and no attach.
   */
  @NonNull
  public static IncludeLocalOrDeviceRecording2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLocalOrDeviceRecording2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, which bind requires, rather
    // than the parent.
    View root = inflater.inflate(R.layout.include_local_or_device_recording2, parent, false);
    // Callers passing true must also pass a parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a ConstraintLayout built from this layout, because the constructor call
   * casts it.
   */
  @NonNull
  public static IncludeLocalOrDeviceRecording2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.device;
      TextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.group_device;
      // The Group is looked up like any other child, so a layout without group_device fails here
      // even if the views it would reference exist.
      Group groupDevice = ViewBindings.findChildViewById(rootView, id);
      if (groupDevice == null) {
        break missingId;
      }

      id = R.id.line_phone;
      View linePhone = ViewBindings.findChildViewById(rootView, id);
      if (linePhone == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // tv_cancel and cl_1 are also looked up in other bindings. Because each search is limited to
      // its own rootView, they do not collide.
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

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when every lookup in the block found its view.
      return new IncludeLocalOrDeviceRecording2Binding((ConstraintLayout) rootView, cl1, device,
          groupDevice, linePhone, phone, tvCancel, tvDevice, tvImport, tvPhone, tvUpload);
    }
    // Builds the message from the id of the failed lookup. For example, if phone is missing, the
    // message names phone and not any view after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
