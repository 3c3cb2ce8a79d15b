/*
 * Shows a paged list of system notices. Each row is flagged read or unread by checking it against
 * an id set kept in preferences. Resuming the screen or pulling to refresh reloads page 1.
 * Scrolling to the last row and stopping loads the next page. On pause the screen stores whether
 * any loaded notice is still unread.
 */
package com.nortalix.jvc.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.NoticeListBean;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.NoticeAdapter;
import com.nortalix.jvc.databinding.ActivitySysNoticeListBinding;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.lib_base.router.action.MainAction;

import java.util.ArrayList;
import java.util.HashSet;

@Route(path = MainAction.SYS_NOTICE_LIST)
public class SysNoticesListActivity extends BaseSwipeBackActivity {
    AutoSwipeRefreshView swipe;
    RecyclerView recyclerview;
    HeadTitleLinearView titleView;
    boolean isLoadAll;
    /**
     * One-based page number; pages hold 10 notices.
     */
    int mPage = 1;
    private ArrayList<NoticeListBean.NotiDetailBean> mDataBean = new ArrayList<>();
    private NoticeAdapter noticeAdapter;
    private ActivitySysNoticeListBinding binding;
    /**
     * Read ids, re-read from preferences on every load.
     */
    HashSet<String> ids;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sys_notice_list);
        titleView = binding.titleView;
        swipe = binding.swipe;
        recyclerview = binding.recyclerview;
        swipe.setEnabled(true);
        mDataBean = new ArrayList<>();
        swipe.setOnRefreshListener(() -> {
            mPage = 1;
            loadData();
        });

        noticeAdapter = new NoticeAdapter(this, R.layout.item_notis_system);
        // AntiShake ignores rapid repeat taps. The notice is passed to the detail screen, and then
        // only this row is marked read in memory and redrawn.
        noticeAdapter.setOnItemClickListener((view, i) -> {
            if (!AntiShake.check(noticeAdapter)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("notice_bean", mDataBean.get(i));
                bundle.putBoolean("isSys", true);
                ARouterUtils.startWithActivity(this, "/app/NoticesDetailActivity", bundle);
                mDataBean.get(i).setIsRead(1);
                noticeAdapter.notifyItemChanged(i);
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SysNoticesListActivity.this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //最后一个可见的item位置、第一个可见的item位置
            private int lastVisibleItem, firstVisibleItem, firstVisibleItem_;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState=0表示列表停止滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == noticeAdapter.getItemCount()) {
                    //加载更多功能的代码
                    if (!isLoadAll) {
                        noticeAdapter.isShowFooter(true);
                        mPage++;
                        loadData();
                    }

                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisibleItem_ = linearLayoutManager.findFirstVisibleItemPosition();

                //获取最后一个可见的item position
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        recyclerview.setAdapter(noticeAdapter);

    }

    private void loadData() {
        ids = (HashSet<String>) SPUtil.get("readed_sys_notice_ids", new HashSet<String>());
        new Api(this).getAllSysNotice(mPage, 10).subscribe(model -> {
            noticeAdapter.isShowFooter(false);
            swipe.setRefreshing(false);//结束刷新动作
            // With total 25, page 3 gives 30 ≥ 25, so isLoadAll becomes true and paging stops.
            isLoadAll = mPage * 10 >= model.getTotal();
            if (mPage == 1)
                mDataBean.clear();

            mDataBean.addAll(model.getRecords());

            // Read flags are recomputed for every loaded row, not only the new page; each id is
            // turned into a string to match the stored set.
            for (int i = 0; i < mDataBean.size(); i++) {
                mDataBean.get(i).setIsRead(ids.contains("" + mDataBean.get(i).getId()) ? 1 : 0);
            }


            noticeAdapter.setmDate(mDataBean);

            if (mDataBean.size() == 0) {
                noticeAdapter.isShowNull(true);
            }

            if (isLoadAll) {
                noticeAdapter.isShowFooter(false);
            }
        }, e -> {
            // On failure the page is stepped back, so the next scroll to the end asks for the same
            // page again; page 1 stays at 1.
            if (mPage > 1)
                mPage--;
            swipe.setRefreshing(false);//结束刷新动作
            noticeAdapter.isShowFooter(false);
        });
    }

    @Override
    public void onResume() {
        // Each return to the screen re-reads the stored ids and reloads the list from page 1.
        mPage = 1;
        loadData();
        super.onResume();
    }

    @Override
    public void onPause() {
        //记录是否仍有未读系统通知
        SPUtil.put("has_new_sys_notice", false);
        // The flag reflects only the notices loaded so far and becomes true at the first unread
        // one.
        for (int i = 0; i < mDataBean.size(); i++) {
            if (mDataBean.get(i).getIsRead() == 0) {
                SPUtil.put("has_new_sys_notice", true);
                break;
            }
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_notice_list;
    }
}
