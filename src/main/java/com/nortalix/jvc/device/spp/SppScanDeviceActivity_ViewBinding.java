/*
 * Wires the scan screen's views into the activity's fields and routes clicks on the scan and
 * scan-failed views to the activity's onViewClicked. Both click targets share that one handler, so
 * it must tell them apart by the clicked view. The views that carry listeners are also kept here,
 * so unbind can detach the listeners and clear the activity's fields; unbind may run once.
 */
package com.nortalix.jvc.device.spp;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

public class SppScanDeviceActivity_ViewBinding implements Unbinder {
  private SppScanDeviceActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View tvScanView;

  private View tvScanFailView;

  public SppScanDeviceActivity_ViewBinding(SppScanDeviceActivity target) {
    // Uses the window's decor view as the root for the lookups, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SppScanDeviceActivity_ViewBinding(final SppScanDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", HeadTitleLinearView.class);
    target.placeholderLayout = Utils.findRequiredViewAsType(source, R.id.layout_place_holder, "field 'placeholderLayout'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ble, "field 'recyclerView'", RecyclerView.class);
    // tv_scan is both a field and a click source, so it is found once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_scan_fail gets a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_scan_fail, "method 'onViewClicked'");
    tvScanFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SppScanDeviceActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.placeholderLayout = null;
    target.recyclerView = null;
    target.tvScan = null;

    // Removing the listeners drops their references to the activity held by the views.
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    tvScanFailView.setOnClickListener(null);
    tvScanFailView = null;
  }
}
