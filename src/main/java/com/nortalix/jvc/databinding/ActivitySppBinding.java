/*
 * Gives typed access to the views of the activity_spp layout. inflate builds the tree and passes
 * it to bind. bind finds the send button, the input field and the log text under the root and
 * stores them in final fields. getRoot returns the ConstraintLayout root for setContentView or a
 * parent. Callers either inflate a new tree or bind one that already exists; bind throws
 * NullPointerException naming the first required id it cannot find.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class ActivitySppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final TextView tvLog;

  private ActivitySppBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull EditText edInput, @NonNull TextView tvLog) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edInput = edInput;
    this.tvLog = tvLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySppBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added by hand afterwards, so attachToParent true needs
    // a non-null parent, while the parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_spp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySppBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // id always holds the last id tried. When a view is missing, the message names that view, e.g.
    // "com.nortalix.jvc:id/ed_input" if btn_send exists but ed_input does not.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ed_input;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivitySppBinding((ConstraintLayout) rootView, btnSend, edInput, tvLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
