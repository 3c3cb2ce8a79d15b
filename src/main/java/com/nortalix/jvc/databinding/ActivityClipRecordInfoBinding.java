/*
 * Collects the views of the activity_clip_record_info layout: an AudioWaveView, start and stop
 * images, a HeadTitleLinearView, a text view, and the containers and divider around them. bind
 * walks nine required ids in a fixed order and builds the instance only if every lookup succeeds.
 * Otherwise it throws with the resource name of the first absent id. The inflate overloads create
 * the tree from the layout and delegate to bind.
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
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.shuyu.waveview.AudioWaveView;

public final class ActivityClipRecordInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioWaveView audioWave;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RelativeLayout clRecord;

  /**
   * Typed only as View, so bind accepts any view class with the line_bottom id.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final ImageView playStartIv;

  @NonNull
  public final ImageView playStopIv;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tv1x;

  /**
   * Called only from bind, once all nine views are non-null.
   */
  private ActivityClipRecordInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioWaveView audioWave, @NonNull ConstraintLayout clBottom,
      @NonNull RelativeLayout clRecord, @NonNull View lineBottom, @NonNull ImageView playStartIv,
      @NonNull ImageView playStopIv, @NonNull RelativeLayout rlBottom,
      @NonNull HeadTitleLinearView titleView, @NonNull TextView tv1x) {
    this.rootView = rootView;
    this.audioWave = audioWave;
    this.clBottom = clBottom;
    this.clRecord = clRecord;
    this.lineBottom = lineBottom;
    this.playStartIv = playStartIv;
    this.playStopIv = playStopIv;
    this.rlBottom = rlBottom;
    this.titleView = titleView;
    this.tv1x = tv1x;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClipRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent to resolve its layout params; use the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClipRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is this layout's root.
    // Attachment happens next and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_clip_record_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClipRecordInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each miss jump to the error path, with id naming the view that was
    // not found.
    missingId: {
      id = R.id.audioWave;
      AudioWaveView audioWave = ViewBindings.findChildViewById(rootView, id);
      if (audioWave == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      // A ConstraintLayout looked up under the root, separate from the root object held in
      // rootView.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_record;
      RelativeLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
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

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.title_view;
      HeadTitleLinearView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_1x;
      TextView tv1x = ViewBindings.findChildViewById(rootView, id);
      if (tv1x == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all lookups pass.
      return new ActivityClipRecordInfoBinding((ConstraintLayout) rootView, audioWave, clBottom,
          clRecord, lineBottom, playStartIv, playStopIv, rlBottom, titleView, tv1x);
    }
    // Example: if title_view is missing, the seven earlier lookups succeed and id is
    // R.id.title_view at the break. tv_1x is never looked up, and the message ends with
    // title_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
