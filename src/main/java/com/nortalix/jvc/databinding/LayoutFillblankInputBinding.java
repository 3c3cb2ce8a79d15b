/*
 * Inflates or wraps the layout_fillblank_input layout and keeps typed references to its root
 * LinearLayout, its Button and its EditText. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and either builds the holder or throws, naming the first id it
 * could not find. Callers read btnFillBlank and etAnswer directly and use getRoot as the view to
 * display.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class LayoutFillblankInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFillBlank;

  @NonNull
  public final EditText etAnswer;

  private LayoutFillblankInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnFillBlank,
      @NonNull EditText etAnswer) {
    this.rootView = rootView;
    this.btnFillBlank = btnFillBlank;
    this.etAnswer = etAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFillblankInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFillblankInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only for layout params, since attach is always false at this
    // point. Attaching happens through addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fillblank_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillblankInputBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_fill_blank;
      Button btnFillBlank = ViewBindings.findChildViewById(rootView, id);
      if (btnFillBlank == null) {
        break missingId;
      }

      id = R.id.et_answer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutFillblankInputBinding((LinearLayout) rootView, btnFillBlank, etAnswer);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, when the button is found but the EditText is not, the message names et_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
