/*
 * Search screen for memos that shows matching incomplete and completed memos in two stacked lists,
 * filtered by the typed text and by a reminder/memo tab. Text edits, tab switches, empty-view
 * taps, status changes and certain bus events all call swipe.autoRefresh(). The refresh listener
 * set in initAdapter clears the shared lists, resets paging through initData, then runs
 * loadIncompleteFirst, which starts loadCompleteFirst only after the incomplete page succeeds.
 * Scrolling either list to its end appends the next page of 20, guarded by per-list loading and
 * all-loaded flags. List requests live in one CompositeDisposable that is cleared on every refresh
 * and on destroy.
 */
package com.nortalix.memo.act;

import android.Manifest;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.nortalix.common.base.BaseFragmentActivity;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.BarUtils;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.permission.PermissionCallback;
import com.nortalix.lib_base.permission.RxPermissionUtils;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.MemoAction;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.memo.R;
import com.nortalix.memo.adapter.MemoNewaAdapter;
import com.nortalix.memo.databinding.ActivityMemoSearchBinding;
import com.nortalix.memo.http.MemoApi;
import com.nortalix.memo.model.Memo;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers the screen with ARouter under the MemoAction.MEMO_SEARCH path, so it is opened by
 * route rather than by class.
 */
@Route(path = MemoAction.MEMO_SEARCH)
public class MemoSearchActivity extends BaseFragmentActivity {
    ImageView imageCom;
    PowerfulEditText etSearch;
    AutoSwipeRefreshView swipe;
    RecyclerView recyclerView;
    RecyclerView recyclerView2;
    TextView textIng;
    LinearLayout llCom;
    TextView tvTabRemind;
    TextView tvTabMemo;
    /**
     * adapterIng renders incomplete memos (status "0" queries) and adapterCom completed ones
     * (status "1"); each is handed its backing list through setmDate.
     */
    MemoNewaAdapter adapterIng, adapterCom;
    /**
     * These lists are filled in place by the load methods and given to the adapters, so clearing
     * them also empties what the adapters render.
     */
    List<Memo> listIng = new ArrayList<>();
    List<Memo> listCom = new ArrayList<>();
    /**
     * Next page to request, starting at 1: mPage for the incomplete list, tPage for the completed
     * list. Each is incremented only after a page loads successfully.
     */
    int mPage = 1, tPage = 1;
    int type;
    /**
     * True once page * 20 reaches the server's total for that list; further scroll loads for that
     * list are then skipped.
     */
    boolean isIncompleteAll, isCompleteAll;
    /**
     * Set while a load-more request is in flight so repeated idle scroll events cannot request the
     * same page twice.
     */
    private boolean isLoadingIncompleteMore, isLoadingCompleteMore;
    int status;
    String todayYM;
    String todayYMD;
    /**
     * Whether the completed list is expanded; toggled by the llCom header and read by
     * updateSectionVisibility.
     */
    private boolean ifShowCom = true;
    private ActivityMemoSearchBinding binding;
    private static final int TAB_REMINDER = 0;
    private static final int TAB_MEMO = 1;
    /**
     * Selected tab; getCurrentTabIsRemind turns it into the 1/0 flag sent with every list query.
     */
    private int currentTab = TAB_REMINDER;

    @Override
    public int getLayoutId() {
        return R.layout.activity_memo_search;
    }

    @Override
    public void initToolBar() {
        BarUtils.setStatusAndNavBarColorWithFit(R.color.home_bgcolor, R.color.home_bgcolor, true);

    }

