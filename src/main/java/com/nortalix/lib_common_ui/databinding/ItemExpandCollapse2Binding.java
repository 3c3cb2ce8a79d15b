/*
 * Binds the item_expand_collapse2 layout, a RelativeLayout holding a plain TextView and an
 * AlignTextView, and hands callers final references to both. The inflate overloads create the view
 * tree, attach it if asked, then call bind. bind resolves the two children by id in a fixed order
 * and fails fast with the missing id's resource name.
 */
package com.nortalix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.lib_common_ui.R;
import com.nortalix.lib_common_ui.expandabletextview.AlignTextView;

public final class ItemExpandCollapse2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expandCollapse;

  /**
   * Declared as the library's AlignTextView, so the view under expandable_text must be that class
   * or a subclass, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final AlignTextView expandableText;

  private ItemExpandCollapse2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView expandCollapse, @NonNull AlignTextView expandableText) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandCollapse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandCollapse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's own RelativeLayout, and
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_expand_collapse2, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandCollapse2Binding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    // expand_collapse is checked before expandable_text; if both are absent, the error names
    // expand_collapse.
    missingId: {
      id = R.id.expand_collapse;
      TextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      AlignTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      // The root cast assumes rootView is this layout's RelativeLayout.
      return new ItemExpandCollapse2Binding((RelativeLayout) rootView, expandCollapse,
          expandableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
