/*
 * Gives typed access to the include_audio_share layout: a ConstraintLayout root with a Barrier,
 * two inner ConstraintLayouts, a plain View and seven text views. Both inflate overloads end in
 * bind. bind fetches eleven children by id in a fixed order and returns a complete, unchangeable
 * binding, or throws, naming the first id it could not find. Two fields follow an offset naming
 * pattern; the mapping is noted at their lookups.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

/**
 * Each public field is final and non-null and is set once by the private constructor, which only
 * bind reaches.
 */
public final class IncludeAudioShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout cl1Share;

  @NonNull
  public final ConstraintLayout cl1ShareLocal;

  @NonNull
  public final TextView fileShareCircle;

  @NonNull
  public final TextView fileShareLocal;

  @NonNull
  public final TextView fileShareLocal1;

  @NonNull
  public final TextView fileShareOnline;

  @NonNull
  public final TextView fileShareQq;

  @NonNull
  public final TextView fileShareWechat;

  @NonNull
  public final View lineShare;

  @NonNull
  public final TextView tvCancelShare;

  private IncludeAudioShareBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout cl1Share, @NonNull ConstraintLayout cl1ShareLocal,
      @NonNull TextView fileShareCircle, @NonNull TextView fileShareLocal,
      @NonNull TextView fileShareLocal1, @NonNull TextView fileShareOnline,
      @NonNull TextView fileShareQq, @NonNull TextView fileShareWechat, @NonNull View lineShare,
      @NonNull TextView tvCancelShare) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cl1Share = cl1Share;
    this.cl1ShareLocal = cl1ShareLocal;
    this.fileShareCircle = fileShareCircle;
    this.fileShareLocal = fileShareLocal;
    this.fileShareLocal1 = fileShareLocal1;
    this.fileShareOnline = fileShareOnline;
    this.fileShareQq = fileShareQq;
    this.fileShareWechat = fileShareWechat;
    this.lineShare = lineShare;
    this.tvCancelShare = tvCancelShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAudioShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAudioShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent, so inflation never attaches. A
    // given parent only provides layout params, and the later addView does the attach so that bind
    // still receives the layout root.
    View root = inflater.inflate(R.layout.include_audio_share, parent, false);
    if (attachToParent) {
      // This branch requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAudioShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break exits with id holding the lookup that failed, so the code after the block runs
    // only on failure. For example, if barrier and line_share are both absent, the exception names
    // barrier because it is checked first.
    missingId: {
      // A Barrier is a ConstraintLayout helper view, so it must be present in the layout like any
      // other child for this lookup to succeed.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_1_share;
      ConstraintLayout cl1Share = ViewBindings.findChildViewById(rootView, id);
      if (cl1Share == null) {
        break missingId;
      }

      id = R.id.cl_1_share_local;
      ConstraintLayout cl1ShareLocal = ViewBindings.findChildViewById(rootView, id);
      if (cl1ShareLocal == null) {
        break missingId;
      }

      id = R.id.file_share_circle;
      TextView fileShareCircle = ViewBindings.findChildViewById(rootView, id);
      if (fileShareCircle == null) {
        break missingId;
      }

      // The id with the trailing underscore fills fileShareLocal, while the plain file_share_local
      // id fills fileShareLocal1 below. Renaming either id changes which field receives which
      // view.
      id = R.id.file_share_local_;
      TextView fileShareLocal = ViewBindings.findChildViewById(rootView, id);
      if (fileShareLocal == null) {
        break missingId;
      }

      id = R.id.file_share_local;
      TextView fileShareLocal1 = ViewBindings.findChildViewById(rootView, id);
      if (fileShareLocal1 == null) {
        break missingId;
      }

      id = R.id.file_share_online;
      TextView fileShareOnline = ViewBindings.findChildViewById(rootView, id);
      if (fileShareOnline == null) {
        break missingId;
      }

      id = R.id.file_share_qq;
      TextView fileShareQq = ViewBindings.findChildViewById(rootView, id);
      if (fileShareQq == null) {
        break missingId;
      }

      id = R.id.file_share_wechat;
      TextView fileShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (fileShareWechat == null) {
        break missingId;
      }

      id = R.id.line_share;
      View lineShare = ViewBindings.findChildViewById(rootView, id);
      if (lineShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel_share;
      TextView tvCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelShare == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after every lookup has already passed.
      return new IncludeAudioShareBinding((ConstraintLayout) rootView, barrier, cl1Share,
          cl1ShareLocal, fileShareCircle, fileShareLocal, fileShareLocal1, fileShareOnline,
          fileShareQq, fileShareWechat, lineShare, tvCancelShare);
    }
    // getResourceName turns the stored int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
