/*
 * Holds typed references into the include_yiyuan_luckynum layout: a grid, a button, a title text
 * and the root LinearLayout, which is exposed both as getRoot and as luckyNumsLayout. Inflation
 * always creates the tree detached, adds it to the parent if asked, then delegates to bind. bind
 * looks up each required child by id and throws with the resource name of the first one missing.
 */
package com.nortalix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.lib_common_ui.R;

public final class IncludeYiyuanLuckynumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridview;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout luckyNumsLayout;

  @NonNull
  public final Button sure;

  @NonNull
  public final TextView title;

  private IncludeYiyuanLuckynumBinding(@NonNull LinearLayout rootView, @NonNull GridView gridview,
      @NonNull LinearLayout luckyNumsLayout, @NonNull Button sure, @NonNull TextView title) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.luckyNumsLayout = luckyNumsLayout;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeYiyuanLuckynumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeYiyuanLuckynumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies layout params,
    // so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.include_yiyuan_luckynum, parent, false);
    // attachToParent true needs a non-null parent, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeYiyuanLuckynumBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    // Lookups run gridview, sure, title; id keeps whichever was tried last, so the error names the
    // first absent view.
    missingId: {
      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      // No lookup is made here: the root is this layout, so rootView must be a LinearLayout or the
      // cast throws ClassCastException.
      LinearLayout luckyNumsLayout = (LinearLayout) rootView;

      id = R.id.sure;
      Button sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IncludeYiyuanLuckynumBinding((LinearLayout) rootView, gridview, luckyNumsLayout,
          sure, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
