/*
 * Connects ScanDeviceActivity's fields to views found under a given root view and routes clicks on
 * seven views to its single onViewClicked(View) handler, which has to tell them apart by view id.
 * The one-argument constructor uses the activity window's decor view as that root, while the
 * two-argument one does every lookup in declaration order, so a missing id or a wrong view class
 * fails during construction. Four of the clickable views are also stored in activity fields, but
 * three are kept only here so that unbind can remove their listeners. unbind may run once: it
 * clears the activity's fields, detaches every listener and drops this object's own references.
 */
package com.nortalix.jvc.device.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.PowerfulEditText;

public class ScanDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and a null value marks the bindings as already cleared.
   */
  private ScanDeviceActivity target;

  /**
   * Each of the seven View fields keeps a clicked view so unbind can detach its listener,
   * including the views the activity never stores itself.
   */
  private View tvScanView;

  private View btnWifiSuccessView;

  private View btnWifiFailView;

  private View tvScanFailView;

  private View tvBtSearchFailRetryView;

  private View tvToConnectWifiView;

  private View tvWifiConnectView;

  public ScanDeviceActivity_ViewBinding(ScanDeviceActivity target) {
    // Binds against the whole window, so every id is searched in the activity's content as it
    // exists at this call, which means the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanDeviceActivity_ViewBinding(final ScanDeviceActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from source or the view has a
    // different class, and the quoted text names the field in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    target.cl1 = Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'cl1'", ConstraintLayout.class);
    View view;
    // For a view that is both a field and a click target, the view is found once, cast into the
    // field and remembered for unbind before its listener is set.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    // DebouncingOnClickListener drops a click that comes too soon after one it already handled, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDeviceList = Utils.findRequiredViewAsType(source, R.id.ll_device_list, "field 'llDeviceList'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.clBtSearchFail = Utils.findRequiredViewAsType(source, R.id.cl_bt_search_fail, "field 'clBtSearchFail'", ConstraintLayout.class);
    target.clBtSearchSuccess = Utils.findRequiredViewAsType(source, R.id.cl_bt_search_success, "field 'clBtSearchSuccess'", ConstraintLayout.class);
    target.ivDeviceBtSearchSuccess = Utils.findRequiredViewAsType(source, R.id.iv_device_bt_search_success, "field 'ivDeviceBtSearchSuccess'", ImageView.class);
    target.tvDeviceNameBtSearchSuccess = Utils.findRequiredViewAsType(source, R.id.tv_device_name_bt_search_success, "field 'tvDeviceNameBtSearchSuccess'", TextView.class);
    target.tvBtSearchSuccess = Utils.findRequiredViewAsType(source, R.id.tv_bt_search_success, "field 'tvBtSearchSuccess'", TextView.class);
    target.clWifiConnect = Utils.findRequiredViewAsType(source, R.id.cl_wifi_connect, "field 'clWifiConnect'", ConstraintLayout.class);
    target.llWifiConnectAccount = Utils.findRequiredViewAsType(source, R.id.ll_wifi_connect_account, "field 'llWifiConnectAccount'", LinearLayout.class);
    target.rvWifi = Utils.findRequiredViewAsType(source, R.id.recyclerView_wifi, "field 'rvWifi'", RecyclerView.class);
    // The view with id cl_wifi_connect_pwd must be a LinearLayout, or this cast fails.
    target.clWifiConnectPwd = Utils.findRequiredViewAsType(source, R.id.cl_wifi_connect_pwd, "field 'clWifiConnectPwd'", LinearLayout.class);
    target.tvConnectWifiPwdDes = Utils.findRequiredViewAsType(source, R.id.tv_connect_wifi_pwd_des, "field 'tvConnectWifiPwdDes'", TextView.class);
    target.etWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'etWifiPwd'", PowerfulEditText.class);
    target.clWifiConnectSuccess = Utils.findRequiredViewAsType(source, R.id.cl_wifi_connect_success, "field 'clWifiConnectSuccess'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_wifi_success, "field 'btnWifiSuccess' and method 'onViewClicked'");
    target.btnWifiSuccess = Utils.castView(view, R.id.btn_wifi_success, "field 'btnWifiSuccess'", Button.class);
    btnWifiSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clWifiConnectFail = Utils.findRequiredViewAsType(source, R.id.cl_wifi_connect_fail, "field 'clWifiConnectFail'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_wifi_fail, "field 'btnWifiFail' and method 'onViewClicked'");
    target.btnWifiFail = Utils.castView(view, R.id.btn_wifi_fail, "field 'btnWifiFail'", Button.class);
    btnWifiFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next four views get only a click listener and have no activity field, so they reach
    // onViewClicked and unbind only through this class.
    view = Utils.findRequiredView(source, R.id.tv_scan_fail, "method 'onViewClicked'");
    tvScanFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_search_fail_retry, "method 'onViewClicked'");
    tvBtSearchFailRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_connect_wifi, "method 'onViewClicked'");
    tvToConnectWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wifi_connect, "method 'onViewClicked'");
    tvWifiConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target into a local first lets the null check make a second unbind fail fast
    // with IllegalStateException rather than a NullPointerException.
    ScanDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even while the activity
    // object itself lives on.
    target.titleView = null;
    target.cl1 = null;
    target.tvScan = null;
    target.llDeviceList = null;
    target.recyclerView = null;
    target.clBtSearchFail = null;
    target.clBtSearchSuccess = null;
    target.ivDeviceBtSearchSuccess = null;
    target.tvDeviceNameBtSearchSuccess = null;
    target.tvBtSearchSuccess = null;
    target.clWifiConnect = null;
    target.llWifiConnectAccount = null;
    target.rvWifi = null;
    target.clWifiConnectPwd = null;
    target.tvConnectWifiPwdDes = null;
    target.etWifiPwd = null;
    target.clWifiConnectSuccess = null;
    target.btnWifiSuccess = null;
    target.clWifiConnectFail = null;
    target.btnWifiFail = null;

    // The anonymous listeners capture target, so removing them cuts the link from each view back
    // to the activity.
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    btnWifiSuccessView.setOnClickListener(null);
    btnWifiSuccessView = null;
    btnWifiFailView.setOnClickListener(null);
    btnWifiFailView = null;
    tvScanFailView.setOnClickListener(null);
    tvScanFailView = null;
    tvBtSearchFailRetryView.setOnClickListener(null);
    tvBtSearchFailRetryView = null;
    tvToConnectWifiView.setOnClickListener(null);
    tvToConnectWifiView = null;
    tvWifiConnectView.setOnClickListener(null);
    tvWifiConnectView = null;
  }
}
