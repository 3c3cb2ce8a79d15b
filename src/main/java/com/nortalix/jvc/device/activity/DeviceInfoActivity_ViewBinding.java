/*
 * Binds the views and click handlers of DeviceInfoActivity from a root view and later undoes that
 * binding. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up seven views into the activity's fields. It also sends clicks on two more
 * views to target.onViewClicked through debouncing listeners, and keeps those two views in fields
 * so unbind can detach their listeners. unbind clears all of these and may be called only once.
 */
package com.nortalix.jvc.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

public class DeviceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * released, so a second unbind throws.
   */
  private DeviceInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View tvDisconnectView;
  private View clRecordListView;

  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target) {
    // The decor view is the window's root, so the lookups below search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceInfoActivity_ViewBinding(final DeviceInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is absent or the view
    // has another type, so a layout change breaks binding at once rather than later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'tvDeviceVersion'", TextView.class);
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'ivBattery'", ImageView.class);
    target.tvDeviceRemainingPower = Utils.findRequiredViewAsType(source, R.id.tv_device_remaining_power, "field 'tvDeviceRemainingPower'", TextView.class);
    target.tvDeviceFileManager = Utils.findRequiredViewAsType(source, R.id.tv_device_file_manager, "field 'tvDeviceFileManager'", TextView.class);
    target.tvUuid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUuid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_disconnect, "method 'onViewClicked'");
    tvDisconnectView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_record_list, "method 'onViewClicked'");
    clRecordListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the check above even if a later line throws.
    this.target = null;

    target.titleView = null;
    target.tvDeviceName = null;
    target.tvDeviceVersion = null;
    target.ivBattery = null;
    target.tvDeviceRemainingPower = null;
    target.tvDeviceFileManager = null;
    target.tvUuid = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    tvDisconnectView.setOnClickListener(null);
    tvDisconnectView = null;
    clRecordListView.setOnClickListener(null);
    clRecordListView = null;
  }
}
