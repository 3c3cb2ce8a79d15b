/*
 * Binds an AudioDeleteView's fields to views found in a source tree. It hooks the five option rows
 * to onViewClicked through debouncing listeners and keeps its own references to those rows. unbind
 * clears the fields and listeners and may run only once. The three separator lines are bound as
 * plain views with no listener.
 */
package com.nortalix.jvc.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;

public class AudioDeleteView_ViewBinding implements Unbinder {
  private AudioDeleteView target;

  private View audioDeleteLocalView;
  private View audioDeleteLocalDeviceView;
  private View audioDeleteLocalCloudView;
  private View audioDeleteLocalDeviceCloudView;
  private View tvCancelDeleteView;

  @UiThread
  public AudioDeleteView_ViewBinding(AudioDeleteView target) {
    // Uses the target as its own source, so the ids are looked up among the view's children.
    this(target, target);
  }

  @UiThread
  public AudioDeleteView_ViewBinding(final AudioDeleteView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent; castView then checks
    // the found view is a TextView.
    view = Utils.findRequiredView(source, R.id.audio_delete_local, "field 'tvDeleteLocal' and method 'onViewClicked'");
    target.tvDeleteLocal = Utils.castView(view, R.id.audio_delete_local, "field 'tvDeleteLocal'", TextView.class);
    // The row is kept here so unbind can remove its listener after the target's fields are
    // cleared.
    audioDeleteLocalView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_delete_local_device, "field 'tvDeleteLocalDevice' and method 'onViewClicked'");
    target.tvDeleteLocalDevice = Utils.castView(view, R.id.audio_delete_local_device, "field 'tvDeleteLocalDevice'", TextView.class);
    audioDeleteLocalDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_delete_local_cloud, "field 'tvDeleteLocalCloud' and method 'onViewClicked'");
    target.tvDeleteLocalCloud = Utils.castView(view, R.id.audio_delete_local_cloud, "field 'tvDeleteLocalCloud'", TextView.class);
    audioDeleteLocalCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_delete_local_cloud_device, "field 'tvDeleteLocalDeviceCloud' and method 'onViewClicked'");
    target.tvDeleteLocalDeviceCloud = Utils.castView(view, R.id.audio_delete_local_cloud_device, "field 'tvDeleteLocalDeviceCloud'", TextView.class);
    audioDeleteLocalDeviceCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel row is wired like the others; onViewClicked only closes the dialog for it.
    view = Utils.findRequiredView(source, R.id.tv_cancel_delete, "field 'tvDeleteCancel' and method 'onViewClicked'");
    target.tvDeleteCancel = Utils.castView(view, R.id.tv_cancel_delete, "field 'tvDeleteCancel'", TextView.class);
    tvCancelDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Separators need no cast or listener because the target fields are plain View.
    target.lineDelete2 = Utils.findRequiredView(source, R.id.line_audio_delete_local, "field 'lineDelete2'");
    target.lineDelete3 = Utils.findRequiredView(source, R.id.line_audio_delete_local_device, "field 'lineDelete3'");
    target.lineDelete4 = Utils.findRequiredView(source, R.id.line_audio_delete_local_cloud, "field 'lineDelete4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioDeleteView target = this.target;
    // A second unbind finds target null and throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeleteLocal = null;
    target.tvDeleteLocalDevice = null;
    target.tvDeleteLocalCloud = null;
    target.tvDeleteLocalDeviceCloud = null;
    target.tvDeleteCancel = null;
    target.lineDelete2 = null;
    target.lineDelete3 = null;
    target.lineDelete4 = null;

    // Removing the listeners drops the anonymous classes that reference the target from the views.
    audioDeleteLocalView.setOnClickListener(null);
    audioDeleteLocalView = null;
    audioDeleteLocalDeviceView.setOnClickListener(null);
    audioDeleteLocalDeviceView = null;
    audioDeleteLocalCloudView.setOnClickListener(null);
    audioDeleteLocalCloudView = null;
    audioDeleteLocalDeviceCloudView.setOnClickListener(null);
    audioDeleteLocalDeviceCloudView = null;
    tvCancelDeleteView.setOnClickListener(null);
    tvCancelDeleteView = null;
  }
}
