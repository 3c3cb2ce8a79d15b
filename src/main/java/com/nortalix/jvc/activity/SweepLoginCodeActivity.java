/*
 * Confirmation screen for a login shown after a scan: it labels which kind of login is being
 * confirmed and, on approval, sends the stored user id with the intent's result string to the
 * server. initView reads the "isWeb" flag and the "result" string from the intent. The login
 * button calls reqScan, which shows a loading dialog and closes the page on success. On failure,
 * Fault errors go to AppUtils.checkCode and other errors are shown with a retry that calls reqScan
 * again.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nortalix.jvc.R;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

/**
 * 扫码登录页面
 */
public class SweepLoginCodeActivity extends BaseSwipebackActivity {

  /**
   * Read from the intent's "result" extra; null if that extra is absent, and sent unchanged with
   * the request.
   */
  String result;
  @BindView(R.id.tv)
  TextView tv;

  /* =========================================== 生命周期 ===========================================*/

  @Override
  public int getLayoutId() {
    return R.layout.activity_sweep_login_code;
  }

  @Override
  public void initToolBar() {
    super.initToolBar();
  }

  @Override
  public void initView() {
    super.initView();
    // Defaults to false when the extra is missing, which selects the second label.
    boolean isWeb = getIntent().getExtras().getBoolean("isWeb", false);
    tv.setText(isWeb ? "aivox web端登录确认" : "大屏 aivox 登录确认");
    result = getIntent().getExtras().getString("result");
  }

  @OnClick({
      R.id.tv_login, R.id.tv_login_cancel
  })
  public void onViewClicked(View view) {
    if (AntiShake.check(view)) {        //判断是否多次点击
      return;
    }
    switch (view.getId()) {
      case R.id.tv_login:
        reqScan();
        break;
      case R.id.tv_login_cancel:
        finish();
        break;
    }

  }

  private void reqScan() {
    DialogUtils.showLoadingDialog(this);
    // "0" is the default passed to SPUtil.get for a missing user_id.
    new Api(this).scan((String) SPUtil.get("user_id", "0"), result).subscribe(objectList -> {
      finish();
      DialogUtils.hideLoadingDialog();
    }, throwable -> {
      DialogUtils.hideLoadingDialog();
      if (throwable instanceof Fault) {
        AppUtils.checkCode(SweepLoginCodeActivity.this);
      } else {
        // The retry calls reqScan again, which shows a fresh loading dialog and repeats the whole
        // request.
        AppUtils.show(SweepLoginCodeActivity.this, throwable, () -> reqScan());
      }
    });
  }
}
