/*
 * Verifies a code sent to the user's account and then either logs the user in or requests account
 * cancellation. The toLogin argument chooses which: getInstance stores it and onCreate reads it
 * back. initView fills the title with the account, starts the resend countdown, and lets the
 * submit button work only while the code field holds exactly six characters. Login chains the
 * login and breakconnect requests, stores the user locally and in preferences, rebuilds the API
 * service and opens the main activity. Cancellation sends the cancellation request and reports
 * success to the host activity, which onAttach requires to be an AccountDestructionListener.
 */
package com.nortalix.account.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.account.R;
import com.nortalix.account.R2;
import com.nortalix.account.http.AccountApi;
import com.nortalix.account.listener.AccountDestructionListener;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.util.BaseUtil;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.jvc.fragment.BaseFragment;
import com.nortalix.common.http.Api;
import com.nortalix.common.http.ApiService;
import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.common.jpush.AivoxPush;
import com.nortalix.common.jpush.ExampleUtil;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.fragment.BackHandlerHelper;
import com.nortalix.lib_base.fragment.FragmentBackHandler;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.language.MultiLanguageUtil;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.TimeCount;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

/**
 * 注销账号验证
 */
public class InputCodeFragment extends BaseFragment implements FragmentBackHandler {
    /**
     * Argument keys shared by getInstance, which writes them, and onCreate, which reads them back;
     * renaming one side only leaves the fields at their defaults.
     */
    private static final String ARGS_TOLOGIN = "toLogin";
    private static final String ARGS_ISPHONELOGIN = "isPhoneLogin";
    private static final String ARGS_INTCODE = "intCode";
    private static final String ARGS_ACCOUNT = "account";

    /**
     * Root layout; onViewClicked hides the keyboard when it is tapped, so a tap outside the code
     * field dismisses input.
     */
    @BindView(R2.id.ll)
    ConstraintLayout ll;
    @BindView(R2.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R2.id.et_code)
    AppCompatEditText etCode;
    @BindView(R2.id.login_bt)
    TextView tvLogin;
    /**
     * The countdown label doubles as the resend button: clicks on it go to reqCode, while
     * TimeCount drives its text and colours.
     */
    @BindView(R2.id.tv_countdown)
    TextView tvResend;


