/*
 * Gives typed access to the views of the include_audio_s2t_notic layout, whose root is a CardView
 * holding one ConstraintLayout and six text views. Both inflate overloads lead into bind. bind
 * looks up every child by id and either returns a fully filled instance or throws, naming the
 * first id it could not find. Once built, the object never changes, so callers only need to create
 * it before reading its fields or getRoot.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

/**
 * All seven child fields are final and non-null, and only bind calls the private constructor, so a
 * caller never sees a half-filled instance.
 */
public final class IncludeAudioS2tNoticBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final TextView tvCancelFileOperate;

  @NonNull
  public final TextView tvNotic;

  @NonNull
  public final TextView tvNotic1;

  @NonNull
  public final TextView tvNotic11;

  @NonNull
  public final TextView tvNotic2;

  @NonNull
  public final TextView tvNotic21;

  private IncludeAudioS2tNoticBinding(@NonNull CardView rootView, @NonNull ConstraintLayout cl1,
      @NonNull TextView tvCancelFileOperate, @NonNull TextView tvNotic, @NonNull TextView tvNotic1,
      @NonNull TextView tvNotic11, @NonNull TextView tvNotic2, @NonNull TextView tvNotic21) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.tvCancelFileOperate = tvCancelFileOperate;
    this.tvNotic = tvNotic;
    this.tvNotic1 = tvNotic1;
    this.tvNotic11 = tvNotic11;
    this.tvNotic2 = tvNotic2;
    this.tvNotic21 = tvNotic21;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAudioS2tNoticBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAudioS2tNoticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because attaching would make inflate return the parent
    // instead of the layout root. A given parent still supplies layout params for the root, and
    // the manual addView below does the attach.
    View root = inflater.inflate(R.layout.include_audio_s2t_notic, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAudioS2tNoticBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the lookup that failed, and a full pass returns
    // from inside. Lookups run in the order below, so if tv_notic and tv_notic2 are both absent,
    // the message names tv_notic.
    missingId: {
      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel_file_operate;
      TextView tvCancelFileOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelFileOperate == null) {
        break missingId;
      }

      id = R.id.tv_notic;
      TextView tvNotic = ViewBindings.findChildViewById(rootView, id);
      if (tvNotic == null) {
        break missingId;
      }

      id = R.id.tv_notic1;
      TextView tvNotic1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotic1 == null) {
        break missingId;
      }

      // Ids ending in an underscore fill the fields ending in 1: tv_notic1_ fills tvNotic11 and
      // tv_notic2_ fills tvNotic21.
      id = R.id.tv_notic1_;
      TextView tvNotic11 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotic11 == null) {
        break missingId;
      }

      id = R.id.tv_notic2;
      TextView tvNotic2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotic2 == null) {
        break missingId;
      }

      id = R.id.tv_notic2_;
      TextView tvNotic21 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotic21 == null) {
        break missingId;
      }

      // The root itself must be a CardView; otherwise this cast throws ClassCastException after
      // every lookup has already passed.
      return new IncludeAudioS2tNoticBinding((CardView) rootView, cl1, tvCancelFileOperate, tvNotic,
          tvNotic1, tvNotic11, tvNotic2, tvNotic21);
    }
    // getResourceName returns the full package:type/name form, which becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
