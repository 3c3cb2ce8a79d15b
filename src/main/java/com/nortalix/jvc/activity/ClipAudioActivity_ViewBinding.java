/*
 * Connects ClipAudioActivity's annotated fields to views found by id, and sends taps on the toast,
 * preview and save views to onViewClicked. unbind nulls the fields and detaches those three
 * listeners.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.nortalix.jvc.R;
import com.nortalix.jvc.view.DoubleSlideSeekBar;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

public class ClipAudioActivity_ViewBinding implements Unbinder {
  private ClipAudioActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View shearToastView;
  private View shearGoView;
  private View shearSaveView;

  public ClipAudioActivity_ViewBinding(ClipAudioActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ClipAudioActivity_ViewBinding(final ClipAudioActivity target, View source) {
    this.target = target;

    // A required view missing from the layout makes the lookup throw; the quoted text names the
    // field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.shear_toast_tv, "field 'shearToastTv' and method 'onViewClicked'");
    target.shearToastTv = Utils.castView(view, R.id.shear_toast_tv, "field 'shearToastTv'", TextView.class);
    shearToastView = view;
    // The debouncing listener adds a second guard against repeat taps on top of AntiShake.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shearSeekbar = Utils.findRequiredViewAsType(source, R.id.shear_seekbar, "field 'shearSeekbar'", DoubleSlideSeekBar.class);
    view = Utils.findRequiredView(source, R.id.shear_go_tv, "field 'shearGoTv' and method 'onViewClicked'");
    target.shearGoTv = Utils.castView(view, R.id.shear_go_tv, "field 'shearGoTv'", TextView.class);
    shearGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shear_save_tv, "field 'shearSaveTv' and method 'onViewClicked'");
    target.shearSaveTv = Utils.castView(view, R.id.shear_save_tv, "field 'shearSaveTv'", TextView.class);
    shearSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear button and range bar are bound without click handlers.
    target.shearClearTv = Utils.findRequiredViewAsType(source, R.id.shear_clear_tv, "field 'shearClearTv'", Button.class);
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_range_3, "field 'rangeSeekBar'", RangeSeekBar.class);
  }

  @Override
  public void unbind() {
    ClipAudioActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.shearToastTv = null;
    target.shearSeekbar = null;
    target.shearGoTv = null;
    target.shearSaveTv = null;
    target.shearClearTv = null;
    target.rangeSeekBar = null;

    // Listeners are removed so the views no longer refer to the activity after unbinding.
    shearToastView.setOnClickListener(null);
    shearToastView = null;
    shearGoView.setOnClickListener(null);
    shearGoView = null;
    shearSaveView.setOnClickListener(null);
    shearSaveView = null;
  }
}
