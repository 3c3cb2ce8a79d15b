/*
 * Gives typed access to the three ImageViews of the guide_home_add layout. The inflate overloads
 * inflate the layout and then call bind. bind looks up iv0, iv1 and iv2 in that order, returning a
 * binding only when all three exist. Otherwise it throws, naming the first view that is missing.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class GuideHomeAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv0;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  private GuideHomeAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv0,
      @NonNull ImageView iv1, @NonNull ImageView iv2) {
    this.rootView = rootView;
    this.iv0 = iv0;
    this.iv1 = iv1;
    this.iv2 = iv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideHomeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideHomeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that it can be added by hand, which means a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_home_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideHomeAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the missing view.
    missingId: {
      id = R.id.iv0;
      ImageView iv0 = ViewBindings.findChildViewById(rootView, id);
      if (iv0 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new GuideHomeAddBinding((ConstraintLayout) rootView, iv0, iv1, iv2);
    }
    // Converts the id to its resource name for a readable message. For example, if iv1 is absent
    // the message names iv1, and iv2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
