/*
 * Holds typed references to the views of the activity_audio_play layout, so an activity can reach
 * them without repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind checks that the root is a LinearLayout, then looks up each required child by id in a
 * fixed order. It either builds one instance or throws at the first id it cannot find. Every field
 * is set once in the private constructor, and getRoot returns the root that was bound.
 */
package com.nortalix.jvc.databinding;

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

import com.nortalix.jvc.R;
import com.shuyu.waveview.AudioWaveView;

public final class ActivityAudioPlayBinding implements ViewBinding {
  /**
   * Same object as activityWavePlay, since bind passes the root view for both; getRoot exposes it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityWavePlay;

  @NonNull
  public final AudioWaveView audioWave;

  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llyBack;

  @NonNull
  public final TextView playAlltimeTv;

  @NonNull
  public final ImageView playDelIv;

  @NonNull
  public final TextView playNameTv;

  @NonNull
  public final ImageView playPushIv;

  @NonNull
  public final ImageView playShearIv;

  @NonNull
  public final ImageView playStartIv;

  @NonNull
  public final ImageView playStopIv;

  @NonNull
  public final TextView playTimeTv;

  @NonNull
  public final TextView playTimeingTv;

  @NonNull
  public final LinearLayout rlBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field of an existing instance is
   * null.
   */
  private ActivityAudioPlayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityWavePlay, @NonNull AudioWaveView audioWave,
      @NonNull Toolbar commonToolbar, @NonNull ImageView imgBack, @NonNull LinearLayout llyBack,
      @NonNull TextView playAlltimeTv, @NonNull ImageView playDelIv, @NonNull TextView playNameTv,
      @NonNull ImageView playPushIv, @NonNull ImageView playShearIv,
      @NonNull ImageView playStartIv, @NonNull ImageView playStopIv, @NonNull TextView playTimeTv,
      @NonNull TextView playTimeingTv, @NonNull LinearLayout rlBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityWavePlay = activityWavePlay;
    this.audioWave = audioWave;
    this.commonToolbar = commonToolbar;
    this.imgBack = imgBack;
    this.llyBack = llyBack;
    this.playAlltimeTv = playAlltimeTv;
    this.playDelIv = playDelIv;
    this.playNameTv = playNameTv;
    this.playPushIv = playPushIv;
    this.playShearIv = playShearIv;
    this.playStartIv = playStartIv;
    this.playStopIv = playStopIv;
    this.playTimeTv = playTimeTv;
    this.playTimeingTv = playTimeingTv;
    this.rlBtn = rlBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done
    // separately below so that bind receives the inflated root rather than the parent, which
    // LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
    if (attachToParent) {
      // A true attachToParent therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, so the code after the block can name it.
    missingId: {
      // The root itself is the activityWavePlay view. This cast runs before any lookup, so a root
      // of another type fails with ClassCastException rather than with the missing-view error.
      final LinearLayout activityWavePlay = (LinearLayout) rootView;

      // Lookups run in this order and stop at the first miss; later ids are not checked.
      id = R.id.audioWave;
      AudioWaveView audioWave = ViewBindings.findChildViewById(rootView, id);
      if (audioWave == null) {
        break missingId;
      }

      id = R.id.common_toolbar;
      Toolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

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

      id = R.id.play_alltime_tv;
      TextView playAlltimeTv = ViewBindings.findChildViewById(rootView, id);
      if (playAlltimeTv == null) {
        break missingId;
      }

      id = R.id.play_del_iv;
      ImageView playDelIv = ViewBindings.findChildViewById(rootView, id);
      if (playDelIv == null) {
        break missingId;
      }

      id = R.id.play_name_tv;
      TextView playNameTv = ViewBindings.findChildViewById(rootView, id);
      if (playNameTv == null) {
        break missingId;
      }

      id = R.id.play_push_iv;
      ImageView playPushIv = ViewBindings.findChildViewById(rootView, id);
      if (playPushIv == null) {
        break missingId;
      }

      id = R.id.play_shear_iv;
      ImageView playShearIv = ViewBindings.findChildViewById(rootView, id);
      if (playShearIv == null) {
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

      id = R.id.play_time_tv;
      TextView playTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (playTimeTv == null) {
        break missingId;
      }

      id = R.id.play_timeing_tv;
      TextView playTimeingTv = ViewBindings.findChildViewById(rootView, id);
      if (playTimeingTv == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      LinearLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen looked-up children were found.
      return new ActivityAudioPlayBinding((LinearLayout) rootView, activityWavePlay, audioWave,
          commonToolbar, imgBack, llyBack, playAlltimeTv, playDelIv, playNameTv, playPushIv,
          playShearIv, playStartIv, playStopIv, playTimeTv, playTimeingTv, rlBtn, tvTitle);
    }
    // Example: if play_del_iv is absent, id still holds R.id.play_del_iv, getResourceName yields a
    // name of the form package:id/play_del_iv, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
