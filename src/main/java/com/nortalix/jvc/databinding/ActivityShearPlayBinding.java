/*
 * Holds typed references to the views of the activity_shear_play layout, whose root is a
 * LinearLayout, and builds them either by inflating or by binding an existing tree. Both inflate
 * overloads end in bind, which looks up each required child by id and fails on the first one
 * missing. The root view doubles as activityWavePlay, so those two fields point to the same
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.shuyu.waveview.AudioWaveView;

public final class ActivityShearPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityWavePlay;

  @NonNull
  public final AudioWaveView audioWave;

  @NonNull
  public final TextView playAlltimeTv;

  @NonNull
  public final ImageView playStartIv;

  @NonNull
  public final ImageView playStopIv;

  @NonNull
  public final TextView playTimeingTv;

  @NonNull
  public final HeadTitleLinearView titleView;

  /**
   * Private: instances come only from bind, after it has found every view.
   */
  private ActivityShearPlayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityWavePlay, @NonNull AudioWaveView audioWave,
      @NonNull TextView playAlltimeTv, @NonNull ImageView playStartIv,
      @NonNull ImageView playStopIv, @NonNull TextView playTimeingTv,
      @NonNull HeadTitleLinearView titleView) {
    this.rootView = rootView;
    this.activityWavePlay = activityWavePlay;
    this.audioWave = audioWave;
    this.playAlltimeTv = playAlltimeTv;
    this.playStartIv = playStartIv;
    this.playStopIv = playStopIv;
    this.playTimeingTv = playTimeingTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShearPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShearPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and then added by hand, so the returned view is the
    // layout's own root rather than the parent, which is what bind needs. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shear_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShearPlayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break the id names the view that was not found;
    // checks run in this order and the first missing view is the one reported.
    missingId: {
      // The root itself serves as activityWavePlay; a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout activityWavePlay = (LinearLayout) rootView;

      id = R.id.audioWave;
      AudioWaveView audioWave = ViewBindings.findChildViewById(rootView, id);
      if (audioWave == null) {
        break missingId;
      }

      id = R.id.play_alltime_tv;
      TextView playAlltimeTv = ViewBindings.findChildViewById(rootView, id);
      if (playAlltimeTv == null) {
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

      id = R.id.play_timeing_tv;
      TextView playTimeingTv = ViewBindings.findChildViewById(rootView, id);
      if (playTimeingTv == null) {
        break missingId;
      }

      id = R.id.title_view;
      HeadTitleLinearView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all six child lookups succeeded.
      return new ActivityShearPlayBinding((LinearLayout) rootView, activityWavePlay, audioWave,
          playAlltimeTv, playStartIv, playStopIv, playTimeingTv, titleView);
    }
    // The message names the missing view by resource name, for example
    // "com.nortalix.jvc:id/play_stop_iv" if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
