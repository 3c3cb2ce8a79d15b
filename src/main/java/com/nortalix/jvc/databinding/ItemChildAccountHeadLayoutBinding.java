/*
 * View binding for item_child_account_head_layout, whose root is a single TextView, so rootView
 * and itemListTatle refer to the same view. inflate inflates without attaching, adds the view to
 * parent when asked and passes it to bind.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nortalix.jvc.R;

public final class ItemChildAccountHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemListTatle;

  private ItemChildAccountHeadLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView itemListTatle) {
    this.rootView = rootView;
    this.itemListTatle = itemListTatle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildAccountHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildAccountHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attaching is done separately. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_child_account_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildAccountHeadLayoutBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that isn't a TextView fails this cast with ClassCastException.
    TextView itemListTatle = (TextView) rootView;

    return new ItemChildAccountHeadLayoutBinding((TextView) rootView, itemListTatle);
  }
}
