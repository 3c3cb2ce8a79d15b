/*
 * Binds the pop_audio_longclick view tree: inflate builds its LinearLayout root and bind collects
 * three TextView children, itemDelete, itemRename and itemTop, into final fields. If any of the
 * three is absent, bind throws and names the first one missing in that order.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class PopAudioLongclickBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final TextView itemRename;

  @NonNull
  public final TextView itemTop;

  /**
   * Private and reached only from bind, after each view has been checked for null.
   */
  private PopAudioLongclickBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDelete,
      @NonNull TextView itemRename, @NonNull TextView itemTop) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemRename = itemRename;
    this.itemTop = itemTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAudioLongclickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAudioLongclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the method gets the layout root back; when attachToParent is
    // true, parent must then be non-null for the addView below to succeed.
    View root = inflater.inflate(R.layout.pop_audio_longclick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAudioLongclickBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view, which skips
    // the constructor call.
    missingId: {
      id = R.id.item_delete;
      // The lookup searches only beneath rootView; the root itself is never matched.
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_rename;
      TextView itemRename = ViewBindings.findChildViewById(rootView, id);
      if (itemRename == null) {
        break missingId;
      }

      id = R.id.item_top;
      TextView itemTop = ViewBindings.findChildViewById(rootView, id);
      if (itemTop == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new PopAudioLongclickBinding((LinearLayout) rootView, itemDelete, itemRename, itemTop);
    }
    // Example: if item_rename is absent, item_delete passes, the second check breaks, and the
    // message ends with the resolved name of item_rename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
