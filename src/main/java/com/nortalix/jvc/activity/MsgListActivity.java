/*
 * Shows a tabbed list of message pages. There is one MsgListFragment per entry of the msg_list
 * string array, paged by a view pager, with a sliding tab strip that uses the same strings as
 * labels.
 */
package com.nortalix.jvc.activity;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.nortalix.jvc.R;
import com.nortalix.common.adapter.MyPagerAdapter;
import com.nortalix.jvc.fragment.MsgListFragment;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.MySlidingTabLayout;
import com.nortalix.lib_common_ui.NoScrollViewPager;

import java.util.ArrayList;

public class MsgListActivity extends BaseSwipebackActivity {
    /**
     * Filled in by MsgListActivity_ViewBinding; the fields are package-private so the binding can
     * assign them.
     */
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
        return R.layout.activity_msg_list;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {
        String[] titles = getResources().getStringArray(R.array.msg_list);
        // Builds the pages only once per activity instance. With a three-entry array, the pages
        // are fragments created with indices 0, 1 and 2.
        if (mAdapter == null) {
            for (int i = 0; i < titles.length; i++) {
                mFragments.add(MsgListFragment.getInstance(i));
            }
            mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, titles);
            viewPager.setAdapter(mAdapter);
            viewPager.setNoScroll(false);
            // The tabs are tied to the pager only after its adapter is set, and then the first tab
            // is selected.
            tabLayout.setViewPager(viewPager, titles);
            tabLayout.setCurrentTab(0);
        }
    }
}
