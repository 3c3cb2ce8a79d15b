/*
 * Binds the popup_login_email view tree, whose root is a RelativeLayout, and exposes one ListView
 * child. inflate builds the tree and passes it to bind, which throws with the ID's name if the
 * ListView is absent.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

/**
 * Unlike the other bindings here, the root type is RelativeLayout, so getRoot returns that type.
 */
public final class PopupLoginEmailBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so bind fails with ClassCastException if the root is not a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found beneath the root by ID listview; never null after construction.
   */
  @NonNull
  public final ListView listview;

  private PopupLoginEmailBinding(@NonNull RelativeLayout rootView, @NonNull ListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; a true attachToParent then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoginEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The single lookup still uses the labelled block, so a missing view reaches the same error
    // path.
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // Reached only when the ListView was found.
      return new PopupLoginEmailBinding((RelativeLayout) rootView, listview);
    }
    // Example: if no view with ID listview exists beneath the root, id still holds that ID and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
