/*
 * Lets the user pick one identity from tabbed lists and then switch the app to it. initView reads
 * a UserInfo from the intent extras, builds one IdentityListFragment per entry of the
 * identity_list string array and ties them to the pager and the sliding tabs. Fragments report a
 * pick through itemClick, which stores it and enables the confirm button through refreshBtn, while
 * changing tabs clears the pick. Confirming saves the identity's fields with SPUtil, rebuilds the
 * ApiService, finishes all activities and opens the main activity.
 */
package com.nortalix.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.account.R;
import com.nortalix.account.R2;
import com.nortalix.common.model.Identity;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.adapter.MyPagerAdapter;
import com.nortalix.common.util.BaseUtil;
import com.nortalix.jvc.fragment.IdentityListFragment;
import com.nortalix.common.http.ApiService;
import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_common_ui.MySlidingTabLayout;
import com.nortalix.lib_common_ui.NoScrollViewPager;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.ArrayList;

public class AccountListActivity extends BaseSwipebackActivity implements IdentityListFragment.OnFragmentInteractionListener {


    /**
     * These fields are filled by AccountListActivity_ViewBinding, so they stay non-private.
     */
    @BindView(R2.id.ll)
    ConstraintLayout ll;
    @BindView(R2.id.tab_layout)
    MySlidingTabLayout tabLayout;
    @BindView(R2.id.viewpager)
    NoScrollViewPager viewPager;
    @BindView(R2.id.tv_sure)
    TextView tvLogin;

    /**
     * The index of each fragment matches the index of its tab, which onPageSelected relies on.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    /**
     * Null means nothing is picked; the confirm button is then shown disabled and clicks on it do
     * nothing.
     */
    Identity identity;
    UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
        // The starting intent must carry a Serializable UserInfo under "userinfo"; it is passed to
        // every fragment.
        userInfo = (UserInfo) getIntent().getExtras().getSerializable("userinfo");

        String[] mTytles = getResources().getStringArray(R.array.identity_list);
        // The pager and tabs are set up only on the first call, while no adapter exists yet.
        if (mAdapter == null) {
            for (int i=0;i<mTytles.length;i++){
                // One fragment per title, with its position: three titles give fragments 0, 1 and
                // 2.
                mFragments.add(IdentityListFragment.getInstance(i,userInfo));
            }

            mAdapter = new MyPagerAdapter(getSupportFragmentManager(),mFragments,mTytles);
            viewPager.setAdapter(mAdapter);
            viewPager.setNoScroll(false);
            tabLayout.setViewPager(viewPager,mTytles);
            tabLayout.setCurrentTab(0);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    LogUtil.i("--onPageSelected--"+position);
                    // The cast holds because the loop above fills the list with
                    // IdentityListFragment only.
                    IdentityListFragment listFragment = (IdentityListFragment) mFragments.get(position);
                    listFragment.refresh();
                    // Clearing the pick stops an identity from a tab that is no longer shown from
                    // being confirmed.
                    identity = null;
                    refreshBtn();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Sets the button's disabled look before anything is picked.
            refreshBtn();
        }
    }

    @OnClick({R2.id.ll, R2.id.iv_back, R2.id.tv_sure})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true, the click is dropped.
        if (AntiShake.check(this)) {
            return;
        }
        int viewId = view.getId();
        if(viewId==R.id.ll){
            // Tapping the root layout hides the soft keyboard.
            KeyboardUtils.hideSoftInput(ll);
            LayoutUtil.isEtHasFocus(true, ll);
        }  else if (viewId == R.id.iv_back) {
            finish();
        }else if(viewId==R.id.tv_sure){
            if(identity!=null){
                saveIdentityInfo();
            }
        }
    }

    private void saveIdentityInfo() {
        SPUtil.put("identity",identity.getIdentity());
        SPUtil.put("enterpriseid",identity.getEnterpriseid());
        SPUtil.put("adminid",identity.getAdminid());
        SPUtil.put("company",identity.getCompany());
        // The service is rebuilt after the identity values are stored, before the main activity
        // starts.
        BaseUtil.setApiService(new RetrofitServiceManager().create(ApiService.class));

        //杀死所有activity
        AppManager.getAppManager().finishAllActivity();
        // Started after all activities are finished, so it opens on a fresh stack.
        ARouterUtils.startWithActivity(this, "/app/MainActivity");
    }

    @Override
    public void itemClick(Identity info) {
        // Called by the fragments through OnFragmentInteractionListener.
        identity=info;
        refreshBtn();
    }

    /**
     * Two looks: enabled when an identity is picked, disabled otherwise.
     */
    private void refreshBtn() {
        if(identity!=null) {
            tvLogin.setBackgroundResource(R.drawable.btn_logout);
            tvLogin.setTextColor(getResources().getColor(R.color.home_txt));
            LayoutUtil.isBtnCanClick(tvLogin, true);
        }else{
            tvLogin.setBackgroundResource(R.drawable.btn_logout_);
            tvLogin.setTextColor(getResources().getColor(R.color.white));
            LayoutUtil.isBtnCanClick(tvLogin, false);
        }
    }
}
