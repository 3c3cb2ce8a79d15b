/*
 * Binds ShearPlayActivity's wave view, time labels, play and pause icons and root layout into its
 * fields, and sends clicks on both icons to onViewClicked, which tells them apart by id. Each
 * required view is looked up in the given root, and unbind clears those fields and both listeners
 * so the views stop referencing the activity; it can run only once.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.shuyu.waveview.AudioWaveView;

public class ShearPlayActivity_ViewBinding implements Unbinder {
  private ShearPlayActivity target;

  /**
   * Holds the start icon only so unbind can detach its listener.
   */
  private View view1446;

  /**
   * Holds the stop icon for the same reason.
   */
  private View view1447;

  public ShearPlayActivity_ViewBinding(ShearPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShearPlayActivity_ViewBinding(final ShearPlayActivity target, View source) {
    this.target = target;

    View view;
    target.audioWave = Utils.findRequiredViewAsType(source, R.id.audioWave, "field 'audioWave'", AudioWaveView.class);
    target.playTimeingTv = Utils.findRequiredViewAsType(source, R.id.play_timeing_tv, "field 'playTimeingTv'", TextView.class);
    target.playAlltimeTv = Utils.findRequiredViewAsType(source, R.id.play_alltime_tv, "field 'playAlltimeTv'", TextView.class);
    // Found once as a plain View, then cast for the field and reused for the listener, since this
    // id serves both a field and a click method.
    view = Utils.findRequiredView(source, R.id.play_start_iv, "field 'playStartIv' and method 'onViewClicked'");
    target.playStartIv = Utils.castView(view, R.id.play_start_iv, "field 'playStartIv'", ImageView.class);
    view1446 = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so fast
    // taps do not toggle play and pause twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_stop_iv, "field 'playStopIv' and method 'onViewClicked'");
    target.playStopIv = Utils.castView(view, R.id.play_stop_iv, "field 'playStopIv'", ImageView.class);
    view1447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityWavePlay = Utils.findRequiredViewAsType(source, R.id.activity_wave_play, "field 'activityWavePlay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShearPlayActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioWave = null;
    target.playTimeingTv = null;
    target.playAlltimeTv = null;
    target.playStartIv = null;
    target.playStopIv = null;
    target.activityWavePlay = null;

    // Both listeners capture target, so they are removed to let the activity be collected.
    view1446.setOnClickListener(null);
    view1446 = null;
    view1447.setOnClickListener(null);
    view1447 = null;
  }
}
