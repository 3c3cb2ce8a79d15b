/*
 * Shows the signed-in user's profile screen, with a header, points, storage and two grids of
 * shortcuts whose content depends on a stored identity value. initView starts from the user info
 * cached in the local database and builds and fills both grids. onResume reads the identity,
 * enterprise and admin ids from SPUtil, picks the header background and requests fresh user info.
 * That response replaces the cached user row and fills the header according to identity. For any
 * identity other than "1" it then chains a company request, which fills points and storage from
 * the company data.
 */
package com.nortalix.jvc.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.common.model.CompanyInfo;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.Identity;
import com.nortalix.common.model.MineTools;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.PerfectActivity;
import com.nortalix.jvc.activity.SweepLoginCodeActivity;
import com.nortalix.jvc.adapter.MineToolsAdapter;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.view.NumberRunningTextView;
import com.nortalix.lib_common_ui.GridItemDecoration;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.yzq.zxing_library.android.CaptureActivity;
import com.yzq.zxing_library.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
public class MainMineFragment extends BaseFragment {

    /**
     * Argument key read in onCreate. newInstance supplies an empty bundle, so mParam1 stays null
     * unless a caller adds this key.
     */
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;

    /**
     * Set from the host activity in onAttach and cleared in onDetach; the interface declares no
     * methods.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * ButterKnife fills the annotated fields by id from fragment_main_mine, so each id must exist
     * in that layout with a compatible view type.
     */
    @BindView(R.id.title_view)
    HeadTitleLinearView titleView;
    @BindView(R.id.iv_head)
    RoundedCornerBitmap ivHead;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_vip_1)
    TextView tvVip1;
    @BindView(R.id.tv_vip_3)
    TextView tvVip3;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    /**
     * Shows points. Non-negative values go through setContent and negative ones through setText;
     * see getCompanyInfo and reqUserinfo.
     */
    @BindView(R.id.tv_coupon_num)
    NumberRunningTextView tvCouponNum;
    @BindView(R.id.progress2)
    ProgressBar progress2;
    @BindView(R.id.tv_storage)
    TextView tvStorage;
    @BindView(R.id.rv_tools)
    RecyclerView rvTools;
    @BindView(R.id.rv_service)
    RecyclerView rvService;

    /**
     * Ids carried by the MineTools items. The tools click handler compares only against TOOLS_SET,
     * so every other id opens PerfectActivity.
     */
    private final static int TOOLS_QRCODE = 1;  //二维码
    private final static int TOOLS_RECYCLEBIN = 2;  //回收站
    private final static int TOOLS_SCAN = 3;    //扫一扫
    private final static int TOOLS_ACCOUNT = 4; //企业信息
    private final static int TOOLS_CHILD_ACCOUNT = 5;   //子账户管理
    private final static int TOOLS_SET = 6; //设置
    private final static int TOOLS_ACTIVATION_CODE = 7; //激活码兑换

    /**
     * Ids for the service grid items; its click handler does not look at them.
     */
    private final static int SERVICE_RECHARGE_LIST = 1; //充值记录
    private final static int SERVICE_FEEDBACK = 2;  //联系&反馈
    private final static int SERVICE_CENTER = 3;    //客服中心

    MineToolsAdapter mineToolsAdapter, mineServiceAdapter;
    List<MineTools> toolsList = new ArrayList<>();
    List<MineTools> serviceList = new ArrayList<>();
    List<Identity> identityList = new ArrayList<>();

    /**
     * Snapshots of SPUtil values taken in onResume, with defaults "1", "0" and "0". identitySp
     * drives the branches in reqUserinfo and onViewClicked.
     */
    String identitySp, enterpriseidSp, adminidSp;
    boolean isTimestampAuthClosed;
    private boolean isVip;

    /**
     * Copies of the latest point and free-storage values; getCompanyInfo also writes them to
     * SPUtil under "point" and "storage".
     */
    String mPoint;
    long mStorage;
    UserInfo userInfo;
    CompanyInfo companyInfo;
    Identity identity;
    Bundle bundle;

    public MainMineFragment() {
    }

    /**
     * @return A new instance of fragment MainMineFragment.
     */
    public static MainMineFragment newInstance() {
        MainMineFragment fragment = new MainMineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_mine;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void initToolBar() {
        // Transparent status bar without dark icons, a white navigation bar, and keyboardEnable so
        // the layout adjusts when the soft keyboard opens.
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(false, 0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {
        // Starts from the cached row so userInfo is set before the network response arrives;
        // getCompanyInfo reads its user id.
        userInfo = new SQLiteDataBaseManager(activity).getUserInfo();

        isTimestampAuthClosed = true;
        titleView.setRightIconListener(view -> {
            toPerfectAct();
        });

        initRV();
    }

    private void initRV() {
        //tools
        GridLayoutManager manager = new GridLayoutManager(activity, 4);
        rvTools.setLayoutManager(manager);
        // White gaps of size 20 between cells, with no divider after the last item and no header
        // offset.
        GridItemDecoration build = new GridItemDecoration.Builder(activity)
                .color(R.color.white)
                .size(20)
                .showLastDivider(false)
                .isExistHead(false)
                .build();
        rvTools.addItemDecoration(build);
        mineToolsAdapter = new MineToolsAdapter(activity, R.layout.item_mine_tools);
        // Position i indexes toolsList directly, so it relies on the adapter showing the list
        // exactly as refreshRV built it.
        mineToolsAdapter.setOnItemClickListener((view, i) -> {
            // When AntiShake.check reports a repeated tap, the click is ignored.
            if (AntiShake.check(view)) {
                return;
            }
            LogUtil.i("click:" + toolsList.get(i).getName());
            // Only the settings item has its own route; every other tool, including scan and QR
            // code, opens PerfectActivity.
            if (toolsList.get(i).getId() == TOOLS_SET) {
                ARouterUtils.startWithActivity(activity, "/set/SetActivity");
            } else
                toPerfectAct();
        });
        rvTools.setAdapter(mineToolsAdapter);

        //service
        GridLayoutManager manager1 = new GridLayoutManager(activity, 4);
        rvService.setLayoutManager(manager1);
        GridItemDecoration build2 = new GridItemDecoration.Builder(activity)
                .color(R.color.white)
                .size(20)
                .showLastDivider(false)
                .isExistHead(false)
                .build();
        rvService.addItemDecoration(build2);
        mineServiceAdapter = new MineToolsAdapter(activity, R.layout.item_mine_tools);
        // Every service item opens PerfectActivity, whatever its id.
        mineServiceAdapter.setOnItemClickListener((view, i) -> {
            if (AntiShake.check(view)) {
                return;
            }
            toPerfectAct();
            LogUtil.i("click:" + serviceList.get(i).getName());
        });
        rvService.setAdapter(mineServiceAdapter);

        // Fills both grids straight away, before any user info arrives; reqUserinfo calls this
        // again after each response.
        refreshRV();
    }

    /**
     * Clears and rebuilds both lists on each call, so repeated calls never duplicate items.
     */
    private void refreshRV() {
        toolsList.clear();
        serviceList.clear();

        //拼tools
        toolsList.add(new MineTools(TOOLS_QRCODE, R.string.me_tool_code, R.mipmap.mine_tool_iv1));
        toolsList.add(new MineTools(TOOLS_RECYCLEBIN, R.string.me_recycle_bin, R.mipmap.mine_tool_iv2));
        toolsList.add(new MineTools(TOOLS_SCAN, R.string.me_scan, R.mipmap.mine_tool_iv3));
        toolsList.add(new MineTools(TOOLS_ACCOUNT, R.string.me_tool_company_account, R.mipmap.mine_tool_iv4));
        // Reads SPUtil directly rather than identitySp, so it also works on the first call from
        // initView, which comes before onResume has set identitySp. Identity "2" yields seven
        // tools; any other value yields six.
        if (((String) SPUtil.get("identity", "1")).equals("2"))
            toolsList.add(new MineTools(TOOLS_CHILD_ACCOUNT, R.string.me_tool_child_company_account, R.mipmap.mine_tool_iv6));
        toolsList.add(new MineTools(TOOLS_SET, R.string.me_set, R.mipmap.mine_tool_iv5));
        toolsList.add(new MineTools(TOOLS_ACTIVATION_CODE, R.string.activation_code_title, R.mipmap.mine_tool_iv7));
        mineToolsAdapter.setmDate(toolsList);

        //拼service
        //充值记录，联系反馈，客服中心
        serviceList.add(new MineTools(SERVICE_RECHARGE_LIST, R.string.me_service_recharge_list, R.mipmap.mine_service_iv1));
        serviceList.add(new MineTools(SERVICE_FEEDBACK, R.string.me_help, R.mipmap.mine_service_iv2));
        serviceList.add(new MineTools(SERVICE_CENTER, R.string.me_service_center, R.mipmap.mine_service_iv3));
        mineServiceAdapter.setmDate(serviceList);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on every resume, so an identity change saved elsewhere shows when the user
        // returns to this screen.
        identitySp = (String) SPUtil.get("identity", "1");  //1:个人  2:企业经理  3:小组成员
        enterpriseidSp = (String) SPUtil.get("enterpriseid", "0");
        adminidSp = (String) SPUtil.get("adminid", "0");

        //1:个人  2:企业经理  3:小组成员  背景图
        ivTopBg.setImageResource(identitySp.equals("1") ? R.mipmap.mine_top_bg : R.mipmap.mine_top_bg_2);

        reqUserinfo(); //request user info
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i("--setUserVisibleHint--" + isVisibleToUser);
        if (isVisibleToUser) {
            reqUserinfo();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; attaching to any other context throws immediately.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void toPerfectAct() {
        BaseAppUtils.startActivity(activity, PerfectActivity.class);
    }

    @OnClick({R.id.cl_head, R.id.cl_vip, R.id.cl_time, R.id.tv_coupon_num})
    public void onViewClicked(View view) {
        if (AntiShake.check(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.cl_head://个人信息
                // Personal users ("1") go to their own profile. Group members ("3") go to the same
                // screen with the company tax number, and managers ("2") see company info. For "2"
                // and "3" the tap does nothing until getCompanyInfo has stored companyInfo.
                if (identitySp.equals("1"))
                    ARouterUtils.startWithActivity(activity, "/account/UserInfoActivity");
                else if (identitySp.equals("3") && companyInfo != null) {
                    bundle = new Bundle();
                    bundle.putString("tax", companyInfo.getDutyparagraph());
                    ARouterUtils.startWithActivity(activity, "/account/UserInfoActivity", bundle);
                } else if (identitySp.equals("2") && companyInfo != null) {
                    //企业信息
                    bundle = new Bundle();
                    bundle.putSerializable("company", companyInfo);
                    ARouterUtils.startWithActivity(activity, "/account/CompanyAccountInfoActivity", bundle);
                }
                break;
            case R.id.cl_vip://VIP
                // Group members get a refusal dialog whose button handler does nothing; every
                // other identity goes to PerfectActivity.
                if (identitySp.equals("3")) //子账户不可充值
                    DialogUtils.showMsg(activity, R.string.reminder, R.string.me_recharge_refused, (context, bulder, dialog, which, id, editText) -> {

                    }, false, true);
                else toPerfectAct();
                break;
            // Taps on the storage area are consumed without any action.
            case R.id.cl_time:  //存储空间
                break;
            case R.id.tv_coupon_num: //兔币
                toPerfectAct();
                break;
        }
    }

    private void toScan() {
        // Starts the QR scanner for REQUEST_CODE_SCAN with the settings below; onActivityResult
        // picks up the decoded text.
        Intent intent = new Intent(activity, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);   //是否播放扫描声音
        config.setShake(true);  //是否震动
        config.setDecodeBarCode(false); //是否扫描条形码
        config.setReactColor(R.color.black);    //设置扫描框四个角的颜色
        config.setFrameLineColor(R.color.black);    //设置扫描框边框颜色
        config.setScanLineColor(R.color.home_txt);  //设置扫描线的颜色
        config.setFullScreenScan(false);    //是否全屏扫描，设为false则只会在扫描框中扫描
        config.setShowbottomLayout(true);   //底部布局（包括闪光灯）
        config.setType(0);   //扫描类型
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * An instance field, so it already holds 1001 whenever toScan or onActivityResult read it,
     * even though it is declared below them.
     */
    int REQUEST_CODE_SCAN = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    String result = data.getStringExtra("codedContent");
                    LogUtil.i("扫描结果为：" + result);

                    bundle = new Bundle();
                    bundle.putBoolean("isWeb", false);
                    bundle.putString("result", result);

                    BaseAppUtils.startActivity(activity, SweepLoginCodeActivity.class, bundle);
                }
            }
        }
    }

    private void getCompanyInfo() {
        Api api = new Api(activity);
        // Needs userInfo to be set, which initView or a prior reqUserinfo does. The response fills
        // points and storage for non-personal identities.
        api.getCompanyInfo(userInfo.getUser_id())
                .subscribe(companyInfo -> {
                    this.companyInfo = companyInfo;
                    mPoint = companyInfo.getPoint();
                    // Free storage is total minus used, both converted by BaseStringUtil; the same
                    // figure is saved under "storage".
                    mStorage = BaseStringUtil.totalStorage(companyInfo.getTotalstorage()) - BaseStringUtil.usedStorage(companyInfo.getUsedstorage());

                    // The point string is parsed as an int to choose the display: a negative value
                    // is comma-formatted into plain text, and any other value goes to the view's
                    // setContent.
                    if (Integer.parseInt(companyInfo.getPoint()) < 0) {
                        tvCouponNum.setText(BaseStringUtil.addComma(companyInfo.getPoint(), 0));
                    } else
                        tvCouponNum.setContent(companyInfo.getPoint(), 0);
                    SPUtil.put("point", mPoint);
                    SPUtil.put("storage", mStorage);

                    //剩余空间百分比 = 100 - 已用空间百分比
                    progress2.setProgress(100 - BaseStringUtil.percentStorage(companyInfo.getUsedstorage(), companyInfo.getTotalstorage()));
                    // The label reads free/total, each value passed through bToMb.
                    tvStorage.setText(BaseStringUtil.bToMb(BaseStringUtil.totalStorage(companyInfo.getTotalstorage()) - BaseStringUtil.usedStorage(companyInfo.getUsedstorage())) + "/" +
                            BaseStringUtil.bToMb(BaseStringUtil.totalStorage(companyInfo.getTotalstorage())));
                }, e -> {
                    // A Fault goes to AppUtils.checkCode. Any other error is shown by
                    // AppUtils.show with a retry action that repeats this request.
                    if (e instanceof Fault) {
                        AppUtils.checkCode(activity);
                    } else {
                        AppUtils.show(activity, e, () -> {
                            getCompanyInfo();
                        });
                    }
                });
    }

    /**
     * request user info
     */
    private void reqUserinfo() {
        Api api = new Api(activity);
        // Each call makes a new Api and subscribes, so overlapping calls each run this callback in
        // full.
        api.userInfo()
                .subscribe(userInfo -> {
                    SQLiteDataBaseManager dataBaseManager = new SQLiteDataBaseManager(activity);
                    // Replaces the cached row with the fresh response, so the next initView starts
                    // from it.
                    dataBaseManager.deleteUserInfo();
                    dataBaseManager.insertUserInfo(userInfo);
                    mPoint = userInfo.getPoint();

                    this.userInfo = userInfo;

                    identityList.clear();
                    // Builds a personal-style Identity from the user: identity "1", enterprise and
                    // admin "0", and company name and image taken from the nickname and avatar.
                    // The company line for identities "2" and "3" therefore shows the nickname.
                    Identity identity = new Identity();
                    identity.setUserid(String.valueOf(userInfo.getUser_id()));
                    identity.setIdentity("1");
                    identity.setEnterpriseid("0");
                    identity.setAdminid("0");
                    identity.setCompany(userInfo.getNickname());
                    identity.setCompanyimage(userInfo.getImg());
                    identity.setUsernickname(userInfo.getNickname());
                    this.identity = identity;

                    // Only non-personal identities request company data. Its callback fills points
                    // and storage, which the "2" and "3" branches below leave untouched.
                    if (!identitySp.equals("1"))
                        getCompanyInfo();

                    ImageLoaderFactory.getLoader().displayImage(ivHead, userInfo.getImg(), R.mipmap.main2_head_default);
                    //1:个人  2:企业经理  3:子账户小组
                    if (identitySp.equals("1")) {
                        tvName.setText(BaseStringUtil.getUserName(userInfo.getNickname()));
                        ivCompanyLogo.setVisibility(View.GONE);
                        tvEndTime.setText(R.string.me_account_identity_1);
                        tvCoupon.setText(R.string.me_coupon_identity_1);

                        // Same negative versus non-negative split as in getCompanyInfo, but using
                        // the user's own points.
                        if (Integer.parseInt(mPoint) < 0) {
                            tvCouponNum.setText(BaseStringUtil.addComma(mPoint, 0));
                        } else
                            tvCouponNum.setContent(mPoint, 0);

                        //剩余空间百分比 = 100 - 已用空间百分比
                        progress2.setProgress(100 - BaseStringUtil.percentStorage(userInfo.getUsedstorage(), userInfo.getTotalstorage()));
                        tvStorage.setText(BaseStringUtil.bToMb(BaseStringUtil.totalStorage(userInfo.getTotalstorage()) - BaseStringUtil.usedStorage(userInfo.getUsedstorage())) + "/" +
                                BaseStringUtil.bToMb(BaseStringUtil.totalStorage(userInfo.getTotalstorage())));
                    } else if (identitySp.equals("2")) {

                        tvName.setText(BaseStringUtil.getUserName(this.userInfo.getNickname()));
                        ivCompanyLogo.setVisibility(View.VISIBLE);
                        tvEndTime.setText(this.identity.getCompany());
                        tvCoupon.setText(R.string.me_coupon_identity_2);
                    } else {

                        tvName.setText(BaseStringUtil.getUserName(userInfo.getNickname()));
                        ivCompanyLogo.setVisibility(View.GONE);
                        // Group members see the nickname followed by the home_company_child
                        // string.
                        tvEndTime.setText(this.identity.getCompany() + getResources().getString(R.string.home_company_child));
                        tvCoupon.setText(R.string.me_coupon_identity_3);
                    }

                    // Rebuilds the grids, so a changed stored identity adds or removes the
                    // child-account tool.
                    refreshRV();
                }, (e) -> {
                    LogUtil.i("thr2:" + e.getLocalizedMessage());
                    // Same error split as in getCompanyInfo; the retry repeats this request.
                    if (e instanceof Fault) {
                        AppUtils.checkCode(activity);
                    } else {
                        AppUtils.show(activity, e, () -> reqUserinfo());
                    }
                });
    }

    @Override
    public void onEventMainThread(final EventBean signBean) {
        super.onEventMainThread(signBean);
        // Event sources 15 and 18 trigger a refresh; any other event reaches only the base
        // handler.
        if (signBean.getFrom() == 15 || signBean.getFrom() == 18)
            reqUserinfo();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {

    }
}
