/*
 * Shows the user's purchase orders as tabbed pages. There is one OrderListFragment per entry of
 * the pay_list string array, and those strings serve as tab labels. A title-bar icon opens the
 * invoice list.
 */
package com.nortalix.jvc.activity;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.jvc.R;
import com.nortalix.common.adapter.MyPagerAdapter;
import com.nortalix.jvc.fragment.OrderListFragment;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_common_ui.MySlidingTabLayout;
import com.nortalix.lib_common_ui.NoScrollViewPager;

import java.util.ArrayList;

public class PurchaseListActivity extends BaseSwipebackActivity {
    @BindView(R.id.title_view)
    HeadTitleLinearView titleView;
    @BindView(R.id.tab_layout)
    MySlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_list;
    }

    @Override
    public void initToolBar() {
        // Sets a transparent status bar with dark text and a white navigation bar, and turns on
        // keyboard handling; init applies the chained settings.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true, 0.1f)
                .navigationBarColor(R.color.white).keyboardEnable(true).init();
    }

    @Override
    public void initView() {
        // The title view's second right icon leads to InvoiceListActivity. This listener is set on
        // every initView call, outside the one-time page setup.
        titleView.setRightTwoIconListener(v -> {
            BaseAppUtils.startActivity(this, InvoiceListActivity.class);
        });
        String[] pays = getResources().getStringArray(R.array.pay_list);
        // Pages are created once per activity. pays.length sets both the page count and the tab
        // count; for example, two entries give OrderListFragment 0 and 1.
        if (mAdapter == null) {
            for (int i = 0; i < pays.length; i++) {
                mFragments.add(OrderListFragment.getInstance(i));
            }
            mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, pays);
            viewPager.setAdapter(mAdapter);
            viewPager.setNoScroll(false);
            tabLayout.setViewPager(viewPager, pays);
            tabLayout.setCurrentTab(0);
        }
    }

}
