/*
 * Shows three tabbed pages of remaining time, each a TransTimeDetailFragment seeded with an amount
 * from SPUtil, and lets the user toggle a rules text over them. The mRuleVisible flag is shared by
 * the title back button and the system back key, so both close the rules view first and only then
 * leave. The purchase button opens PurchaseActivity directly on its time package page.
 */
package com.nortalix.pay.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.adapter.MyPagerAdapter;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.pay.R;
import com.nortalix.pay.databinding.ActivityTransTimeDetailBinding;
import com.nortalix.pay.fragment.TransTimeDetailFragment;

import java.util.ArrayList;

@Route(path = SetAction.SET_TRANS_TIME_DETAIL)
public class TransTimeDetailActivity extends BaseSwipeBackActivity {
    private ActivityTransTimeDetailBinding mBinding;
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    /**
     * True while the rules text is shown; both back paths check it before finishing.
     */
    private boolean mRuleVisible;
    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_time_detail;
    }

    @Override
    public void initView() {
        // Tab to open first, taken from the "index" extra with a default of 0.
        int select = getIntent().getIntExtra("index",0);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_trans_time_detail);
        mBinding.titleView.setTitle(getString(R.string.set_time_remain));
        mBinding.titleView.setRightListener(v -> {
            mRuleVisible = true;
            mBinding.titleView.setTitle(getString(R.string.set_rule));
            mBinding.titleView.setRightBtnVisible(View.GONE);
            mBinding.tvRule.setVisibility(View.VISIBLE);
        });

        mBinding.titleView.setOnBackListener(v -> {
            if(mRuleVisible){
                mRuleVisible = false;
                mBinding.titleView.setTitle(getString(R.string.set_time_remain));
                mBinding.titleView.setRightBtnVisible(View.VISIBLE);
                mBinding.tvRule.setVisibility(View.GONE);
            }else{
                finish();
            }
        });

        mBinding.tvPurchase.setOnClickListener(v ->{
            Bundle bundle = new Bundle();
            // With checkToTimePage set to true, PurchaseActivity starts on its second page with
            // the matching radio button checked.
            bundle.putBoolean("checkToTimePage",true);
            ARouterUtils.startWithActivity(this,"/pay/PurchaseActivity",bundle);
        });
        String[] titles = {getResources().getString(R.string.comm_time),getResources().getString(R.string.real_time),getResources().getString(R.string.file_time)};


        // The pages are built only once per instance. The first constructor argument is 2, 0 and 1
        // for the tabs in the order of the titles array, and a missing stored amount defaults to
        // 0.
        if(mAdapter == null){
            mFragments.add(TransTimeDetailFragment.newInstance(2,(int) SPUtil.get("left_currency_trans_time",0)));
            mFragments.add(TransTimeDetailFragment.newInstance(0,(int) SPUtil.get("left_real_trans_time",0)));
            mFragments.add(TransTimeDetailFragment.newInstance(1,(int) SPUtil.get("left_file_trans_time",0)));
            mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, titles);
            mBinding.vp.setOffscreenPageLimit(2);
            mBinding.vp.setAdapter(mAdapter);
            mBinding.tl.setClickable(true);
            mBinding.tl.setViewPager(mBinding.vp, titles);
            mBinding.tl.setCurrentTab(select);
        }
    }

    @Override
    public void onBackPressed() {
        // Does the same as the title back listener, so the system back key also closes the rules
        // view before leaving.
        if(mRuleVisible){
            mRuleVisible = false;
            mBinding.titleView.setTitle(getString(R.string.set_time_remain));
            mBinding.titleView.setRightBtnVisible(View.VISIBLE);
            mBinding.tvRule.setVisibility(View.GONE);
        }else{
            super.onBackPressed();
        }
    }
}
