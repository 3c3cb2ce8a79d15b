/*
 * View binding for layout include_share. bind resolves five required LinearLayout descendants by
 * id and keeps the root, also a LinearLayout, as both rootView and shareView. Both inflate
 * overloads end in bind, so if any of those ids is missing the failure comes at inflation as a
 * NullPointerException, never as a null field.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class IncludeShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final LinearLayout qqzone;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final LinearLayout wb;

  @NonNull
  public final LinearLayout wx;

  @NonNull
  public final LinearLayout wxcricle;

  private IncludeShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout qq,
      @NonNull LinearLayout qqzone, @NonNull LinearLayout shareView, @NonNull LinearLayout wb,
      @NonNull LinearLayout wx, @NonNull LinearLayout wxcricle) {
    this.rootView = rootView;
    this.qq = qq;
    this.qqzone = qqzone;
    this.shareView = shareView;
    this.wb = wb;
    this.wx = wx;
    this.wxcricle = wxcricle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still gives the root layout params from
    // that parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.include_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShareBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first child that is missing.
    // The message then shows its full resource name, for example com.nortalix.jvc:id/wb.
    missingId: {
      id = R.id.qq;
      LinearLayout qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qqzone;
      LinearLayout qqzone = ViewBindings.findChildViewById(rootView, id);
      if (qqzone == null) {
        break missingId;
      }

      // The root itself serves as shareView, so it is cast rather than looked up. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout shareView = (LinearLayout) rootView;

      id = R.id.wb;
      LinearLayout wb = ViewBindings.findChildViewById(rootView, id);
      if (wb == null) {
        break missingId;
      }

      id = R.id.wx;
      LinearLayout wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.wxcricle;
      LinearLayout wxcricle = ViewBindings.findChildViewById(rootView, id);
      if (wxcricle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new IncludeShareBinding((LinearLayout) rootView, qq, qqzone, shareView, wb, wx,
          wxcricle);
    }
    // Throwing here, rather than returning a partial binding, means callers never see a null view
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
