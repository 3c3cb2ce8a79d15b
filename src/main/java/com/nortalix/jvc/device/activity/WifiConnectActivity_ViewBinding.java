/*
 * Binds nine view fields of WifiConnectActivity from a root view and forwards clicks on the name
 * icon, the password icon and the send button to its onViewClicked(View). The lookups run in the
 * constructor and fail at once if an id is missing or a view has a different class, and the ids
 * line up with the @BindView and @OnClick annotations on the activity. unbind may run once: it
 * nulls those fields, removes the three listeners and drops its own references.
 */
package com.nortalix.jvc.device.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

public class WifiConnectActivity_ViewBinding implements Unbinder {
  private WifiConnectActivity target;

  /**
   * The three clickable views are held so unbind can detach their listeners.
   */
  private View ivWifiNameView;

  private View ivWifiPwdView;

  private View btnSendView;

  public WifiConnectActivity_ViewBinding(WifiConnectActivity target) {
    // Searches the activity's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public WifiConnectActivity_ViewBinding(final WifiConnectActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    target.etWifiName = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'etWifiName'", AppCompatEditText.class);
    // Both layouts must be TextInputLayout instances, because onViewClicked reads the entered text
    // through them rather than through the edit text fields.
    target.layoutWifiName = Utils.findRequiredViewAsType(source, R.id.layout_wifi_name, "field 'layoutWifiName'", TextInputLayout.class);
    target.etWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'etWifiPwd'", AppCompatEditText.class);
    target.layoutWifiPwd = Utils.findRequiredViewAsType(source, R.id.layout_wifi_pwd, "field 'layoutWifiPwd'", TextInputLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_wifi_name, "field 'ivWifiName' and method 'onViewClicked'");
    target.ivWifiName = Utils.castView(view, R.id.iv_wifi_name, "field 'ivWifiName'", ImageView.class);
    ivWifiNameView = view;
    // Clicks are debounced here, and onViewClicked switches on the view id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wifi_pwd, "field 'ivWifiPwd' and method 'onViewClicked'");
    target.ivWifiPwd = Utils.castView(view, R.id.iv_wifi_pwd, "field 'ivWifiPwd'", ImageView.class);
    ivWifiPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cl1 = Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'cl1'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WifiConnectActivity target = this.target;
    // A repeated unbind throws here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etWifiName = null;
    target.layoutWifiName = null;
    target.etWifiPwd = null;
    target.layoutWifiPwd = null;
    target.ivWifiName = null;
    target.ivWifiPwd = null;
    target.btnSend = null;
    target.cl1 = null;

    // Each listener captures the activity, so clearing it removes the view's path back to the
    // activity.
    ivWifiNameView.setOnClickListener(null);
    ivWifiNameView = null;
    ivWifiPwdView.setOnClickListener(null);
    ivWifiPwdView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
