/*
 * Shows a pull-to-refresh, paged list of the user's orders, with the tab position choosing the
 * code sent to the order query. initView restores position from the arguments, loads the user from
 * the local database, and wires the swipe view, an end-of-list scroll listener and the adapter.
 * Refreshing disposes pending requests, resets paging and fetches page 1. Scrolling to the end
 * fetches further pages until the total is reached. Tapping the invoice button on an order whose
 * getPlay() is 0 reopens ToPayActivity for that order.
 */
package com.nortalix.jvc.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nortalix.common.model.Order;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.ToPayActivity;
import com.nortalix.jvc.adapter.OrderAdapter;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    AutoSwipeRefreshView swipe;

    OrderAdapter adapter;

    int position;

    SQLiteDataBaseManager manager;
    UserInfo userInfo;

    Bundle bundle;

    int mPage;
    boolean isLoadAll;
    boolean isLoading;

    List<Order> list=new ArrayList<>();
    CompositeDisposable mDis=new CompositeDisposable();

    /**
     * position is stored in the arguments as well as the field, so initView can read it back after
     * the fragment is recreated.
     */
    public static OrderListFragment getInstance(int sectionNumber) {
        OrderListFragment fragment = new OrderListFragment();
        fragment.position = sectionNumber;
        Bundle args = new Bundle();
        args.putInt("position", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            position = getArguments().getInt("position", position);
        }
        manager = new SQLiteDataBaseManager(activity);
        userInfo = manager.getUserInfo();

        swipe.setColorSchemeResources(R.color.autoswiperefresh_color_1,R.color.autoswiperefresh_color_2
                ,R.color.autoswiperefresh_color_3,R.color.autoswiperefresh_color_4);
        swipe.setEnabled(true);
        swipe.setOnRefreshListener(() -> {
            // Pending requests are disposed before the list is reset, so an older page cannot be
            // appended to the new one.
            mDis.clear();
            initData();
            loadData();
        });

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fetches the next page only when scrolling is idle, the final adapter position is
                // visible, the footer is shown, and no load is running or complete.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (adapter.isShowFooter() && !isLoadAll && !isLoading){
                        LogUtil.i("loading more data");
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        adapter=new OrderAdapter(activity,R.layout.item_order_databinding);
        recyclerView.setAdapter(adapter);

        // Here position is the clicked row, shadowing the tab field. It indexes list, which holds
        // every record handed to the adapter.
        adapter.setOnItemClickListener((view, position) -> {
            // unpaid order: open the payment page again
            if(view.getId()==R.id.tv_apply_invoice&&list.get(position).getPlay()==0){
                // The bundle carries the order's name, amount and trade number plus payAgain=true.
                // These key strings must match the extras ToPayActivity reads.
                bundle=new Bundle();
                bundle.putString("goodsname",list.get(position).getCommodity());
                bundle.putString("goodsprice",list.get(position).getMoney());
                bundle.putBoolean("payAgain",true);
                bundle.putString("outtradeno",list.get(position).getOuttradeno());
                BaseAppUtils.startActivity(activity, ToPayActivity.class,bundle);
            }
        });

        adapter.setOnNullViewItemClickListener((view, position) -> {
            swipe.autoRefresh();
        });

        // The first load depends on this starting the refresh listener, because nothing else here
        // calls initData or loadData.
        swipe.autoRefresh();
    }

    private void initData() {
        mPage=1;
        isLoadAll=false;
        list.clear();
        adapter.setmDate(list);
    }

    private void loadData() {
        isLoading=true;
        // Tab 0 sends 1 as the second argument and every other tab sends 4. The page size is 10,
        // matching the isLoadAll check below.
        mDis.add(new Api(activity).orderList(userInfo.getUser_id(),(position==0?1:4),mPage,10)
                .subscribe(list -> {
                    isLoading=false;
                    // This uses the page just fetched, before mPage++. With a total of 10, page 1
                    // gives 10 >= 10 and paging stops. With a total of 0 it is also true, and
                    // refresh then shows the empty view.
                    isLoadAll=mPage*10>=list.getTotal();
                    refresh(list.getRecords());
                },thr->{
                    swipe.setRefreshing(false);
                    isLoading=false;
                    LogUtil.i("thr:"+thr.getLocalizedMessage());
                    // A Fault is handed to AppUtils.checkCode; other errors offer a retry through
                    // AppUtils.show that calls loadData with the same mPage.
                    if(thr instanceof Fault){
                        AppUtils.checkCode(activity);
                    }else {
                        AppUtils.show(activity,thr,()->loadData());
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any request still running, so its callbacks do not touch destroyed views.
        mDis.clear();
        LogUtil.i("请求已取消");
    }

    private void refresh(List<Order> result) {
        LogUtil.i("result:"+result.size());

        // The footer is switched off only when the final page brought records. A page with no
        // records keeps the footer and also enables the empty view.
        adapter.isShowFooter(true);
        list.addAll(result);
        if(isLoadAll&&result.size()>0){
            adapter.isShowFooter(false);
        }
        if(result.size()==0){
            //暂无数据
            adapter.isShowNull(true);
        }
        adapter.setmDate(list);//刷新临时数据

        // This runs only on success, so mPage always names the next page not yet appended.
        mPage++;

        if(swipe!=null)
            swipe.setRefreshing(false);
    }


    @Override
    public void initToolBar() {

    }

    @Override
    public void initImmersionBar() {

    }
}
