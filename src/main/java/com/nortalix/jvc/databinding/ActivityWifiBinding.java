/*
 * Binds the activity_wifi layout to typed fields for its ConstraintLayout root and two TextViews.
 * Both inflate overloads end in bind. bind looks up each required id in turn and either builds the
 * binding or throws, naming the first id it could not find.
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

public final class ActivityWifiBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvServer;

  private ActivityWifiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvClient,
      @NonNull TextView tvServer) {
    this.rootView = rootView;
    this.tvClient = tvClient;
    this.tvServer = tvServer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, then adds the view itself, so attachToParent true needs a non-null
   * parent. A non-null parent still supplies the view's layout params when attach is false.
   */
  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the last id tried, so a break reports that view. If tv_client is missing,
   * tv_server is never looked up. The final cast throws ClassCastException when the root is not a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_client;
      TextView tvClient = ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      return new ActivityWifiBinding((ConstraintLayout) rootView, tvClient, tvServer);
    }
    // getResourceName gives the package:type/entry form of the id, and that string ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
