/*
 * View binding for item_child: a LinearLayout root containing a CheckBox and two TextViews.
 * inflate inflates without attaching, adds the root to parent when asked, and calls bind. bind
 * finds each child by id in a fixed order and either returns the binding or throws
 * NullPointerException naming the first id it did not find.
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

public final class ItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Named after its view id. bind stores this view in a local called idView, because id there
   * already names the int being searched.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView idChild;

  private ItemChildBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView id, @NonNull TextView idChild) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.id = id;
    this.idChild = idChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildBinding bind(@NonNull View rootView) {
    // Tracks the id under search so that, after a break, the error names the missing view.
    int id;
    // Lookups run checkbox, then id, then id_child. A null at any step skips the rest and jumps to
    // the throw below.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.id;
      TextView idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.id_child;
      TextView idChild = ViewBindings.findChildViewById(rootView, id);
      if (idChild == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; by this point all three children have been found.
      return new ItemChildBinding((LinearLayout) rootView, checkbox, idView, idChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