    //传来的参数
    boolean isToLogin;
    /**
     * Copied from the arguments in onCreate; intCode is sent and saved only when isPhoneLogin is
     * true, and account is shown in the title and sent with every request.
     */
    boolean isPhoneLogin;
    String intCode;
    String account;
    /**
     * Replaced by each startTimeCount call; onDestroy cancels whichever instance is current.
     */
    private TimeCount mTimeCount;
    Bundle bundle;
    /**
     * Host activity cast in onAttach; it receives backPressed and verificationSuccess.
     */
    AccountDestructionListener mListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_input_code;
    }

    @Override
    public void initView() {
        initToolBar();
        // The title string is a format pattern whose argument is the account, so account must
        // already have been read from the arguments.
        tvTitle2.setText(String.format(activity.getResources().getString(R.string.login_loginbycode_title2), account));
        // The same button reads as a login action or as the cancellation action, matching the
        // request click2Login will send.
        tvLogin.setText(isToLogin ? R.string.login_loginbycode_login : R.string.set_account_destruction_title);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every edit, so the button follows the current length, including
                // after reqCode clears the field.
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Disabled up front because the field starts empty and the watcher has not fired yet.
        LayoutUtil.isBtnCanClick(tvLogin, false);
        startTimeCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the soft keyboard on the code field each time the fragment resumes.
        onWindowFocusChanged();
    }

    public void onWindowFocusChanged() {
        KeyboardUtils.showSoftInput(etCode);
    }

    /**
     * 刷新登录按钮状态
     */
    private void refreshBtn() {
        // Enabled only when the field is filled and exactly six characters long: 12345 keeps it
        // disabled, 123456 enables it, and a seventh character disables it again.
        if (LayoutUtil.isFilled(etCode) && etCode.length() == 6) {
            tvLogin.setBackgroundResource(R.drawable.btn_logout);
            tvLogin.setTextColor(getResources().getColor(R.color.home_txt));
            LayoutUtil.isBtnCanClick(tvLogin, true);
        } else {
            tvLogin.setBackgroundResource(R.drawable.btn_logout_);
            tvLogin.setTextColor(getResources().getColor(R.color.white));
            LayoutUtil.isBtnCanClick(tvLogin, false);
        }
    }

    /**
     * 验证码60秒倒计时
     */
    private void startTimeCount() {
        // Builds a new TimeCount over tvResend with 60000 and 500 and sets its paired text and
        // colour resources before starting it; reqCode calls this again after each successful
        // send.
        mTimeCount = new TimeCount(60000, 500, tvResend, activity);
        mTimeCount.setTxt(R.string.login_loginbycode_sendagain);
        mTimeCount.setTxtIds_(R.string.login_countdown);
        mTimeCount.setTxtColorIds(R.color.txt_black);
        mTimeCount.setTxtColorIds_(R.color.gray_6);
        mTimeCount.setTxtBgIds(0);
        mTimeCount.setTxtBgIds_(0);
        mTimeCount.start();
    }

    @OnClick({R2.id.iv_back, R2.id.ll, R2.id.tv_countdown, R2.id.login_bt})
    public void onViewClicked(View view) {
        // AntiShake.check returns true for a click it treats as repeated, and that click is
        // dropped before any branch runs.
        if (AntiShake.check(this)) return;     //判断是否多次点击
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.ll) {
            //隐藏输入框，输入框失去焦点等
            KeyboardUtils.hideSoftInput(etCode);
        } else if (id == R.id.tv_countdown) {
            reqCode();
        } else if (id == R.id.login_bt) {
            click2Login(view);
        }
    }

    private void click2Login(View view) {
        KeyboardUtils.hideSoftInput(view);
        // The mode flag picks the request: login when isToLogin is true, otherwise cancellation
        // with the same entered code.
        if (isToLogin) reqLogin();
        else reqCancelation();
    }

    /**
     * 销毁计时器
     */
    @Override
    public void onDestroy() {
        // mTimeCount stays null until startTimeCount has run, so this check guards a destroy that
        // comes before any countdown.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * 重复登录
     */
    private void toBreakConnect(final UserInfo userinfo, String token) {
        // Continues to toLogin only if breakconnect succeeds for the returned user id. A Fault
        // goes to AppUtils.checkCode, and any other error is shown with a retry that repeats this
        // call with the same user and token.
        new AccountApi(activity).breakconnect(userinfo.getUser_id()).subscribe(model -> toLogin(userinfo, token), throwable -> {
            if (throwable instanceof Fault) AppUtils.checkCode(activity);
            else AppUtils.show(activity, throwable, () -> toBreakConnect(userinfo, token));
        });
    }

    /**
     * 登录
     */
    private void reqLogin() {
        DialogUtils.showLoadingDialog(activity);
        String languageType = MultiLanguageUtil.getInstance().getLanguage();
        // The country code is sent only for phone login and an empty string otherwise; the fourth
        // argument is always empty and the entered code goes last.
        new AccountApi(activity).login(languageType, account, isPhoneLogin ? intCode : "", "", etCode.getText().toString()).subscribe(loginBean -> {
            DialogUtils.hideLoadingDialog();
            // Success does not finish the login yet; the user and token first pass through
            // toBreakConnect.
            toBreakConnect(loginBean.getUserinfo(), loginBean.getToken());
        }, throwable -> {
            DialogUtils.hideLoadingDialog();
            if (throwable instanceof Fault) AppUtils.checkCode(activity);
            else AppUtils.show(activity, throwable, () -> reqLogin());
        });
    }

    /**
     * 成功后登录
     */
    private void toLogin(UserInfo userinfo, String token) {
        SQLiteDataBaseManager sqLiteDataBaseManager = new SQLiteDataBaseManager(activity);
        // Existing user info is deleted before the newly returned user is inserted.
        sqLiteDataBaseManager.deleteUserInfo();
        sqLiteDataBaseManager.insertUserInfo(userinfo);
        String alias = String.valueOf(userinfo.getUser_id());
        // An invalid alias only produces a toast; setAlias still runs with the same value.
        if (!ExampleUtil.isValidTagAndAlias(alias)) ToastUtil.showTextToast(activity, "别名设置失败");
        AivoxPush.getInstance().setAlias(alias);
        // user_id must be written here before saveIdentityInfo, which reads it back from
        // preferences for reqOnlineAdd.
        SPUtil.put("token", token);
        SPUtil.put("user_id", "" + userinfo.getUser_id());
        // Only phone login overwrites login_intCode; an account login leaves any earlier value in
        // place.
        if (isPhoneLogin) SPUtil.put("login_intCode", intCode);
        SPUtil.put("login_account", account);
        saveIdentityInfo();
    }

    private void saveIdentityInfo() {
        // Reads the user_id stored by toLogin just before; the empty-string default applies only
        // if it was never written.
        new Api(activity).reqOnlineAdd((String) SPUtil.get("user_id", ""));
        // Identity, enterprise and admin values are reset to fixed defaults, and the company to
        // empty, on every successful login.
        SPUtil.put("identity", "1");
        SPUtil.put("enterpriseid", "0");
        SPUtil.put("adminid", "0");
        //把公司名称设置成空
        SPUtil.put("company", "");
        //跳转后重新初始化
        BaseUtil.setApiService(new RetrofitServiceManager().create(ApiService.class));
        ARouterUtils.startWithActivity(activity, "/app/MainActivity");
        // Runs after MainActivity is started, passing its class as the one activity to keep.
        AppManager.getAppManager().finishAllActivityExcept(ARouterUtils.getClass("/app/MainActivity"));
    }


    /**
     * 发送验证码
     */
    private void reqCode() {
        DialogUtils.showLoadingDialog(activity);
        // Passes 1 in login mode and 5 otherwise, together with isPhoneLogin and account.
        new AccountApi(activity).sendCode(isToLogin ? 1 : 5, isPhoneLogin, account).subscribe(model -> {
            DialogUtils.hideLoadingDialog();
            // A successful resend clears the field, which disables the button through the watcher,
            // and then restarts the countdown.
            etCode.setText("");
            startTimeCount();
        }, throwable -> {
            DialogUtils.hideLoadingDialog();
            if (throwable instanceof Fault) AppUtils.checkCode(activity);
            else AppUtils.show(activity, throwable, () -> reqCode());
        });
    }

    /**
     * Stores the mode and account details in the arguments bundle, so onCreate restores them,
     * including when the fragment is recreated.
     */
    public static InputCodeFragment getInstance(boolean toLogin, boolean isPhoneLogin, String intCode, String account) {
        InputCodeFragment fragment = new InputCodeFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGS_TOLOGIN, toLogin);
        args.putBoolean(ARGS_ISPHONELOGIN, isPhoneLogin);
        args.putString(ARGS_INTCODE, intCode);
        args.putString(ARGS_ACCOUNT, account);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: false flags and null strings.
        if (getArguments() != null) {
            isToLogin = getArguments().getBoolean(ARGS_TOLOGIN);
            isPhoneLogin = getArguments().getBoolean(ARGS_ISPHONELOGIN);
            intCode = getArguments().getString(ARGS_INTCODE);
            account = getArguments().getString(ARGS_ACCOUNT);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement AccountDestructionListener; any other context throws at attach
        // time.
        if (context instanceof AccountDestructionListener) {
            mListener = (AccountDestructionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public boolean onBackPressed() {
        KeyboardUtils.hideSoftInput(etCode);
        // The host is told about the back press first; the return value comes from
        // BackHandlerHelper.handleBackPress for this fragment.
        if (mListener != null) mListener.backPressed();
        return BackHandlerHelper.handleBackPress(this);
    }

    /**
     * 注销账号
     */
    private void reqCancelation() {
        // Unlike the login and resend requests, this loading dialog gets an empty message and
        // false.
        DialogUtils.showLoadingDialog(activity, "", false);
        AccountApi accountApi = new AccountApi(activity);
        accountApi.cancellation(account, etCode.getText().toString()).subscribe(model -> {
            // Success is handed to the host through verificationSuccess.
            if (mListener != null) mListener.verificationSuccess();
        }, throwable -> {
            DialogUtils.hideLoadingDialog();
            if (throwable instanceof Fault) AppUtils.checkCode(activity);
            else AppUtils.show(activity, throwable, () -> reqCancelation());
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i("onHiddenChanged-" + hidden);
        // When the fragment is shown again, the status bar styling is reapplied and the keyboard
        // reopened, since onResume does not run for hide and show changes.
        if (!hidden) {
            initToolBar();
            onWindowFocusChanged();
        }
    }

    @Override
    public void initToolBar() {
        // White status bar with dark icons; keyboardEnable lets the layout adjust for the soft
        // keyboard.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.1f)
                .navigationBarColor(R.color.home_bgcolor).keyboardEnable(true).init();
    }

    /**
     * Left empty; status bar setup happens in initToolBar instead.
     */
    @Override
    public void initImmersionBar() {

    }
}
