/*
 * Holds direct references to the views of the pop_audio_filter_sort layout so callers can reach
 * them without repeated lookups. inflate builds the view tree from that layout resource and hands
 * it to bind. bind looks up each child by id in a fixed order, stops at the first one it cannot
 * find, and otherwise passes all of them to the private constructor. Every field is final and
 * non-null once an instance exists, because construction happens only after each lookup succeeded.
 * A missing view makes bind throw a NullPointerException whose message holds the resource name of
 * the first missing id.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class PopAudioFilterSortBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text labels. Each field comes from the id with the same name in snake case, for example
   * audioTypeBd from R.id.audio_type_bd.
   */
  @NonNull
  public final TextView audioTypeBd;

  @NonNull
  public final TextView audioTypeLeaver;

  @NonNull
  public final TextView audioTypeTh;

  @NonNull
  public final TextView filter;

  @NonNull
  public final TextView filterAll;

  @NonNull
  public final TextView filterAuth;

  @NonNull
  public final TextView filterDisAuth;

  @NonNull
  public final TextView filterDisSync;

  @NonNull
  public final TextView filterDisTranscribe;

  @NonNull
  public final TextView filterSync;

  @NonNull
  public final TextView filterTranscribe;

  /**
   * Image views, matched by name to the label fields above. bind only checks that each one exists
   * in the layout.
   */
  @NonNull
  public final ImageView ivAudioTypeBd;

  @NonNull
  public final ImageView ivAudioTypeLeaver;

  @NonNull
  public final ImageView ivAudioTypeTh;

  @NonNull
  public final ImageView ivFilterAll;

  @NonNull
  public final ImageView ivFilterAuth;

  @NonNull
  public final ImageView ivFilterDisAuth;

  @NonNull
  public final ImageView ivFilterDisSync;

  @NonNull
  public final ImageView ivFilterDisTranscribe;

  @NonNull
  public final ImageView ivFilterSync;

  @NonNull
  public final ImageView ivFilterTranscribe;

  /**
   * Typed as plain View, so bind accepts any kind of view under these ids and fails only when one
   * is absent.
   */
  @NonNull
  public final View lineAudioTypeBd;

  @NonNull
  public final View lineAudioTypeTh;

  @NonNull
  public final View lineFilterAll;

  @NonNull
  public final View lineFilterAuth;

  @NonNull
  public final View lineFilterDisSync;

  @NonNull
  public final View lineFilterDisTranscribe;

  @NonNull
  public final View lineFilterSync;

  @NonNull
  public final View lineFilterTranscribe;

  /**
   * RelativeLayout containers. The generic lookup in bind casts to this type when assigning, so a
   * view of another type under one of these ids throws ClassCastException instead of taking the
   * missing-id path.
   */
  @NonNull
  public final RelativeLayout rlAudioTypeBd;

  @NonNull
  public final RelativeLayout rlAudioTypeLeaver;

  @NonNull
  public final RelativeLayout rlAudioTypeTh;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlFilterAll;

  @NonNull
  public final RelativeLayout rlFilterAuth;

  @NonNull
  public final RelativeLayout rlFilterDisAuth;

  @NonNull
  public final RelativeLayout rlFilterDisSync;

  @NonNull
  public final RelativeLayout rlFilterDisTranscribe;

  @NonNull
  public final RelativeLayout rlFilterSync;

  @NonNull
  public final RelativeLayout rlFilterTranscribe;

  @NonNull
  public final RelativeLayout rlSort;

  /**
   * sort and rlSort come from the last two lookups in bind.
   */
  @NonNull
  public final TextView sort;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. The
   * argument order must match bind's call exactly. Many parameters share a type, so a swapped pair
   * would still compile and quietly bind the wrong view.
   */
  private PopAudioFilterSortBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audioTypeBd,
      @NonNull TextView audioTypeLeaver, @NonNull TextView audioTypeTh, @NonNull TextView filter,
      @NonNull TextView filterAll, @NonNull TextView filterAuth, @NonNull TextView filterDisAuth,
      @NonNull TextView filterDisSync, @NonNull TextView filterDisTranscribe,
      @NonNull TextView filterSync, @NonNull TextView filterTranscribe,
      @NonNull ImageView ivAudioTypeBd, @NonNull ImageView ivAudioTypeLeaver,
      @NonNull ImageView ivAudioTypeTh, @NonNull ImageView ivFilterAll,
      @NonNull ImageView ivFilterAuth, @NonNull ImageView ivFilterDisAuth,
      @NonNull ImageView ivFilterDisSync, @NonNull ImageView ivFilterDisTranscribe,
      @NonNull ImageView ivFilterSync, @NonNull ImageView ivFilterTranscribe,
      @NonNull View lineAudioTypeBd, @NonNull View lineAudioTypeTh, @NonNull View lineFilterAll,
      @NonNull View lineFilterAuth, @NonNull View lineFilterDisSync,
      @NonNull View lineFilterDisTranscribe, @NonNull View lineFilterSync,
      @NonNull View lineFilterTranscribe, @NonNull RelativeLayout rlAudioTypeBd,
      @NonNull RelativeLayout rlAudioTypeLeaver, @NonNull RelativeLayout rlAudioTypeTh,
      @NonNull RelativeLayout rlFilter, @NonNull RelativeLayout rlFilterAll,
      @NonNull RelativeLayout rlFilterAuth, @NonNull RelativeLayout rlFilterDisAuth,
      @NonNull RelativeLayout rlFilterDisSync, @NonNull RelativeLayout rlFilterDisTranscribe,
      @NonNull RelativeLayout rlFilterSync, @NonNull RelativeLayout rlFilterTranscribe,
      @NonNull RelativeLayout rlSort, @NonNull TextView sort) {
    // Plain field copies; no view is configured or changed here.
    this.rootView = rootView;
    this.audioTypeBd = audioTypeBd;
    this.audioTypeLeaver = audioTypeLeaver;
    this.audioTypeTh = audioTypeTh;
    this.filter = filter;
    this.filterAll = filterAll;
    this.filterAuth = filterAuth;
    this.filterDisAuth = filterDisAuth;
    this.filterDisSync = filterDisSync;
    this.filterDisTranscribe = filterDisTranscribe;
    this.filterSync = filterSync;
    this.filterTranscribe = filterTranscribe;
    this.ivAudioTypeBd = ivAudioTypeBd;
    this.ivAudioTypeLeaver = ivAudioTypeLeaver;
    this.ivAudioTypeTh = ivAudioTypeTh;
    this.ivFilterAll = ivFilterAll;
    this.ivFilterAuth = ivFilterAuth;
    this.ivFilterDisAuth = ivFilterDisAuth;
    this.ivFilterDisSync = ivFilterDisSync;
    this.ivFilterDisTranscribe = ivFilterDisTranscribe;
    this.ivFilterSync = ivFilterSync;
    this.ivFilterTranscribe = ivFilterTranscribe;
    this.lineAudioTypeBd = lineAudioTypeBd;
    this.lineAudioTypeTh = lineAudioTypeTh;
    this.lineFilterAll = lineFilterAll;
    this.lineFilterAuth = lineFilterAuth;
    this.lineFilterDisSync = lineFilterDisSync;
    this.lineFilterDisTranscribe = lineFilterDisTranscribe;
    this.lineFilterSync = lineFilterSync;
    this.lineFilterTranscribe = lineFilterTranscribe;
    this.rlAudioTypeBd = rlAudioTypeBd;
    this.rlAudioTypeLeaver = rlAudioTypeLeaver;
    this.rlAudioTypeTh = rlAudioTypeTh;
    this.rlFilter = rlFilter;
    this.rlFilterAll = rlFilterAll;
    this.rlFilterAuth = rlFilterAuth;
    this.rlFilterDisAuth = rlFilterDisAuth;
    this.rlFilterDisSync = rlFilterDisSync;
    this.rlFilterDisTranscribe = rlFilterDisTranscribe;
    this.rlFilterSync = rlFilterSync;
    this.rlFilterTranscribe = rlFilterTranscribe;
    this.rlSort = rlSort;
    this.sort = sort;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers get the layout type without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the tree is built detached and its root gets no layout params from a
   * parent.
   */
  @NonNull
  public static PopAudioFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAudioFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies layout params, while
    // attaching is left to the step below. The inflater therefore returns the inflated root and
    // not the parent.
    View root = inflater.inflate(R.layout.pop_audio_filter_sort, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root is already added to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static PopAudioFilterSortBinding bind(@NonNull View rootView) {
    // id always holds the resource of the lookup in progress, so after a break it names the view
    // that was missing.
    int id;
    // The label and the String missingId below share a name, but Java keeps labels and variables
    // apart, so this compiles. Any break skips the return and goes to the error path.
    missingId: {
      id = R.id.audio_type_bd;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has that id.
      TextView audioTypeBd = ViewBindings.findChildViewById(rootView, id);
      if (audioTypeBd == null) {
        break missingId;
      }

      id = R.id.audio_type_leaver;
      TextView audioTypeLeaver = ViewBindings.findChildViewById(rootView, id);
      if (audioTypeLeaver == null) {
        break missingId;
      }

      id = R.id.audio_type_th;
      TextView audioTypeTh = ViewBindings.findChildViewById(rootView, id);
      if (audioTypeTh == null) {
        break missingId;
      }

      // Order matters only for the error message: when several views are missing, the first one in
      // this sequence is reported. For example, if both filter and sort are absent, the break here
      // leaves id at R.id.filter and the message names filter.
      id = R.id.filter;
      TextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_all;
      TextView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_auth;
      TextView filterAuth = ViewBindings.findChildViewById(rootView, id);
      if (filterAuth == null) {
        break missingId;
      }

      id = R.id.filter_dis_auth;
      TextView filterDisAuth = ViewBindings.findChildViewById(rootView, id);
      if (filterDisAuth == null) {
        break missingId;
      }

      id = R.id.filter_dis_sync;
      TextView filterDisSync = ViewBindings.findChildViewById(rootView, id);
      if (filterDisSync == null) {
        break missingId;
      }

      id = R.id.filter_dis_transcribe;
      TextView filterDisTranscribe = ViewBindings.findChildViewById(rootView, id);
      if (filterDisTranscribe == null) {
        break missingId;
      }

      id = R.id.filter_sync;
      TextView filterSync = ViewBindings.findChildViewById(rootView, id);
      if (filterSync == null) {
        break missingId;
      }

      id = R.id.filter_transcribe;
      TextView filterTranscribe = ViewBindings.findChildViewById(rootView, id);
      if (filterTranscribe == null) {
        break missingId;
      }

      // Image views are looked up after all the text labels except sort, so a missing label before
      // this point is reported ahead of any missing image.
      id = R.id.iv_audio_type_bd;
      ImageView ivAudioTypeBd = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioTypeBd == null) {
        break missingId;
      }

      id = R.id.iv_audio_type_leaver;
      ImageView ivAudioTypeLeaver = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioTypeLeaver == null) {
        break missingId;
      }

      id = R.id.iv_audio_type_th;
      ImageView ivAudioTypeTh = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioTypeTh == null) {
        break missingId;
      }

      id = R.id.iv_filter_all;
      ImageView ivFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterAll == null) {
        break missingId;
      }

      id = R.id.iv_filter_auth;
      ImageView ivFilterAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterAuth == null) {
        break missingId;
      }

      id = R.id.iv_filter_dis_auth;
      ImageView ivFilterDisAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterDisAuth == null) {
        break missingId;
      }

      id = R.id.iv_filter_dis_sync;
      ImageView ivFilterDisSync = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterDisSync == null) {
        break missingId;
      }

      id = R.id.iv_filter_dis_transcribe;
      ImageView ivFilterDisTranscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterDisTranscribe == null) {
        break missingId;
      }

      id = R.id.iv_filter_sync;
      ImageView ivFilterSync = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterSync == null) {
        break missingId;
      }

      id = R.id.iv_filter_transcribe;
      ImageView ivFilterTranscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTranscribe == null) {
        break missingId;
      }

      // The plain View lookups can fail only when the id is absent, since any view type satisfies
      // the assignment.
      id = R.id.line_audio_type_bd;
      View lineAudioTypeBd = ViewBindings.findChildViewById(rootView, id);
      if (lineAudioTypeBd == null) {
        break missingId;
      }

      id = R.id.line_audio_type_th;
      View lineAudioTypeTh = ViewBindings.findChildViewById(rootView, id);
      if (lineAudioTypeTh == null) {
        break missingId;
      }

      id = R.id.line_filter_all;
      View lineFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (lineFilterAll == null) {
        break missingId;
      }

      id = R.id.line_filter_auth;
      View lineFilterAuth = ViewBindings.findChildViewById(rootView, id);
      if (lineFilterAuth == null) {
        break missingId;
      }

      id = R.id.line_filter_dis_sync;
      View lineFilterDisSync = ViewBindings.findChildViewById(rootView, id);
      if (lineFilterDisSync == null) {
        break missingId;
      }

      id = R.id.line_filter_dis_transcribe;
      View lineFilterDisTranscribe = ViewBindings.findChildViewById(rootView, id);
      if (lineFilterDisTranscribe == null) {
        break missingId;
      }

      id = R.id.line_filter_sync;
      View lineFilterSync = ViewBindings.findChildViewById(rootView, id);
      if (lineFilterSync == null) {
        break missingId;      }

      id = R.id.line_filter_transcribe;
      View lineFilterTranscribe = ViewBindings.findChildViewById(rootView, id);
      if (lineFilterTranscribe == null) {
        break missingId;
      }

      // Container lookups begin here, after all line views. A wrongly typed view under one of
      // these ids throws ClassCastException at this assignment.
      id = R.id.rl_audio_type_bd;
      RelativeLayout rlAudioTypeBd = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioTypeBd == null) {
        break missingId;
      }

      id = R.id.rl_audio_type_leaver;
      RelativeLayout rlAudioTypeLeaver = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioTypeLeaver == null) {
        break missingId;
      }

      id = R.id.rl_audio_type_th;
      RelativeLayout rlAudioTypeTh = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioTypeTh == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rl_filter_all;
      RelativeLayout rlFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterAll == null) {
        break missingId;
      }

      id = R.id.rl_filter_auth;
      RelativeLayout rlFilterAuth = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterAuth == null) {
        break missingId;
      }

      id = R.id.rl_filter_dis_auth;
      RelativeLayout rlFilterDisAuth = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterDisAuth == null) {
        break missingId;
      }

      id = R.id.rl_filter_dis_sync;
      RelativeLayout rlFilterDisSync = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterDisSync == null) {
        break missingId;
      }

      id = R.id.rl_filter_dis_transcribe;
      RelativeLayout rlFilterDisTranscribe = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterDisTranscribe == null) {
        break missingId;
      }

      id = R.id.rl_filter_sync;
      RelativeLayout rlFilterSync = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterSync == null) {
        break missingId;
      }

      id = R.id.rl_filter_transcribe;
      RelativeLayout rlFilterTranscribe = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterTranscribe == null) {
        break missingId;
      }

      // The final two checks: a layout missing only rl_sort or sort still fails, after every
      // earlier lookup succeeded.
      id = R.id.rl_sort;
      RelativeLayout rlSort = ViewBindings.findChildViewById(rootView, id);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The cast of rootView
      // to ConstraintLayout is the last step that can fail.
      return new PopAudioFilterSortBinding((ConstraintLayout) rootView, audioTypeBd,
          audioTypeLeaver, audioTypeTh, filter, filterAll, filterAuth, filterDisAuth, filterDisSync,
          filterDisTranscribe, filterSync, filterTranscribe, ivAudioTypeBd, ivAudioTypeLeaver,
          ivAudioTypeTh, ivFilterAll, ivFilterAuth, ivFilterDisAuth, ivFilterDisSync,
          ivFilterDisTranscribe, ivFilterSync, ivFilterTranscribe, lineAudioTypeBd, lineAudioTypeTh,
          lineFilterAll, lineFilterAuth, lineFilterDisSync, lineFilterDisTranscribe, lineFilterSync,
          lineFilterTranscribe, rlAudioTypeBd, rlAudioTypeLeaver, rlAudioTypeTh, rlFilter,
          rlFilterAll, rlFilterAuth, rlFilterDisAuth, rlFilterDisSync, rlFilterDisTranscribe,
          rlFilterSync, rlFilterTranscribe, rlSort, sort);
    }
    // getResourceName turns the id into its full resource name, so the message identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding. A caller that catches the
    // exception finds the resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
