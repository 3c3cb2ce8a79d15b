/*
 * Shows the user's podcasts as a paged list of 20 rows per request, with pull-to-refresh and
 * load-more. The page counter is shared by all three entry points: the first load and refresh set
 * it to 1, load-more increments it, and loadData always requests the current page. refresh then
 * either replaces or extends the rows, depending on whether page is 1. Tapping a child view of a
 * row opens the web page for that row's audio, unless the row's taskStatus is 2.
 */
package com.nortalix.jvc.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortalix.common.base.BaseBindingFragment;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.PodcastListBean;
import com.nortalix.common.util.AppUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.PodcastListAdapter;
import com.nortalix.jvc.databinding.FragmentPodcastListBinding;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class PodcastListFragment extends BaseBindingFragment {

    private FragmentPodcastListBinding mBinding;
    private final List<PodcastListBean.PodcastItemBean> list = new ArrayList<>();
    private PodcastListAdapter adapter;
    private final CompositeDisposable mDis = new CompositeDisposable();

    private static final int pageSize = 20;
    private int page = 1;

    public static PodcastListFragment getInstance() {
        return new PodcastListFragment();
    }
    @Override
    public View initBindingAndViews(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentPodcastListBinding.inflate(inflater, container, false);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcvPodcastList.setLayoutManager(manager);
        adapter = new PodcastListAdapter(getActivity(), R.layout.item_podcast, list);
        mBinding.rcvPodcastList.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with taskStatus 2 ignore child clicks. Any other row opens the web page for
                // its audioId in the "/app/WebActivity" route.
                if (list.get(position).getTaskStatus() == 2) {
                    return;
                }
                BaseAppUtils.startActivityForWeb(getActivity(), "https://web.podcast-app.example/podcast?platform=app&audioId=" + list.get(position).getAudioId(), true,
                        ARouterUtils.getClass("/app/WebActivity"));
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request. If the request fails, the retry offered
                // through AppUtils.show asks for this same page again.
                page += 1;
                loadData();
            }
        }, mBinding.rcvPodcastList);

        loadData();

        mBinding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1, so refresh replaces the rows instead of
                // appending to them.
                page = 1;
                loadData();
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void clearBinding() {
        // Disposing the pending requests here keeps their callbacks, which use mBinding, from
        // running after the binding is set to null.
        mDis.clear();
        mBinding = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    private void loadData() {
        mDis.add(new Api(getActivity()).getPodcastList(page, pageSize).subscribe(podcastListBeans -> {
            // Load-more stays enabled while the total reaches the number of rows requested so far.
            // For example, with a total of 45, page 2 gives 45 >= 40 and stays enabled, while page
            // 3 gives 45 >= 60 and turns it off.
            adapter.setEnableLoadMore(podcastListBeans.getTotal() >= page * pageSize);
            mBinding.swipe.setRefreshing(false);
            refresh(podcastListBeans.getRecords());

        }, throwable -> {
            LogUtil.i("thr:" + throwable.getLocalizedMessage());
            mBinding.swipe.setRefreshing(false);
            // Only a load-more request has a footer to mark as failed. A failure on the first page
            // just stops the refresh spinner.
            if (page > 1) {
                adapter.loadMoreFail();
            }
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(getActivity());
            } else {
                AppUtils.show(getActivity(), throwable, this::loadData);
            }
        }));
    }

    private void refresh(List<PodcastListBean.PodcastItemBean> newList) {
        // Page 1 replaces the rows and later pages append to them.
        if (page == 1) {
            list.clear();
        }
        list.addAll(newList);

        if (page == 1 && newList.isEmpty()) { //第一页且数据为空  显示空白界面
            mBinding.tvEmptyList.setVisibility(View.VISIBLE);
            mBinding.rcvPodcastList.setVisibility(View.GONE);
            adapter.loadMoreComplete();
        } else {
            mBinding.tvEmptyList.setVisibility(View.GONE);
            mBinding.rcvPodcastList.setVisibility(View.VISIBLE);
            adapter.loadMoreComplete();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void reLoadData() {
        // Restarts from page 1 and empties the list on screen at once, before the new request
        // returns. adapter can still be null if the view has not been built yet.
        page = 1;
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDis.clear();
    }
}
