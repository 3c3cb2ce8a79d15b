/*
 * Binds the views of the record conference summary layout to typed fields without data binding.
 * Both inflate overloads end in bind. For each required child, in field order, bind looks up the
 * view by id and stops at the first one missing. It then either builds the binding from all found
 * views or throws with that view's resource name. The refreshLayout field is the root view itself,
 * so it needs no lookup.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;

public final class FragmentRecordConferenceSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as refreshLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivSwitchSummary;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ImageView playStartIv;

  @NonNull
  public final ImageView playStopIv;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Filled by casting the root rather than by an id lookup, so it is never reported missing.
   */
  @NonNull
  public final RelativeLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rlEdit;

  @NonNull
  public final TextView tvAudioAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreateAt;

  @NonNull
  public final TextView tvDoubleSpeak;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEditTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * checked are non-null.
   */
  private FragmentRecordConferenceSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clBottom, @NonNull ConstraintLayout clHeader,
      @NonNull CardView cvBottom, @NonNull ImageView ivClose, @NonNull ImageView ivCloud,
      @NonNull ImageView ivSwitchSummary, @NonNull NestedScrollView nsv,
      @NonNull ImageView playStartIv, @NonNull ImageView playStopIv,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout refreshLayout,
      @NonNull ConstraintLayout rlEdit, @NonNull TextView tvAudioAddress,
      @NonNull TextView tvCancel, @NonNull TextView tvCreateAt, @NonNull TextView tvDoubleSpeak,
      @NonNull TextView tvDuration, @NonNull TextView tvEditTitle, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clHeader = clHeader;
    this.cvBottom = cvBottom;
    this.ivClose = ivClose;
    this.ivCloud = ivCloud;
    this.ivSwitchSummary = ivSwitchSummary;
    this.nsv = nsv;
    this.playStartIv = playStartIv;
    this.playStopIv = playStopIv;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rlEdit = rlEdit;
    this.tvAudioAddress = tvAudioAddress;
    this.tvCancel = tvCancel;
    this.tvCreateAt = tvCreateAt;
    this.tvDoubleSpeak = tvDoubleSpeak;
    this.tvDuration = tvDuration;
    this.tvEditTitle = tvEditTitle;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordConferenceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordConferenceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that attaching happens below. A true
    // attachToParent therefore needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_record_conference_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordConferenceSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and breaks out, id
    // still names the view that was not found.
    missingId: {
      id = R.id.cl_bottom;
      // A null result from findChildViewById means no child with this id exists under rootView.
      LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cv_bottom;
      CardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_switch_summary;
      ImageView ivSwitchSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchSummary == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.play_start_iv;
      ImageView playStartIv = ViewBindings.findChildViewById(rootView, id);
      if (playStartIv == null) {
        break missingId;
      }

      id = R.id.play_stop_iv;
      ImageView playStopIv = ViewBindings.findChildViewById(rootView, id);
      if (playStopIv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Casting the root means a root that is not a RelativeLayout fails here with a
      // ClassCastException, not with the missing-view message.
      RelativeLayout refreshLayout = (RelativeLayout) rootView;

      id = R.id.rl_edit;
      ConstraintLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tv_audio_address;
      TextView tvAudioAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioAddress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_create_at;
      TextView tvCreateAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAt == null) {
        break missingId;
      }

      id = R.id.tv_double_speak;
      TextView tvDoubleSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleSpeak == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_edit_title;
      TextView tvEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. The root is cast again, so rootView and
      // refreshLayout hold the same object.
      return new FragmentRecordConferenceSummaryBinding((RelativeLayout) rootView, clBottom,
          clHeader, cvBottom, ivClose, ivCloud, ivSwitchSummary, nsv, playStartIv, playStopIv,
          recyclerview, refreshLayout, rlEdit, tvAudioAddress, tvCancel, tvCreateAt, tvDoubleSpeak,
          tvDuration, tvEditTitle, tvSave, tvTitle);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, such as the name of cl_bottom
    // when the layout lacks that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
