/*
 * Holds the five TextViews of the popup_memo_advance_time layout under a FrameLayout root. inflate
 * builds the layout and hands its root to bind. bind finds each TextView by id and either returns
 * a full binding or throws an exception naming the first id it cannot find.
 */
package com.nortalix.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.memo.R;

public final class PopupMemoAdvanceTimeBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top view must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAdvance10m;

  @NonNull
  public final TextView tvAdvance15m;

  @NonNull
  public final TextView tvAdvance1h;

  @NonNull
  public final TextView tvAdvance30m;

  @NonNull
  public final TextView tvAdvance5m;

  private PopupMemoAdvanceTimeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvAdvance10m, @NonNull TextView tvAdvance15m, @NonNull TextView tvAdvance1h,
      @NonNull TextView tvAdvance30m, @NonNull TextView tvAdvance5m) {
    this.rootView = rootView;
    this.tvAdvance10m = tvAdvance10m;
    this.tvAdvance15m = tvAdvance15m;
    this.tvAdvance1h = tvAdvance1h;
    this.tvAdvance30m = tvAdvance30m;
    this.tvAdvance5m = tvAdvance5m;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMemoAdvanceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMemoAdvanceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root with addView only when asked. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_memo_advance_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMemoAdvanceTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order 10m, 15m, 1h, 30m, 5m, and the first missing view breaks out to the
    // error code below. id keeps the failing id.
    missingId: {
      id = R.id.tv_advance_10m;
      TextView tvAdvance10m = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvance10m == null) {
        break missingId;
      }

      id = R.id.tv_advance_15m;
      TextView tvAdvance15m = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvance15m == null) {
        break missingId;
      }

      id = R.id.tv_advance_1h;
      TextView tvAdvance1h = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvance1h == null) {
        break missingId;
      }

      id = R.id.tv_advance_30m;
      TextView tvAdvance30m = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvance30m == null) {
        break missingId;
      }

      id = R.id.tv_advance_5m;
      TextView tvAdvance5m = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvance5m == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new PopupMemoAdvanceTimeBinding((FrameLayout) rootView, tvAdvance10m, tvAdvance15m,
          tvAdvance1h, tvAdvance30m, tvAdvance5m);
    }
    // getResourceName gives the readable resource name of the missing id for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
