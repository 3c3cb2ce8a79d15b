/*
 * Binds the pop_audio_txt_longclick_gray view tree: inflate builds it, and bind collects two
 * ImageViews and five TextViews from beneath its LinearLayout root into final fields. The lookups
 * run in a fixed order, and bind throws on the first view it cannot find, naming its ID.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

/**
 * Some IDs here, such as item_copy and item_delete, share their names with those in
 * PopAudioTxtLongclickBinding but are bound as TextView. Each lookup is scoped to the given root,
 * so the two bindings do not interfere.
 */
public final class PopAudioTxtLongclickGrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor and, like every view field here, never null after bind succeeds.
   */
  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final TextView itemCopy;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final TextView itemEdit;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTransSingle;

  @NonNull
  public final ImageView upArrow;

  /**
   * Private; only bind constructs instances.
   */
  private PopAudioTxtLongclickGrayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downArrow, @NonNull TextView itemCopy, @NonNull TextView itemDelete,
      @NonNull TextView itemEdit, @NonNull TextView itemName, @NonNull TextView itemTransSingle,
      @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.downArrow = downArrow;
    this.itemCopy = itemCopy;
    this.itemDelete = itemDelete;
    this.itemEdit = itemEdit;
    this.itemName = itemName;
    this.itemTransSingle = itemTransSingle;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAudioTxtLongclickGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAudioTxtLongclickGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root; parent, when given, only supplies
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.pop_audio_txt_longclick_gray, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAudioTxtLongclickGrayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Labelled block with one exit for every failed lookup; breaking skips the constructor and
    // keeps the failing ID in id.
    missingId: {
      id = R.id.down_arrow;
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.item_copy;
      // Assigned as TextView, so a view of another class under item_copy in this layout throws
      // ClassCastException here.
      TextView itemCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemCopy == null) {
        break missingId;
      }

      id = R.id.item_delete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_edit;
      TextView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Sixth of seven checks; it is reached only if the five before it found their views.
      id = R.id.item_trans_single;
      TextView itemTransSingle = ViewBindings.findChildViewById(rootView, id);
      if (itemTransSingle == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout and all seven arguments in constructor order.
      return new PopAudioTxtLongclickGrayBinding((LinearLayout) rootView, downArrow, itemCopy,
          itemDelete, itemEdit, itemName, itemTransSingle, upArrow);
    }
    // Example: with up_arrow absent, the first six checks pass, the seventh breaks, and the
    // message names up_arrow by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
