/*
 * Binds the activity_wifi_server layout to typed fields: a ConstraintLayout root, one EditText and
 * six TextViews. inflate always inflates without attaching and then hands the root to bind. bind
 * checks seven ids in a fixed order and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id. The fields are final and set only by
 * the private constructor, so bind is the only path to an instance.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class ActivityWifiServerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the root passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single EditText; the remaining six view fields are TextViews.
   */
  @NonNull
  public final EditText etSend;

  @NonNull
  public final TextView tvCloseHotSpot;

  @NonNull
  public final TextView tvGetMsg;

  @NonNull
  public final TextView tvOpenHotSpot;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvWifiInfo;

  private ActivityWifiServerBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSend,
      @NonNull TextView tvCloseHotSpot, @NonNull TextView tvGetMsg, @NonNull TextView tvOpenHotSpot,
      @NonNull TextView tvSend, @NonNull TextView tvSendMsg, @NonNull TextView tvWifiInfo) {
    this.rootView = rootView;
    this.etSend = etSend;
    this.tvCloseHotSpot = tvCloseHotSpot;
    this.tvGetMsg = tvGetMsg;
    this.tvOpenHotSpot = tvOpenHotSpot;
    this.tvSend = tvSend;
    this.tvSendMsg = tvSendMsg;
    this.tvWifiInfo = tvWifiInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as a null parent with attach false, so the root view gets no layout params.
   */
  @NonNull
  public static ActivityWifiServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent only after inflating with attach false, so attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityWifiServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is et_send, tv_close_hot_spot, tv_get_msg, tv_open_hot_spot, tv_send,
   * tv_send_msg, tv_wifi_info. If tv_open_hot_spot were absent, three lookups would already have
   * succeeded and id would hold R.id.tv_open_hot_spot at the break. The cast to ConstraintLayout
   * fails with ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityWifiServerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_send;
      EditText etSend = ViewBindings.findChildViewById(rootView, id);
      if (etSend == null) {
        break missingId;
      }

      id = R.id.tv_close_hot_spot;
      TextView tvCloseHotSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseHotSpot == null) {
        break missingId;
      }

      id = R.id.tv_get_msg;
      TextView tvGetMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMsg == null) {
        break missingId;
      }

      id = R.id.tv_open_hot_spot;
      TextView tvOpenHotSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenHotSpot == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_wifi_info;
      TextView tvWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiInfo == null) {
        break missingId;
      }

      return new ActivityWifiServerBinding((ConstraintLayout) rootView, etSend, tvCloseHotSpot,
          tvGetMsg, tvOpenHotSpot, tvSend, tvSendMsg, tvWifiInfo);
    }
    // Builds the message from the full package:type/entry resource name of the id that broke the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
