/*
 * Wraps the inflated item_audio_head_layout tree, keeping its root LinearLayout and the
 * itemListTatle TextView so callers reach them without repeated lookups. Both inflate overloads
 * end in bind, which resolves the child by id and builds the holder.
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

public final class ItemAudioHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemListTatle;

  private ItemAudioHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemListTatle) {
    this.rootView = rootView;
    this.itemListTatle = itemListTatle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; attaching happens explicitly below, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the error path, so the return is reached
    // only when the required view was found.
    missingId: {
      id = R.id.item_list_tatle;
      TextView itemListTatle = ViewBindings.findChildViewById(rootView, id);
      if (itemListTatle == null) {
        break missingId;
      }

      return new ItemAudioHeadLayoutBinding((LinearLayout) rootView, itemListTatle);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
