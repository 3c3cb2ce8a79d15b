/*
 * View binding for the common toolbar layout, whose root is itself the Toolbar. inflate builds the
 * views and hands them to bind. bind looks up the back icon, its container and the title by id. It
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 */
package com.nortalix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.lib_common_ui.R;

/**
 * Binding for common_toolbar: a Toolbar root holding the back button and the title.
 */
public final class CommonToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The same object as rootView, exposed under the layout's id.
   */
  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llyBack;

  @NonNull
  public final TextView tvTitle;

  private CommonToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar commonToolbar,
      @NonNull ImageView imgBack, @NonNull LinearLayout llyBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.imgBack = imgBack;
    this.llyBack = llyBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_ attributes on the root Toolbar.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // commonToolbar is the root itself.
      Toolbar commonToolbar = (Toolbar) rootView;

      // The lookups run in this order, so only the first missing id is reported.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lly_back;
      LinearLayout llyBack = ViewBindings.findChildViewById(rootView, id);
      if (llyBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonToolbarBinding((Toolbar) rootView, commonToolbar, imgBack, llyBack, tvTitle);
    }
    // getResourceName gives the full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
