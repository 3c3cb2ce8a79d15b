/*
 * View binding for the item_group layout. It looks up a CheckBox and a TextView under a
 * LinearLayout root and keeps them as final fields. inflate creates the hierarchy and then calls
 * bind, which finds each child by id and throws NullPointerException naming the first id it cannot
 * find.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView id;

  private ItemGroupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView id) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.id = id;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. This lets the parent's
    // layout params apply, and the view is added separately below.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so a layout missing either child fails here as well.
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first child view that is missing.
    int id;
    // If checkbox is found but R.id.id is not, id already holds R.id.id when the block is broken
    // out of, so the message names that resource.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      // The cast to LinearLayout holds only when bind receives this layout's root view.
      return new ItemGroupBinding((LinearLayout) rootView, checkbox, id_);
    }
    // Resolves the numeric id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
