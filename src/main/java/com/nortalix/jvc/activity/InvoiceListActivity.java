/*
 * Shows a pull-to-refresh, paged list of invoices. A refresh resets page state through initData
 * and then calls loadData, and scrolling to the last item while idle calls loadData again. Every
 * load ends in refresh, which appends results, updates the adapter's footer and empty-state flags,
 * advances mPage and stops the spinner. Subscriptions held in mDis are cleared when the activity
 * is destroyed.
 */
package com.nortalix.jvc.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nortalix.common.model.Invoice;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.InvoiceAdapter;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票列表
 */
public class InvoiceListActivity extends BaseSwipebackActivity {
    @BindView(R.id.recyclerView_record)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    AutoSwipeRefreshView swipe;
    /**
     * Accumulates the items of all loaded pages; initData empties it on every refresh.
     */
    List<Invoice> list = new ArrayList<>();
    InvoiceAdapter adapter;
    /**
     * Once true, scrolling no longer triggers loadData until the next refresh resets it.
     */
    boolean isLoadAll;
    /**
     * Page counter, set to 1 on refresh and increased after each load.
     */
    int mPage;
    CompositeDisposable mDis = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_list;
    }

    @Override
    public void initView() {
        swipe.setColorSchemeResources(R.color.autoswiperefresh_color_1, R.color.autoswiperefresh_color_2,
                R.color.autoswiperefresh_color_3, R.color.autoswiperefresh_color_4);
        swipe.setEnabled(true);
        swipe.setOnRefreshListener(() -> {
            initData();
            loadData();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so the idle check sees the latest position.
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped with the last adapter position
                // visible, the footer showing and not everything loaded. For example, with 11
                // items, lastVisibleItem must be 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()
                        && adapter.isShowFooter() && !isLoadAll) {
                    LogUtil.i("loading more data");
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        adapter = new InvoiceAdapter(this, R.layout.item_invoice_databinding);
        recyclerView.setAdapter(adapter);
        // Every item click opens the detail screen with orderId 0, whatever the position.
        adapter.setOnItemClickListener((view, pos) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("orderId", 0);
            BaseAppUtils.startActivity(this, InvoiceDetailActivity.class, bundle);
        });
        // Asks the swipe view to start its refresh as soon as the view is set up.
        swipe.autoRefresh();
    }

    @Override
    public void initToolBar() {
    }

    private void initData() {
        mPage = 1;
        isLoadAll = false;
        list.clear();
        // Hands the emptied list to the adapter so stale rows disappear before new data arrives.
        adapter.setmDate(list);
    }

    private void loadData() {
        refresh(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every subscription added to mDis while keeping the container usable.
        mDis.clear();
        LogUtil.i("请求已取消");
    }

    private void refresh(List<Invoice> result) {
        LogUtil.i("result:" + result.size());
        // The footer is shown by default and hidden only when all data is loaded and this batch
        // was not empty.
        adapter.isShowFooter(true);
        list.addAll(result);
        if (isLoadAll && result.size() > 0) {
            adapter.isShowFooter(false);
        }
        // An empty batch switches the adapter to its empty-state display.
        if (result.size() == 0) {
            adapter.isShowNull(true);
        }
        adapter.setmDate(result);
        mPage++;
        // The null check guards the spinner call in case the bound view is gone.
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }
}
