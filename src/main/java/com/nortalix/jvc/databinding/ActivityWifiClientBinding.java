/*
 * Binds the activity_wifi_client layout to typed fields: a ConstraintLayout root, one EditText and
 * five TextViews. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves all six ids in a fixed order and either returns a fully filled binding or throws a
 * NullPointerException naming the first missing view. Every public field is final, so a binding
 * never changes which views it holds.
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

public final class ActivityWifiClientBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the root passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view in the binding; the other five fields are TextViews.
   */
  @NonNull
  public final EditText etSend;

  @NonNull
  public final TextView tvConnectHotSpot;

  @NonNull
  public final TextView tvGetMsg;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvWifiInfo;

  private ActivityWifiClientBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSend,
      @NonNull TextView tvConnectHotSpot, @NonNull TextView tvGetMsg, @NonNull TextView tvSend,
      @NonNull TextView tvSendMsg, @NonNull TextView tvWifiInfo) {
    this.rootView = rootView;
    this.etSend = etSend;
    this.tvConnectHotSpot = tvConnectHotSpot;
    this.tvGetMsg = tvGetMsg;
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
   * Same as passing a null parent with attach false, so the root view gets no layout params.
   */
  @NonNull
  public static ActivityWifiClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false inside inflate and addView is called afterwards, so attachToParent true
   * with a null parent throws at addView.
   */
  @NonNull
  public static ActivityWifiClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run et_send, tv_connect_hot_spot, tv_get_msg, tv_send, tv_send_msg, tv_wifi_info, and
   * the first null breaks out. For example, if tv_get_msg is absent, id still holds
   * R.id.tv_get_msg at the break and the last three ids are never looked up.
   */
  @NonNull
  public static ActivityWifiClientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_send;
      EditText etSend = ViewBindings.findChildViewById(rootView, id);
      if (etSend == null) {
        break missingId;
      }

      id = R.id.tv_connect_hot_spot;
      TextView tvConnectHotSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectHotSpot == null) {
        break missingId;
      }

      id = R.id.tv_get_msg;
      TextView tvGetMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMsg == null) {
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

      return new ActivityWifiClientBinding((ConstraintLayout) rootView, etSend, tvConnectHotSpot,
          tvGetMsg, tvSend, tvSendMsg, tvWifiInfo);
    }
    // Turns the failing id into its package:type/entry name for the message. getResourceName
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
