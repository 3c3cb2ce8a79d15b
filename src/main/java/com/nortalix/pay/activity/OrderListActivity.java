/*
 * Shows a paged list of either the user's orders (extra "type" 0) or their cards (type 1) in one
 * RecyclerView, with swipe-to-refresh, load-more on scroll and, in card mode, a box for redeeming
 * a code. initView picks the adapter by type and starts the first load. loadData requests pages of
 * 10 and either replaces or appends to the matching list. The scroll listener and the refresh
 * handler drive it by changing mPage and isLoadAll. The flags isLoading and isLoadAll are shared
 * by the listener and the callbacks, and keep a page request from starting while one is pending or
 * after the last page.
 */
package com.nortalix.pay.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.MyCardsList;
import com.nortalix.common.model.MyOrderList;
import com.nortalix.common.util.AppUtils;
import com.nortalix.lib_base.databinding.MyBindingAdapter;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.pay.R;
import com.nortalix.pay.adapter.CardsAdapter;
import com.nortalix.pay.adapter.OrderListAdapter;
import com.nortalix.pay.databinding.ActivityOrderListBinding;
import com.nortalix.pay.view.BenefitCodeGetDialog;

import java.util.ArrayList;
import java.util.List;

@Route(path = SetAction.SET_ORDER_LIST)
public class OrderListActivity extends BaseSwipeBackActivity {
    /**
     * One-based page number sent to the server; when it is 1 the response replaces the list
     * instead of being appended.
     */
    private int mPage = 1;
    /**
     * 0 selects orders and 1 selects cards; it is read once in initView and decides which adapter
     * and which request are used.
     */
    private int type = 0;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Order rows gathered across pages; the adapter is handed this same list after every load.
     */
    private List<MyOrderList.OrderDetail> list;
    private List<MyCardsList.CardDetail> cardsList;

    private OrderListAdapter adapter;
    private CardsAdapter cardsAdapter;
    /**
     * Set when the pages loaded so far cover the server total; it blocks load-more and hides the
     * footer.
     */
    private boolean isLoadAll;
    private boolean isLoading;

