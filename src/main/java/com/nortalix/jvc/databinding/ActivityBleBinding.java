/*
 * Binds the views of the activity_ble layout into one object with a field per view: a
 * ConstraintLayout root holding seven TextView controls and a RecyclerView. inflate builds the
 * tree and hands it to bind, which resolves each id in order and throws with the resource name of
 * the first one that is absent. Only when all eight are found does bind build the instance, whose
 * fields then never change.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class ActivityBleBinding implements ViewBinding {
  /**
   * The root passed to bind; returned by getRoot and not reachable through a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnCancelscan;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnDisconnect;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final TextView btnReduce;

  @NonNull
  public final TextView btnScan;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Private: instances come only from bind, which passes only non-null views.
   */
  private ActivityBleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnCancelscan, @NonNull TextView btnClose, @NonNull TextView btnDisconnect,
      @NonNull TextView btnOpen, @NonNull TextView btnReduce, @NonNull TextView btnScan,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancelscan = btnCancelscan;
    this.btnClose = btnClose;
    this.btnDisconnect = btnDisconnect;
    this.btnOpen = btnOpen;
    this.btnReduce = btnReduce;
    this.btnScan = btnScan;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and the caller must add it, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind receives the inflated root rather than the parent.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id set to the id of the view that was not found.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancelscan;
      TextView btnCancelscan = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelscan == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_disconnect;
      TextView btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.btn_open;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_reduce;
      TextView btnReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      TextView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivityBleBinding((ConstraintLayout) rootView, btnAdd, btnCancelscan, btnClose,
          btnDisconnect, btnOpen, btnReduce, btnScan, recyclerview);
    }
    // Example: with btn_scan absent, the first six lookups succeed and the seventh breaks out. The
    // message names btn_scan's resource, and recyclerview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
