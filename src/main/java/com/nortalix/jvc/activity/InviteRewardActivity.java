/*
 * Shows a pull-to-refresh list of Withdraw items, using the item_invite_reward_databinding row
 * layout, plus three summary figures. A pull runs initData() to reset the page, flag and list,
 * then loadData() appends four items and calls refresh(). refresh() sets the adapter footer,
 * passes the list on, advances mPage, stops the spinner and writes the figures.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nortalix.common.model.Withdraw;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.InviteListAdapter;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class InviteRewardActivity extends BaseSwipebackActivity {

    /**
     * Bound from tv_today even though the name says total invites; tvTotalReward below likewise
     * comes from tv_total.
     */
    @BindView(R.id.tv_today)
    TextView tvTotalInvite;
    @BindView(R.id.tv_total)
    TextView tvTotalReward;
    @BindView(R.id.tv_overage)
    TextView tvOverage;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe)
    AutoSwipeRefreshView swipe;

    InviteListAdapter adapter;

    int mPage;//页数
    boolean isLoadAll;//是否加载完成所有数据
    List<Withdraw> list = new ArrayList<>();
    CompositeDisposable mDis = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_reward;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();

    }

    @Override
    public void initView() {
        //设定下拉刷新外观变化
        swipe.setColorSchemeResources(R.color.autoswiperefresh_color_1, R.color.autoswiperefresh_color_2,
                R.color.autoswiperefresh_color_3, R.color.autoswiperefresh_color_4);
        swipe.setEnabled(true);//可以设定下拉刷新是否可用
        // The only caller of loadData, so the initial load relies on autoRefresh below firing this
        // listener.
        swipe.setOnRefreshListener(() -> {
            initData();
            loadData();
        });
        //设定RecyclerView为LinearLayout布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new SimpleDividerItemDecoration(context, 30, 1));

        adapter = new InviteListAdapter(InviteRewardActivity.this, R.layout.item_invite_reward_databinding);
        recyclerview.setAdapter(adapter);
        adapter.setOnNullViewItemClickListener((view, i) -> {
            //点击空布局时重新刷新
            swipe.autoRefresh();
        });

        //自动刷新
        swipe.autoRefresh();
    }

    private void initData() {
        mPage = 1;
        isLoadAll = false;
        list.clear();
        adapter.setmDate(list);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // initData sets mPage to 1 just before this, so 10 >= 9 holds, isLoadAll is true and the
        // footer is hidden after each load.
        isLoadAll = mPage * 10 >= 9;//模拟加载全部数据

        //添加模拟数据
        list.add(new Withdraw());
        list.add(new Withdraw());
        list.add(new Withdraw());
        list.add(new Withdraw());

        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDis.clear();
        LogUtil.i("请求已取消");
    }

    /**
     * 刷新列表
     */
    private void refresh() {

        LogUtil.i("result:" + list.size());

        adapter.isShowFooter(true);

        if (isLoadAll && list.size() > 0) {
            //数据全部加载完毕
            adapter.isShowFooter(false);
        }

        if (list.size() == 0) {
            //无数据时隐藏列表
            recyclerview.setVisibility(View.GONE);
        }

        adapter.setmDate(list);

        // Page counter only; the next pull resets it to 1.
        mPage++;

        //下拉刷新停止执行
        if (null != swipe) swipe.setRefreshing(false);

        // The three figures are fixed strings, rewritten on every refresh.
        tvOverage.setText("1000");
        tvTotalInvite.setText("+88");
        tvTotalReward.setText("+100");
    }
}
