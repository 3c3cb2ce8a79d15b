/*
 * Holds typed references to the views with ids in the layout_floating_window layout, whose root is
 * a FrameLayout. inflate always inflates the layout detached, then adds the root to the parent
 * only if asked, and hands that root to bind. bind looks up each required child by resource id in
 * a fixed order and throws on the first one it cannot find. Any instance it returns therefore has
 * every view field non-null. The rootContainer field and getRoot both return the same root view.
 */
package com.nortalix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.common.R;

public final class LayoutFloatingWindowBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object is also public as
   * rootContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContentBody;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flTranslate;

  @NonNull
  public final ImageView ivAlphaSwitch;

  @NonNull
  public final ImageView ivCloseAndReturn;

  @NonNull
  public final ImageView ivCloseOnly;

  @NonNull
  public final ImageView ivTransHide;

  @NonNull
  public final ImageView ivTransShow;

  @NonNull
  public final View lineDash;

  @NonNull
  public final LinearLayout llButtonsLayout;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView tvContentCurrent;

  @NonNull
  public final TextView tvContentDummy;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvTranslateDummy;

  /**
   * Private, so instances come only from bind, which has already found every view passed in here.
   */
  private LayoutFloatingWindowBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContentBody, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flTranslate, @NonNull ImageView ivAlphaSwitch,
      @NonNull ImageView ivCloseAndReturn, @NonNull ImageView ivCloseOnly,
      @NonNull ImageView ivTransHide, @NonNull ImageView ivTransShow, @NonNull View lineDash,
      @NonNull LinearLayout llButtonsLayout, @NonNull FrameLayout rootContainer,
      @NonNull TextView tvContentCurrent, @NonNull TextView tvContentDummy,
      @NonNull TextView tvTranslate, @NonNull TextView tvTranslateDummy) {
    this.rootView = rootView;
    this.clContentBody = clContentBody;
    this.flContent = flContent;
    this.flTranslate = flTranslate;
    this.ivAlphaSwitch = ivAlphaSwitch;
    this.ivCloseAndReturn = ivCloseAndReturn;
    this.ivCloseOnly = ivCloseOnly;
    this.ivTransHide = ivTransHide;
    this.ivTransShow = ivTransShow;
    this.lineDash = lineDash;
    this.llButtonsLayout = llButtonsLayout;
    this.rootContainer = rootContainer;
    this.tvContentCurrent = tvContentCurrent;
    this.tvContentDummy = tvContentDummy;
    this.tvTranslate = tvTranslate;
    this.tvTranslateDummy = tvTranslateDummy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no container to be resolved
   * against.
   */
  @NonNull
  public static LayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards. This way the inflater
    // returns the layout's own root rather than the parent, which is what bind needs. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_floating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingWindowBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a failed lookup it still names the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this block, and only reaching its end builds the binding.
    // Example: if fl_translate is absent, clContentBody and flContent are found first. The break
    // then leaves id at R.id.fl_translate and the exception names that resource, and no later
    // views are looked up.
    missingId: {
      id = R.id.cl_content_body;
      ConstraintLayout clContentBody = ViewBindings.findChildViewById(rootView, id);
      if (clContentBody == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_translate;
      FrameLayout flTranslate = ViewBindings.findChildViewById(rootView, id);
      if (flTranslate == null) {
        break missingId;
      }

      id = R.id.iv_alpha_switch;
      ImageView ivAlphaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphaSwitch == null) {
        break missingId;
      }

      id = R.id.iv_close_and_return;
      ImageView ivCloseAndReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAndReturn == null) {
        break missingId;
      }

      id = R.id.iv_close_only;
      ImageView ivCloseOnly = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOnly == null) {
        break missingId;
      }

      id = R.id.iv_trans_hide;
      ImageView ivTransHide = ViewBindings.findChildViewById(rootView, id);
      if (ivTransHide == null) {
        break missingId;
      }

      id = R.id.iv_trans_show;
      ImageView ivTransShow = ViewBindings.findChildViewById(rootView, id);
      if (ivTransShow == null) {
        break missingId;
      }

      id = R.id.line_dash;
      View lineDash = ViewBindings.findChildViewById(rootView, id);
      if (lineDash == null) {
        break missingId;
      }

      id = R.id.ll_buttons_layout;
      LinearLayout llButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsLayout == null) {
        break missingId;
      }

      // The root itself becomes rootContainer without any lookup; the cast throws
      // ClassCastException if the given view is not a FrameLayout.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.tv_content_current;
      TextView tvContentCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCurrent == null) {
        break missingId;
      }

      id = R.id.tv_content_dummy;
      TextView tvContentDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDummy == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_translate_dummy;
      TextView tvTranslateDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateDummy == null) {
        break missingId;
      }

      return new LayoutFloatingWindowBinding((FrameLayout) rootView, clContentBody, flContent,
          flTranslate, ivAlphaSwitch, ivCloseAndReturn, ivCloseOnly, ivTransHide, ivTransShow,
          lineDash, llButtonsLayout, rootContainer, tvContentCurrent, tvContentDummy, tvTranslate,
          tvTranslateDummy);
    }
    // Reached only through a break; getResourceName turns the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
