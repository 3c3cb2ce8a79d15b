/*
 * Lets the user enter a Wi-Fi network name and password and hands them to SendManager as a Wi-Fi
 * command. On start it builds a bottom sheet listing the networks returned by WifiUtils, then
 * fills both fields with the values saved in SPUtil under wifi_ssid and wifi_pwd. Tapping the name
 * icon opens that sheet, and picking an entry copies its SSID into the name field. The eye icon
 * switches the password between hidden and visible, and the send button checks that neither field
 * is empty, sends the command, shows a toast and saves both values for the next visit.
 */
package com.nortalix.jvc.device.activity;

import android.net.wifi.ScanResult;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.WifiAdapter;
import com.nortalix.common.parse.SendManager;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.databinding.OnItemClickListener;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_base.util.WifiUtils;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.List;

public class WifiConnectActivity extends BaseSwipebackActivity {

  @BindView(R.id.title_view)
  HeadTitleLinearView titleView;
  @BindView(R.id.et_wifi_name)
  AppCompatEditText etWifiName;
  @BindView(R.id.layout_wifi_name)
  TextInputLayout layoutWifiName;
  @BindView(R.id.et_wifi_pwd)
  AppCompatEditText etWifiPwd;
  @BindView(R.id.layout_wifi_pwd)
  TextInputLayout layoutWifiPwd;
  @BindView(R.id.iv_wifi_name)
  ImageView ivWifiName;
  @BindView(R.id.iv_wifi_pwd)
  ImageView ivWifiPwd;
  @BindView(R.id.btn_send)
  Button btnSend;
  @BindView(R.id.cl_1)
  ConstraintLayout cl1;

  /**
   * Created once in showWifiDialog during initView and reused for every tap on the name icon.
   */
  BottomSheetDialog wifiListDialog;
  WifiAdapter wifiAdapter;

  /**
   * Scan results shown by wifiAdapter: adapter positions index into this list, and it stays null
   * when WifiUtils returns none.
   */
  List<ScanResult> list;

  /**
   * Starts false, so the first eye tap shows the password in plain text.
   */
  boolean isPwdOpen = false;
  String wifiName;
  String wifiPwd;

  @Override
  public int getLayoutId() {
    return R.layout.activity_wifi_connect;
  }

  @Override
  public void initToolBar() {

  }

  @Override
  public void initView() {
    // The scan happens here, once, so the sheet lists the networks seen when the screen opened.
    showWifiDialog();
    // These are the same keys that btn_send writes, so the last network and password that were
    // sent reappear here.
    etWifiName.setText((String) SPUtil.get("wifi_ssid", ""));
    etWifiPwd.setText((String) SPUtil.get("wifi_pwd", ""));
  }

  @OnClick({R.id.iv_wifi_name, R.id.iv_wifi_pwd, R.id.btn_send})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_wifi_name:
        wifiListDialog.show();
        break;
      case R.id.iv_wifi_pwd:
        // Example: from false the first tap sets true and switches to the visible-password input
        // type with the open icon, and the next tap restores the masked type and the closed icon.
        isPwdOpen = !isPwdOpen;
        if (isPwdOpen) {
          etWifiPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
          ivWifiPwd.setImageResource(R.mipmap.zhengkai);
        } else {
          etWifiPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
          ivWifiPwd.setImageResource(R.mipmap.biyan);
        }
        // Puts the cursor after the last character once the input type has changed.
        etWifiPwd.setSelection(etWifiPwd.length());
        break;
      case R.id.btn_send:
        wifiName = layoutWifiName.getEditText().getText().toString();
        wifiPwd = layoutWifiPwd.getEditText().getText().toString();
        // Errors from the previous attempt are cleared before validation, so only current problems
        // are shown.
        layoutWifiName.setErrorEnabled(false);
        layoutWifiPwd.setErrorEnabled(false);
        // && short-circuits: with an empty name only the name error appears, and the password is
        // not checked until a name is filled in.
        if (validateAccount(wifiName) && validatePassword(wifiPwd)) {
          // The toast follows as soon as the command is handed to SendManager, with no reply
          // awaited here, and the values are saved only if that call returns without an exception.
          SendManager.getInstance().cmdWifi((byte) 0x01, wifiName, wifiPwd, 0);
          ToastUtil.showTextToast(this, getResources().getString(R.string.wifi_connect_connect_success));
          SPUtil.put("wifi_ssid", wifiName);
          SPUtil.put("wifi_pwd", wifiPwd);
        }
        break;
    }
  }

  /**
   * Accepts any name that BaseStringUtil does not treat as empty, and on rejection marks the name
   * layout and returns false.
   */
  private boolean validateAccount(String account) {
    if (BaseStringUtil.isStringEmpty(account)) {
      showError(layoutWifiName, getResources().getString(R.string.wifi_connect_wifiname));
      return false;
    }

    return true;
  }

  /**
   * Applies the same rule to the password and reports on the password layout.
   */
  private boolean validatePassword(String password) {
    if (BaseStringUtil.isStringEmpty(password)) {
      showError(layoutWifiPwd, getResources().getString(R.string.wifi_connect_wifipwd));
      return false;
    }

    return true;
  }

  private void showError(TextInputLayout textInputLayout, String error) {

    textInputLayout.setError(error);
    // The edit text is made focusable in both modes before requestFocus, so focus can move to the
    // field that shows the error.
    textInputLayout.getEditText().setFocusable(true);
    textInputLayout.getEditText().setFocusableInTouchMode(true);
    textInputLayout.getEditText().requestFocus();
  }


  private void showWifiDialog() {
    wifiListDialog = new BottomSheetDialog(this);
    // Inflated with no parent, then set as the dialog content once the list and adapter are ready.
    View wifiView = LayoutInflater.from(this).inflate(R.layout.include_wifi_list, null);
    RecyclerView recyclerView = wifiView.findViewById(R.id.recyclerview);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    wifiAdapter = new WifiAdapter(this, R.layout.item_wifi);
    recyclerView.setAdapter(wifiAdapter);

    wifiAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        if (AntiShake.check(this)) {    //判断是否多次点击
          return;
        }
        // position indexes list, which matches the adapter because getInfo passes this same list
        // to setmDate.
        etWifiName.setText(list.get(position).SSID);
        wifiListDialog.dismiss();
      }
    });
    // Runs before setContentView and either fills the adapter with the scan results or shows a
    // toast when there are none.
    getInfo();

    wifiListDialog.setContentView(wifiView);
    LayoutUtil.setBottomSheetDialogBgColor(this, wifiView);
  }

  private void getInfo() {

    list = WifiUtils.getInstance(this).getInfo();
    // Every result is logged before the list is handed to the adapter.
    if (list != null) {
      for (ScanResult scanResult : list) {
        LogUtil.i(scanResult.toString());
      }
    }
    // A null list leaves the adapter without data, so the sheet opens empty, while a non-null
    // empty list is passed on without the toast.
    if (list == null) {
      Toast.makeText(this, "当前周围无WiFi", Toast.LENGTH_LONG).show();
    } else {
      wifiAdapter.setmDate(list);
    }
  }
}
