/*
 * Shows a pull-to-refresh, paged list of push messages for the tab given by position. initView
 * restores the position from the arguments, reads the current user from the local database and
 * wires the swipe view, the scroll listener and the adapter. A refresh cancels pending requests,
 * resets paging through initData and fetches page 1 with loadData. Reaching the end of the list
 * while idle fetches the next page. refresh appends each page to list, updates the footer and
 * empty-view flags and advances mPage, and onDestroy cancels any request still in flight.
 */
package com.nortalix.jvc.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nortalix.common.model.Msg;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.MsgAdapter;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MsgListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    AutoSwipeRefreshView swipe;

    MsgAdapter adapter;

    int position;

    SQLiteDataBaseManager manager;
    UserInfo userInfo;

    Bundle bundle;

    /**
     * mPage is the next page to request, 1 after initData. isLoadAll stops further paging, and
     * isLoading blocks overlapping requests.
     */
    int mPage;
    boolean isLoadAll;
    boolean isLoading;

    List<Msg> list=new ArrayList<>();
    CompositeDisposable mDis=new CompositeDisposable();

    /**
     * The position goes both into a field and into the arguments, so initView can recover it when
     * the fragment is recreated from its arguments.
     */
    public static MsgListFragment getInstance(int sectionNumber) {
        MsgListFragment fragment = new MsgListFragment();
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
            // Disposing pending requests first keeps an older page from arriving after initData
            // has emptied the list and appending stale rows.
            mDis.clear();
            initData();
            loadData();
        });

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity,activity.getResources().getDrawable(R.color.line_bg),10));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped with the adapter's final position on
                // screen, e.g. last visible position 10 with 11 items; lastVisibleItem is updated
                // in onScrolled below.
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

        adapter=new MsgAdapter(activity,R.layout.item_msg_databinding);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((view, position) -> {
        });

        adapter.setOnNullViewItemClickListener((view, position) -> {
            swipe.autoRefresh();
        });

        // Nothing else in initView calls initData or loadData, so the first request depends on
        // this starting the refresh listener; until then mPage stays 0.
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
        // Requests page mPage with 10 records, sending position as a string. Inside the success
        // lambda, list is the response page, not the field.
        mDis.add(new Api(activity).getAllPushMessage(String.valueOf(position),userInfo.getUser_id(),mPage,10)
                .subscribe(list -> {
                    isLoading=false;
                    // This is computed before refresh increments mPage, so it uses the page just
                    // fetched. With 25 records in total, page 2 gives 20 < 25 and page 3 gives 30
                    // >= 25, which ends paging.
                    isLoadAll=mPage*10>=list.getTotal();
                    refresh(list.getRecords());
                },thr->{
                    isLoading=false;
                    swipe.setRefreshing(false);
                    LogUtil.i("thr:"+thr.getLocalizedMessage());
                    // A Fault goes to AppUtils.checkCode. Any other error goes to AppUtils.show
                    // with loadData as the retry action, which requests the same, unchanged mPage.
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
        // Disposing outstanding subscriptions keeps their callbacks from touching views after
        // destruction.
        mDis.clear();
        LogUtil.i("请求已取消");
    }

    private void refresh(List<Msg> result) {
        LogUtil.i("result:"+result.size());

        // The footer is on by default and turned off only once the last page has brought records.
        // An empty page leaves the footer on and switches on the empty view.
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

        // mPage advances only after a successful page, so a failed request is retried on the same
        // page.
        mPage++;

        // This covers a response that arrives after swipe has been cleared.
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