    private ActivityOrderListBinding mBinding;
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_order_list);
        // Clears the new-order flag that PurchaseActivity sets to true after a failed payment.
        SPUtil.put("has_new_order",false);
        list = new ArrayList();
        cardsList = new ArrayList<>();
        type = getIntent().getIntExtra("type",0);
        mBinding.titleView.setTitle(type == 0 ? R.string.my_page_order : R.string.my_page_cards);
        // The redeem-code row is hidden for orders and shown for cards.
        mBinding.rlCheck.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        mBinding.recyclerView.setBackgroundResource(type == 0 ? R.color.home_bgcolor : R.color.white);
        mBinding.titleView.setOnBackListener(view -> finish() );
        linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mBinding.refreshLayout.setColorSchemeResources(
                R.color.autoswiperefresh_color_1,
                R.color.autoswiperefresh_color_2,
                R.color.autoswiperefresh_color_3,
                R.color.autoswiperefresh_color_4);
        mBinding.refreshLayout .setEnabled(true);
        // A pull resets to page 1 and clears isLoadAll before loading, so the response replaces
        // the list rather than appending to it.
        mBinding.refreshLayout.setOnRefreshListener(()->{
            reInitData();
            loadData();
        });

        mBinding.tvCheck.setOnClickListener(view -> convertCode());

        // Only types 0 and 1 attach an adapter, and the other adapter stays null, which is why
        // onResume and onDestroy check adapter for null.
        if(type == 0){
            adapter = new OrderListAdapter(this, R.layout.item_time_package_order,mBinding.recyclerView);
            mBinding.recyclerView.setAdapter(adapter);
            setRecScrollListener(adapter);
        }else if (type == 1){
            cardsAdapter = new CardsAdapter(this,R.layout.item_card_detail);
            mBinding.recyclerView.setAdapter(cardsAdapter);
            setRecScrollListener(cardsAdapter);
        }

        loadData();
    }

    private void setRecScrollListener(MyBindingAdapter adapter){
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll event, so the idle check compares against the latest
            // last-visible position.
            private int lastVisibleItem;
            // recyclerview滑动的状态改变时回调(滑动的过程中会多次调用)
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // RecyclerView已经停止滚动，即SCROLL_STATE_IDLE状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()&& adapter.isShowFooter() && !isLoadAll && !isLoading) {
                    // 加载更多功能的代码
                    LogUtil.i("loading more data");
                    // Runs only when scrolling has stopped with the last item visible, the footer
                    // shown and no load running. For example, with 11 items the last visible index
                    // must be 10. mPage is raised before the call, so loadData asks for the
                    // following page.
                    mPage += 1;
                    loadData();
                }
            }

            // 当前recyclerview滑动的时候回调(滑动的过程中会多次调用)
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 在这里获取在当前屏幕中最后一个可见条目的下标
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onResume() {
        // Only the order adapter receives payResume; card mode has none.
        if(adapter != null)adapter.payResume();
        super.onResume();
    }

    private void reInitData() {
        mPage = 1;
        isLoadAll = false;
    }

    private void loadData(){
        // Set before the request and cleared in both the success and the error callback, so a
        // failed load does not block later load-more.
        isLoading = true;
        if(type == 0){
            new Api(this).getOrderList(mPage,10).subscribe(list -> {
                mBinding.refreshLayout.setRefreshing(false);
                isLoading = false;
                if(mPage == 1){
                    this.list.clear();
                }
                // Compares the items requested so far with the total. With a total of 25, page 2
                // gives 20 < 25, so more pages remain. Page 3 gives 30 >= 25, so loading stops and
                // the footer is hidden.
                isLoadAll = mPage * 10 >= list.getTotal();
                this.list.addAll(list.getRecords());
                // The whole accumulated list is handed to the adapter each time, not just the new
                // page.
                adapter.setmDate(this.list);
                adapter.isShowFooter(!isLoadAll);
            },e ->{
                mBinding.refreshLayout.setRefreshing(false);
                isLoading = false;
                // An HttpException goes to AppUtils.checkCode; any other error is shown with a
                // retry that reruns loadData for the same mPage.
                if(e instanceof HttpException){
                    AppUtils.checkCode(this);
                }else{
                    AppUtils.show(this,e,()-> this.loadData());
                }
            });
        }else if(type == 1){
            // Same paging as the order branch, but using the card request with an extra argument
            // of 1.
            new Api(this).getCardList(mPage,10,1).subscribe(list -> {
                mBinding.refreshLayout.setRefreshing(false);
                isLoading = false;
                if(mPage == 1){
                    cardsList.clear();
                }
                isLoadAll = mPage * 10 >= list.getTotal();
                cardsList.addAll(list.getRecords());
                cardsAdapter.setmDate(cardsList);
                cardsAdapter.isShowFooter(!isLoadAll);
            },e ->{
                mBinding.refreshLayout.setRefreshing(false);
                isLoading = false;
                if(e instanceof HttpException){
                    AppUtils.checkCode(this);
                }else{
                    AppUtils.show(this,e,()-> this.loadData());
                }
            });
        }
    }

    private void convertCode() {
        // Sends the typed code as entered. On success it opens BenefitCodeGetDialog with the size,
        // type and expire values from the response, with expire passed as text.
        new Api(this).convertCode(mBinding.etCode.getText().toString()).subscribe(json ->{
            new BenefitCodeGetDialog(this,json.getInteger("size"),json.getInteger("type"),""+json.getInteger("expire"));
        },e ->{
            if(e instanceof HttpException){
                AppUtils.checkCode(this);
            }else{
                AppUtils.show(this,e,()-> this.convertCode());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The order adapter's cancelAllTimers is called on teardown; card mode skips it because
        // adapter is null there.
        if(adapter != null)adapter.cancelAllTimers();
    }
}
