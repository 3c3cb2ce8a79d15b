/*
 * Gives typed access to the start button and the log and progress text views of the activity_test
 * layout, under a LinearLayout root. inflate builds the tree detached, attaches it to parent only
 * on request, and passes it to bind. bind looks up btn_start, tv_log and tv_progress in that order
 * and throws NullPointerException naming the first one absent.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvProgress;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart,
      @NonNull TextView tvLog, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.tvLog = tvLog;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachToParent true adds the view by hand and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      // id holds the id being tried, so if btn_start exists but tv_log is missing, the message
      // ends in id/tv_log and tv_progress is never searched.
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is some other view type.
      return new ActivityTestBinding((LinearLayout) rootView, btnStart, tvLog, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
