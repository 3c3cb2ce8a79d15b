/*
 * Gives typed access to the include_buttombar layout: four radio buttons, a RadioGroup and an
 * ImageView under a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind looks up six children by id and reuses the root itself as a seventh field, then returns a
 * complete binding, or throws, naming the first id it could not find. Callers read the fields
 * after creation; nothing changes afterwards.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

/**
 * rootView and layoutFooter hold the same object, since bind passes the one cast root for both.
 */
public final class IncludeButtombarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton footBarFile;

  @NonNull
  public final RadioButton footBarHome;

  @NonNull
  public final RadioButton footBarMe;

  @NonNull
  public final RadioButton footBarMemo;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final ImageView ivHasNews;

  @NonNull
  public final ConstraintLayout layoutFooter;

  private IncludeButtombarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton footBarFile, @NonNull RadioButton footBarHome,
      @NonNull RadioButton footBarMe, @NonNull RadioButton footBarMemo,
      @NonNull RadioGroup group, @NonNull ImageView ivHasNews,
      @NonNull ConstraintLayout layoutFooter) {
    this.rootView = rootView;
    this.footBarFile = footBarFile;
    this.footBarHome = footBarHome;
    this.footBarMe = footBarMe;
    this.footBarMemo = footBarMemo;
    this.group = group;
    this.ivHasNews = ivHasNews;
    this.layoutFooter = layoutFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeButtombarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeButtombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root instead of the parent. A
    // given parent only lends layout params, and the attach is done just below.
    View root = inflater.inflate(R.layout.include_buttombar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeButtombarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the failed lookup and skips straight to the throw. Because
    // foot_bar_file is checked first, a layout lacking both it and iv_has_news reports
    // foot_bar_file.
    missingId: {
      id = R.id.foot_bar_file;
      RadioButton footBarFile = ViewBindings.findChildViewById(rootView, id);
      if (footBarFile == null) {
        break missingId;
      }

      id = R.id.foot_bar_home;
      RadioButton footBarHome = ViewBindings.findChildViewById(rootView, id);
      if (footBarHome == null) {
        break missingId;
      }

      id = R.id.foot_bar_me;
      RadioButton footBarMe = ViewBindings.findChildViewById(rootView, id);
      if (footBarMe == null) {
        break missingId;
      }

      id = R.id.foot_bar_memo;
      RadioButton footBarMemo = ViewBindings.findChildViewById(rootView, id);
      if (footBarMemo == null) {
        break missingId;
      }

      id = R.id.group;
      // The RadioGroup is looked up separately from the four buttons; this code does not check
      // that they are its children.
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_has_news;
      ImageView ivHasNews = ViewBindings.findChildViewById(rootView, id);
      if (ivHasNews == null) {
        break missingId;
      }

      // layoutFooter is the root itself, so it is taken by cast instead of a lookup, because the
      // child search would not return the root view.
      ConstraintLayout layoutFooter = (ConstraintLayout) rootView;

      return new IncludeButtombarBinding((ConstraintLayout) rootView, footBarFile, footBarHome,
          footBarMe, footBarMemo, group, ivHasNews, layoutFooter);
    }
    // getResourceName converts the failed id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