    @Override
    public void initView() {
        // The data binding sets the content view; the fields below are aliases to its views, so
        // they must be assigned before any listener or initAdapter uses them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_memo_search);
        etSearch = binding.etSearch;
        swipe = binding.swipe;
        recyclerView = binding.recyclerView;
        recyclerView2 = binding.recyclerView2;
        textIng = binding.textIng;
        llCom = binding.llCom;
        imageCom = binding.imageCom;
        tvTabRemind = binding.tvTabRemind;
        tvTabMemo = binding.tvTabMemo;
        binding.tvSearchCancel.setOnClickListener(this::onViewClicked);
        etSearch.setHint(R.string.search_title);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit, so each keystroke starts a new search; the refresh clears
            // mDis, disposing the previous query's pending requests so stale results are not added
            // to the lists.
            @Override
            public void afterTextChanged(Editable editable) {
                swipe.autoRefresh();
            }
        });
        tvTabRemind.setOnClickListener(v -> switchTab(TAB_REMINDER));
        tvTabMemo.setOnClickListener(v -> switchTab(TAB_MEMO));
        // Styles the tabs for the initial TAB_REMINDER selection before any data loads.
        updateTabView();
        initAdapter();
    }

    private void initAdapter() {
        swipe.setColorSchemeResources(R.color.autoswiperefresh_color_1, R.color.autoswiperefresh_color_2, R.color.autoswiperefresh_color_3, R.color.autoswiperefresh_color_4);
        swipe.setEnabled(true);
        // Each refresh reattaches both adapters, disposes pending list requests, empties both
        // lists and resets paging before loading page 1 of the incomplete list; the completed list
        // follows from that request's success.
        swipe.setOnRefreshListener(() -> {
            recyclerView.setAdapter(adapterIng);
            recyclerView2.setAdapter(adapterCom);
            mDis.clear();
            listIng.clear();
            listCom.clear();
            initData();
            loadIncompleteFirst();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        adapterIng = new MemoNewaAdapter(this, R.layout.item_memo_new);
        adapterCom = new MemoNewaAdapter(this, R.layout.item_memo_new);
        // Load-more for the incomplete list: onScrolled records the last visible position, and
        // when scrolling stops on the adapter's final item with the footer showing, not all loaded
        // and no load in flight, the next page is fetched.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapterIng.getItemCount()
                        && adapterIng.isShowFooter() && !isIncompleteAll && !isLoadingIncompleteMore) {
                    LogUtil.i("loading more data");
                    loadIncompleteMore();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // Same load-more logic for the completed list, using its own layout manager, flags and
        // tPage.
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapterCom.getItemCount() && adapterCom.isShowFooter() && !isCompleteAll && !isLoadingCompleteMore) {
                    LogUtil.i("loading completed more data");
                    loadCompleteMore();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager2.findLastVisibleItemPosition();
            }
        });

        // A tap on the status circle first requests calendar read/write permission and toggles the
        // memo only in granted; the denial and error callbacks do nothing. The return keeps that
        // tap from also opening the editor.
        adapterIng.setOnItemClickListener((view, position) -> {
            if (view.getId() == R.id.imageView_color) {//完成未完成勾选圈
                RxPermissionUtils.getIns((Activity) context, new PermissionCallback() {
                    @Override
                    public void granted(boolean isRequestPermission) {

                        changeMemoStatus(adapterIng, position);
                    }

                    @Override
                    public void withAskNeverAgain() {

                    }

                    @Override
                    public void withoutAskNeverAgain() {

                    }

                    @Override
                    public void requestError(Throwable e) {

                    }
                }).request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
                return;
            }
            // Other taps open the editor only when AntiShake.check returns false, suppressing
            // quick repeat taps; setIfEdit(true) marks the adapter's own Memo object before it is
            // put into the bundle.
            if (!AntiShake.check(adapterIng)) {
                Bundle bundle = new Bundle();
                Memo memo = adapterIng.getItem(position);
                memo.setIfEdit(true);
                bundle.putSerializable("memo", memo);
                ARouterUtils.startWithActivity(this, "/memo/MemoEditActivity", bundle);
            }
        });
        // Mirrors the incomplete list's click handling for completed items.
        adapterCom.setOnItemClickListener((view, position) -> {
            if (view.getId() == R.id.imageView_color) {//完成未完成勾选圈
                RxPermissionUtils.getIns((Activity) context, new PermissionCallback() {
                    @Override
                    public void granted(boolean isRequestPermission) {

                        changeMemoStatus(adapterCom, position);
                    }

                    @Override
                    public void withAskNeverAgain() {

                    }

                    @Override
                    public void withoutAskNeverAgain() {

                    }

                    @Override
                    public void requestError(Throwable e) {

                    }
                }).request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
                return;
            }
            if (!AntiShake.check(adapterCom)) {
                Bundle bundle = new Bundle();
                Memo memo = adapterCom.getItem(position);
                memo.setIfEdit(true);
                bundle.putSerializable("memo", memo);
                ARouterUtils.startWithActivity(this, "/memo/MemoEditActivity", bundle);
            }
        });
        // Tapping the incomplete adapter's empty view retries the search via a refresh.
        adapterIng.setOnNullViewItemClickListener((view, position) -> {
            swipe.autoRefresh();
        });
        // Collapses or expands the completed list and swaps the arrow icon; the flag is flipped
        // after the views change, so it reflects the new state.
        llCom.setOnClickListener(v -> {
            if (ifShowCom) {
                imageCom.setImageResource(R.mipmap.memo_down);
                recyclerView2.setVisibility(View.GONE);
            } else {
                imageCom.setImageResource(R.mipmap.memo_up);
                recyclerView2.setVisibility(View.VISIBLE);
            }
            ifShowCom = !ifShowCom;
        });
    }

    /**
     * Toggles the status locally before sending the edit: 0 becomes 1, and any other value becomes
     * 0. On success it posts event 69 and refreshes, which moves the memo to the other list.
     */
    private void changeMemoStatus(MemoNewaAdapter adapter, int position) {
        if (adapter.getItem(position).getStatus() == 0) {
            adapter.getItem(position).setStatus(1);
        } else {
            adapter.getItem(position).setStatus(0);
        }
        new MemoApi(context).editMemo(adapter.getItem(position)).subscribe(memo -> {
            EventBus.getDefault().post(new EventBean(69));
            swipe.autoRefresh();
        }, e -> {
            LogUtil.i("throwable:" + e.toString());
            // On failure the local status is flipped back (1 to 0, 0 to 1), so a retry through
            // AppUtils.show toggles from the restored value again.
            adapter.getItem(position).setStatus(adapter.getItem(position).getStatus() == 0 ? 1 : 0);
            if (e instanceof HttpException) {
                AppUtils.checkCode(context);
            } else {
                AppUtils.show(context, e, () -> changeMemoStatus(adapter, position));
            }
        });
    }

    /**
     * Resets both page counters, completion and loading flags for a fresh search, and re-expands
     * the completed section on every refresh.
     */
    private void initData() {
        mPage = 1;
        tPage = 1;
        isIncompleteAll = false;
        isCompleteAll = false;
        isLoadingIncompleteMore = false;
        isLoadingCompleteMore = false;
        adapterIng.setmDate(listIng);
        adapterCom.setmDate(listCom);
        ifShowCom = true;
        imageCom.setImageResource(R.mipmap.memo_up);
        updateSectionVisibility();
    }

    CompositeDisposable mDis = new CompositeDisposable();

    /**
     * Requests page mPage, size 20, of incomplete memos ("0") for the current tab and search text.
     * Example: total 35 gives 1 * 20 >= 35 false, so the footer shows; after the second page 2 *
     * 20 >= 35 is true.
     */
    private void loadIncompleteFirst() {
        mDis.add(new MemoApi(this).memoListPage(mPage, 20, "0"
                , getCurrentTabIsRemind()
                , etSearch.getText().toString()).subscribe(
                bean -> {
                    listIng.clear();
                    listIng.addAll(bean.getRecords());
                    isIncompleteAll = mPage * 20 >= bean.getTotal();
                    adapterIng.isShowFooter(!isIncompleteAll);
                    // listCom was emptied by the refresh, so the empty view here depends on the
                    // incomplete result alone until loadCompleteFirst recomputes it.
                    adapterIng.isShowNull(listIng.isEmpty() && listCom.isEmpty());
                    adapterIng.setmDate(listIng);
                    mPage++;
                    // The completed list loads only after this success, so one refresh never has
                    // both first-page requests running at once.
                    loadCompleteFirst();
                }, e -> {
                    // On failure the refresh spinner stops and the completed list is not
                    // requested; the non-HTTP retry reruns only this incomplete load, which then
                    // chains to the completed load again.
                    swipe.setRefreshing(false);
                    LogUtil.i("thr:" + e.getLocalizedMessage());
                    if (e instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, e, this::loadIncompleteFirst);
                    }
                    updateSectionVisibility();
                }));
    }

    /**
     * Loads page tPage of completed memos ("1") with the same tab and search filters, then
     * finalizes the empty state and section visibility for both lists.
     */
    private void loadCompleteFirst() {
        mDis.add(new MemoApi(this).memoListPage(tPage, 20, "1"
                , getCurrentTabIsRemind()
                , etSearch.getText().toString()).subscribe(
                bean -> {
                    listCom.clear();
                    listCom.addAll(bean.getRecords());
                    isCompleteAll = tPage * 20 >= bean.getTotal();
                    adapterCom.isShowFooter(!isCompleteAll);
                    adapterCom.setmDate(listCom);
                    tPage++;
                    adapterIng.isShowNull(listIng.isEmpty() && listCom.isEmpty());
                    updateSectionVisibility();
                    // Only this success path stops the spinner after a normal refresh, since the
                    // incomplete load leaves it running.
                    if (swipe != null) {
                        swipe.setRefreshing(false);
                    }
                }, e -> {
                    swipe.setRefreshing(false);
                    LogUtil.i("thr:" + e.getLocalizedMessage());
                    if (e instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, e, this::loadCompleteFirst);
                    }
                    updateSectionVisibility();
                }));
    }

    /**
     * The loading flag is set before the request and cleared on both outcomes; on failure mPage is
     * unchanged, so a retry asks for the same page again.
     */
    private void loadIncompleteMore() {
        isLoadingIncompleteMore = true;
        mDis.add(new MemoApi(this).memoListPage(mPage, 20, "0"
                , getCurrentTabIsRemind()
                , etSearch.getText().toString()).subscribe(
                bean -> {
                    isLoadingIncompleteMore = false;
                    // Appends rather than replaces, and the all-loaded flag uses the cumulative
                    // page count, e.g. page 3 with total 45 gives 60 >= 45.
                    listIng.addAll(bean.getRecords());
                    isIncompleteAll = mPage * 20 >= bean.getTotal();
                    adapterIng.isShowFooter(!isIncompleteAll);
                    adapterIng.setmDate(listIng);
                    mPage++;
                    updateSectionVisibility();
                }, e -> {
                    isLoadingIncompleteMore = false;
                    LogUtil.i("thr:" + e.getLocalizedMessage());
                    if (e instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, e, this::loadIncompleteMore);
                    }
                }));
    }

    /**
     * Same paging scheme as loadIncompleteMore, for the completed list with tPage and
     * isLoadingCompleteMore.
     */
    private void loadCompleteMore() {
        isLoadingCompleteMore = true;
        mDis.add(new MemoApi(this).memoListPage(tPage, 20, "1"
                , getCurrentTabIsRemind()
                , etSearch.getText().toString()).subscribe(
                bean -> {
                    isLoadingCompleteMore = false;
                    listCom.addAll(bean.getRecords());
                    isCompleteAll = tPage * 20 >= bean.getTotal();
                    adapterCom.isShowFooter(!isCompleteAll);
                    adapterCom.setmDate(listCom);
                    tPage++;
                    updateSectionVisibility();
                }, e -> {
                    isLoadingCompleteMore = false;
                    LogUtil.i("thr:" + e.getLocalizedMessage());
                    if (e instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, e, this::loadCompleteMore);
                    }
                }));
    }

    /**
     * Click handler for the cancel button; AntiShake.check returning true drops repeat clicks.
     */
    public void onViewClicked(View view) {
        if (AntiShake.check(view)) {
            return;
        }
        if (view.getId() == R.id.tv_search_cancel) {
            doBack();
        }
    }

    /**
     * Hides the keyboard and finishes after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        doBack();
    }

    private void doBack() {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    /**
     * Clearing mDis disposes any pending list requests before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        mDis.clear();
        super.onDestroy();
    }

    private void reqDelMemo(Memo memo, int position) {
        new MemoApi(this).delMemo(memo).subscribe(
                model -> {
                    adapterIng.remove(position);
                    ToastUtil.showShort(BaseDataHandle.getIns().getMsg());
                    EventBus.getDefault().post(new EventBean(70, memo.getId()));
                }, e -> {
                    LogUtil.i("thr:" + e.getLocalizedMessage());
                    if (e instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, e, () -> {
                            reqDelMemo(memo, position);
                        });
                    }
                });
    }

    private void reqEditMemo(Memo memo, int position) {
        new MemoApi(this).editMemo(memo).subscribe(
                model -> {
                    adapterIng.notifyItemChanged(position);
                    EventBus.getDefault().post(new EventBean(69, model));
                }, e -> {
                    memo.setStatus(status == 0 ? 1 : 0);
                    LogUtil.i("thr:" + e.getLocalizedMessage());
                    if (e instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, e, () -> {
                            reqEditMemo(memo, position);
                        });
                    }
                });
    }

    /**
     * Refreshes the search only for event 69 carrying a Memo payload; other event codes and event
     * 69 without a Memo are ignored here.
     */
    @Override
    public void onEventMainThread(EventBean bean) {
        super.onEventMainThread(bean);
        if (bean.getFrom() == 69) {
            if (bean.getT() != null && bean.getT() instanceof Memo) {
                swipe.autoRefresh();
            }
        }
    }

    /**
     * Reselecting the current tab does nothing, avoiding a needless reload; a new tab restyles the
     * tabs and refreshes with the new filter.
     */
    private void switchTab(int tab) {
        if (currentTab == tab) {
            return;
        }
        currentTab = tab;
        updateTabView();
        swipe.autoRefresh();
    }

    /**
     * The selected tab gets the white rounded background and bold text, the other a transparent
     * background and normal text.
     */
    private void updateTabView() {
        boolean isReminderTab = currentTab == TAB_REMINDER;
        tvTabRemind.setBackgroundResource(isReminderTab ? R.drawable.bg_white_c8 : android.R.color.transparent);
        tvTabMemo.setBackgroundResource(isReminderTab ? android.R.color.transparent : R.drawable.bg_white_c8);
        tvTabRemind.setTypeface(null, isReminderTab ? Typeface.BOLD : Typeface.NORMAL);
        tvTabMemo.setTypeface(null, isReminderTab ? Typeface.NORMAL : Typeface.BOLD);
    }

    /**
     * Returns 1 for the reminder tab and 0 for the memo tab, passed as the list query's filter
     * argument.
     */
    private int getCurrentTabIsRemind() {
        return currentTab == TAB_REMINDER ? 1 : 0;
    }

    /**
     * With both lists empty, recyclerView stays visible so the incomplete adapter's empty view can
     * show, while the headers and the completed list are hidden. Otherwise each section shows only
     * when it has data, and the completed list also respects the collapse flag.
     */
    private void updateSectionVisibility() {
        boolean hasIng = listIng != null && !listIng.isEmpty();
        boolean hasCom = listCom != null && !listCom.isEmpty();
        if (!hasIng && !hasCom) {
            textIng.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            llCom.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.GONE);
            return;
        }
        textIng.setVisibility(hasIng ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(hasIng ? View.VISIBLE : View.GONE);
        llCom.setVisibility(hasCom ? View.VISIBLE : View.GONE);
        if (hasCom) {
            recyclerView2.setVisibility(ifShowCom ? View.VISIBLE : View.GONE);
        } else {
            recyclerView2.setVisibility(View.GONE);
        }
    }
}
