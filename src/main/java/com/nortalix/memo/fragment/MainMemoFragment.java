/*
 * Shows the user's memos in one of two modes chosen by type: a paged flat list filtered through a
 * popup (list1, adapter, swipe1), or a calendar whose selected day anchors a list that pages
 * forward and backward (list2, adapter2, swipe2). Pull-to-refresh, scroll-to-end, calendar
 * selection and filter choices set paging and filter fields, then call loadData, which sends the
 * request for the current mode; refresh appends or prepends the returned page and pushes the list
 * to the matching adapter. Month changes fetch per-day colour marks for the calendar separately.
 * Events arriving in onEventMainThread patch the current list after a memo is edited or deleted
 * elsewhere, and every request subscription is collected in mDis so onDestroy can dispose them
 * together.
 */
package com.nortalix.memo.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.nortalix.common.model.EventBean;
import com.nortalix.jvc.fragment.BaseFragment;
import com.nortalix.jvc.listener.HomeFragmentListener;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.common.util.BadgeUtils;
import com.nortalix.lib_common_ui.SlideRecyclerView;
import com.nortalix.lib_common_ui.group.GroupItemDecoration;
import com.nortalix.lib_common_ui.group.GroupSlideRecyclerView;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.fragment.BackHandlerHelper;
import com.nortalix.lib_base.fragment.FragmentBackHandler;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.language.MultiLanguageUtil;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.memo.R;
import com.nortalix.memo.R2;
import com.nortalix.memo.adapter.MemoAdapter;
import com.nortalix.memo.adapter.MemoGroupAdapter;
import com.nortalix.memo.calendar.custom.CustomMonthView;
import com.nortalix.memo.calendar.custom.CustomWeekView;
import com.nortalix.memo.calendar.custom.NoLunarCustomMonthView;
import com.nortalix.memo.calendar.custom.NoLunarCustomWeekView;
import com.nortalix.memo.http.MemoApi;
import com.nortalix.memo.model.Memo;
import com.nortalix.memo.model.MemoMonth;
import com.nortalix.memo.util.MemoMenu;
import com.nortalix.memo.util.MemoUtil;
import com.nortalix.memo.view.MemoFilterSortPop;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The host must implement HomeFragmentListener, or onAttach throws; views are bound through the
 * BindView annotations before initView wires them up.
 */
public class MainMemoFragment extends BaseFragment implements FragmentBackHandler {
    /**
     * Switched between 0 and 1 in onViewClicked; loadData, refresh, the event handler and the edit
     * and delete callbacks all read it to decide whether list1/adapter or list2/adapter2 is
     * touched.
     */
    int type;//0 list, 1 calendar
    /**
     * Holds a memo's status from just before a tap toggled it, so reqEditMemo's error path can put
     * that value back.
     */
    int status;

    @BindView(R2.id.cl_calendar)
    ConstraintLayout clCalendar;
    @BindView(R2.id.recyclerView)
    SlideRecyclerView recyclerView;
    @BindView(R2.id.recyclerView2)
    GroupSlideRecyclerView recyclerView2;
    @BindView(R2.id.swipe1)
    AutoSwipeRefreshView swipe1;
    @BindView(R2.id.swipe2)
    AutoSwipeRefreshView swipe2;

    @BindView(R2.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R2.id.calendarLayout)
    CalendarLayout mCalendarLayout;

    @BindView(R2.id.tv_title_)
    TextView tvTitleFilter;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.iv_down)
    ImageView ivDown;
    @BindView(R2.id.right_two_icon)
    ImageView iv2Create;
    @BindView(R2.id.tv_title_left)
    ImageView tv2Show;
    @BindView(R2.id.bg)
    View bg;

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.ll_left)
    LinearLayout llLeft;

    /**
     * Currently selected year, month and day in the calendar; setYearMonth turns them into
     * yearMonth and yearMonthDay, which the month-mark and day-list requests send.
     */
    int mYear;
    int mMonth;
    int mDay;
    String yearMonth;
    String yearMonthDay;

    /**
     * Today's date as reported by the calendar view, read once in initCalendarView and used there
     * as the first selection.
     */
    int mCurYear;
    int mCurMonth;
    int mCurDay;

    /**
     * list1 backs adapter in list mode and list2 backs adapter2 in calendar mode; click listeners
     * use the clicked position directly as an index into these lists.
     */
    List<Memo> list1 = new ArrayList<>();
    List<Memo> list2 = new ArrayList<>();

    /**
     * mPage is the next list-mode page; mPageUp and mPageDown are separate next-page counters for
     * loading days before and after the selected day. Each is incremented in refresh after a
     * successful page and reset to 1 by initData1 or initData2.
     */
    int mPage = 1;
    int mPageUp = 1;
    int mPageDown = 1;
    /**
     * Page sizes: 20 rows per list-mode page, 10 per calendar-mode page.
     */
    int pageSize = 20;
    int pageSize2 = 10;
    /**
     * Each flag is set when pages loaded so far cover the server total, e.g. page 2 of size 20
     * against a total of 35 gives 40 >= 35, so no further page is requested on scroll.
     */
    boolean isLoadAll;//点击1是否已加载完全
    boolean isLoadAllUp;//点击2向上是否已加载完全
    boolean isLoadAllDown;//点击2向下是否已加载完全
    MemoAdapter adapter;
    MemoGroupAdapter adapter2;

    /**
     * All request subscriptions are added here and cleared in onDestroy, so responses arriving
     * later do not reach views of a destroyed fragment.
     */
    CompositeDisposable mDis = new CompositeDisposable();

    private static final String TAG = "Calendar";
    /**
     * Host activity callback, assigned in onAttach and set to null in onDetach; onBackPressed
     * checks it for null.
     */
    private HomeFragmentListener mListener;

    //1: load from the selected day onwards, 0: load the days before it
    int queryDirection = 1;
    /**
     * Sizes of adapter2 (titles plus items) before and after refreshList2 sets new data; their
     * difference is the scroll target after earlier days are prepended.
     */
    int oldListCount;
    int newListCount;

    private MemoFilterSortPop memoFilterSortPop;
    /**
     * Arrow images for the filter toggle, pointing down while the popup is closed and up while it
     * is open; isUp records the same state.
     */
    Drawable dDown;
    Drawable dUp;
    boolean isUp;

    /**
     * Selected filter type, starting at 1; the popup receives it as the zero-based index mFilter -
     * 1. The three flag fields below are sent to the server only when mFilter matches their
     * filter, so leftover values from an earlier choice are ignored.
     */
    int mFilter = 1;
    int mFilterIsRemind;
    int mFilterStatus;
    int mFilterIsExpired;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static MainMemoFragment newInstance() {
        LogUtil.i("===memo===newinstance===");
        MainMemoFragment fragment = new MainMemoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_memo;
    }

    /**
     * Left empty; the status bar is configured in initView instead.
     */
    @Override
    public void initImmersionBar() { }

    @Override
    public void initToolBar() { }

    /**
     * Clears the launcher badge each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        BadgeUtils.badgerRemoveAll(getActivity());
        LogUtil.i("====MainMemoFragment===onresume==");
    }

    /**
     * Event 69 with a Memo payload replaces entries with the same id in the current mode's list;
     * without a payload it reloads the list or scrolls the calendar to today. Event 70 removes the
     * memo whose id is in getA. The list of the mode not showing is left as it is.
     */
    @Override
    public void onEventMainThread(EventBean bean) {
        super.onEventMainThread(bean);
        if (bean.getFrom() == 69) {
            if (bean.getT() != null && bean.getT() instanceof Memo) {
                LogUtil.i("memo_从详情返回");
                Memo memo = (Memo) bean.getT();
                if (type == 0) {
                    // The loop does not stop at the first match, so every entry with that id is
                    // replaced and redrawn.
                    for (int i = 0; i < list1.size(); i++) {
                        if (list1.get(i).getId() == memo.getId()) {
                            list1.set(i, memo);
                            adapter.notifyItemChanged(i);
                        }
                    }
                } else {
                    for (int i = 0; i < list2.size(); i++) {
                        if (list2.get(i).getId() == memo.getId()) {
                            list2.set(i, memo);
                            // Grouped calendar data is rebuilt by handing the whole list2 to
                            // adapter2 again instead of notifying one row.
                            refreshList2(0);
                        }
                    }
                }
            } else {
                if (type == 0) {
                    swipe1.autoRefresh();
                } else {
                    mCalendarView.scrollToCurrent(true);
                }
            }
        } else if (bean.getFrom() == 70) {
            //删除
            int memoId = bean.getA();
            // Stops after the first entry with this id is removed.
            if (type == 0) {
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).getId() == memoId) {
                        adapter.remove(i);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < list2.size(); i++) {
                    if (list2.get(i).getId() == memoId) {
                        list2.remove(i);
                        refreshList2(0);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is checked first so a host that lacks the interface fails here with a clear
        // message rather than later on a null listener.
        if (context instanceof HomeFragmentListener) {
            mListener = (HomeFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement HomeFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Tells the host to exit, then lets BackHandlerHelper decide the return value from the
     * fragment's children.
     */
    @Override
    public boolean onBackPressed() {
        if (mListener != null) {
            mListener.exit();
        }
        return BackHandlerHelper.handleBackPress(this);
    }

    /**
     * Order matters: both adapters must exist before initCalendarView and click2Show, since the
     * calendar listeners and the first refresh that click2Show triggers use adapter and adapter2.
     * click2Show runs last to apply the initial type 0 layout.
     */
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true, 0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();

        // Bounds are set to each drawable's minimum size so it draws at its natural dimensions.
        dDown = getResources().getDrawable(R.mipmap.down);
        dDown.setBounds(0, 0, dDown.getMinimumWidth(), dDown.getMinimumHeight());
        dUp = getResources().getDrawable(R.mipmap.up);
        dUp.setBounds(0, 0, dUp.getMinimumWidth(), dUp.getMinimumHeight());
        tvTitleFilter.setText(getResources().getString(R.string.memo_filter_all));

        initAdapter();
        initAdapter2();
        initFilterSortPop();
        initCalendarView();
        click2Show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDis.clear();
        LogUtil.i("请求已取消");
    }

    /**
     * Wires the calendar's listeners, picks month and week views by app language, and makes today
     * the selected date. Day selection reloads the day list from the selected day forward; a month
     * change updates the title and reloads the coloured day marks. The range-select callbacks only
     * log.
     */
    private void initCalendarView() {
        mCalendarLayout.showCalendarView();

        mCalendarView.setOnViewChangeListener(new CalendarView.OnViewChangeListener() {
            @Override
            public void onViewChange(boolean isMonthView) {
                LogUtil.i(TAG, "onViewChange:" + isMonthView);
                // Pull-to-refresh for the day list is only allowed while the month view shows, not
                // in the collapsed week view.
                swipe2.setEnabled(isMonthView);
            }
        });
        //设置日期选择事件
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                LogUtil.i(TAG, "Calendar_onCalendarOutOfRange:" + calendar.toString());
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                LogUtil.i(TAG, "Calendar_onCalendarSelect:" + calendar.toString() + ";isClick:" + isClick);
                mYear = calendar.getYear();
                mMonth = calendar.getMonth();
                mDay = calendar.getDay();
                // setYearMonth runs before loading because reqMemoList sends yearMonthDay, which
                // must already hold the new day.
                setYearMonth();

                //加载当日
                queryDirection = 1;
                // Clears list2 and both page counters so paging restarts around the newly selected
                // day.
                initData2();
                loadData();
            }
        });
        //年份变化监听
        mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                LogUtil.i(TAG, "Calendar_onYearChange:" + year);
                tvTitle.setText(String.valueOf(year));
            }
        });
        //月份变化监听
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                LogUtil.i(TAG, "Calendar_onMonthChange:" + year + "-" + month);
                // mDay is left as it was; only year and month change here, and the title then
                // shows the new month.
                mYear = year;
                mMonth = month;
                setYearMonth();
                reqMemoListByMonth();
            }
        });
        mCalendarView.setOnWeekChangeListener(new CalendarView.OnWeekChangeListener() {
            @Override
            public void onWeekChange(List<Calendar> weekCalendars) {
                for (Calendar calendar : weekCalendars) {
                    LogUtil.i(TAG, "Calendar_onWeekChange:" + calendar.toString());
                }
            }
        });
        mCalendarView.setOnYearViewChangeListener(new CalendarView.OnYearViewChangeListener() {
            @Override
            public void onYearViewChange(boolean isClose) {
                LogUtil.i(TAG, "Calendar_onYearViewChange:" + isClose);
                // The day list can be pulled to refresh only while the year picker is closed.
                swipe2.setEnabled(isClose);
            }
        });
        //设置日期范围选择事件
        mCalendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(Calendar calendar) {
                LogUtil.i(TAG, "Calendar_onCalendarSelectOutOfRange:" + calendar.toString());
            }

            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
                LogUtil.i(TAG, "Calendar_onSelectOutOfRange:" + calendar.toString() + ";" + isOutOfMinRange);
            }

            @Override
            public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
                LogUtil.i(TAG, "Calendar_onCalendarRangeSelect:" + calendar.toString() + ";" + isEnd);
            }
        });

        // Views with lunar dates are used when the app language is Chinese; other languages get
        // the views without them.
        if (MultiLanguageUtil.getInstance().getLanguageLocale().getLanguage().equalsIgnoreCase(Locale.CHINESE.getLanguage())) {
            mCalendarView.setMonthView(CustomMonthView.class);
            mCalendarView.setWeekView(CustomWeekView.class);
        } else {
            mCalendarView.setMonthView(NoLunarCustomMonthView.class);
            mCalendarView.setWeekView(NoLunarCustomWeekView.class);
        }

        mCurYear = mCalendarView.getCurYear();
        mCurMonth = mCalendarView.getCurMonth();
        mCurDay = mCalendarView.getCurDay();
        mYear = mCurYear;
        mMonth = mCurMonth;
        mDay = mCurDay;
        setYearMonth();
    }

    /**
     * Zero-pads month and day to two digits, e.g. month 5 and day 7 give yearMonth ending in "-05"
     * and yearMonthDay ending in "-05-07", and shows yearMonth as the title.
     */
    public void setYearMonth() {
        yearMonth = mYear + "-" + (mMonth < 10 ? "0" + mMonth : mMonth);
        yearMonthDay = yearMonth + "-" + (mDay < 10 ? "0" + mDay : mDay);
        tvTitle.setText(yearMonth);
    }

    /**
     * Builds one marked Calendar per day that has memos, coloured by the first memo of that day,
     * and replaces the calendar's marks with this map. The year and month come from mYear and
     * mMonth at the time the response is handled, not from the date string.
     */
    private void refreshCalendarData(List<MemoMonth> memoMonths) {
        Map<String, Calendar> map = new HashMap<>();
        for (MemoMonth month : memoMonths) {
            // The day is read from position 8 onward, which for a yyyy-MM-dd value is the
            // two-digit day, e.g. "07" parses to 7.
            int day = Integer.parseInt(month.getDate().substring(8));
            int color = MemoUtil.getColor(month.getMemoEntities().get(0).getColour());
            // The key is the toString of a Calendar with the same year, month, day and colour as
            // the value, built by a second call.
            map.put(
                    getSchemeCalendar(mYear, mMonth, day, activity.getResources().getColor(color), "").toString(),
                    getSchemeCalendar(mYear, mMonth, day, activity.getResources().getColor(color), "")
            );
        }
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Returns a calendar cell for the given date carrying the colour, the text and one empty
     * Scheme entry.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    /**
     * Sets up the calendar-mode list: a pull-down loads days before the selected one, and stopping
     * the scroll at the last row loads days after it. Taps toggle completion, delete after a
     * confirmation, close an open swipe menu, or open the edit screen.
     */
    private void initAdapter2() {
        swipe2.setColorSchemeResources(R.color.autoswiperefresh_color_1,
                R.color.autoswiperefresh_color_2,
                R.color.autoswiperefresh_color_3,
                R.color.autoswiperefresh_color_4);
        swipe2.setEnabled(true);
        swipe2.setOnRefreshListener(() -> {
            LogUtil.i("onRefreshListener2");
            // Pull-down in the calendar view loads the days before the selected one.
            // queryDirection stays 0 until a day is selected again or later days are loaded.
            queryDirection = 0;
            loadData();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView2.setLayoutManager(linearLayoutManager);
        recyclerView2.addItemDecoration(new GroupItemDecoration());
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //为RecyclerView添加滚动监听
            private int lastVisibleItem;
            private int firstVisibleItem;
            private int firstVisibleItem_;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The last row is visible when its position plus one equals the item count,
                    // e.g. 10 items with last visible position 9; nothing is requested once
                    // isLoadAllDown is set.
                    if (lastVisibleItem + 1 == adapter2.getItemCount() && !isLoadAllDown) {
                        LogUtil.i("loading more data");
                        // Switches back to forward loading so the next page is appended and
                        // mPageDown is used.
                        queryDirection = 1;
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //计算最后一个可见的item位置
                firstVisibleItem_ = linearLayoutManager
                        .findFirstVisibleItemPosition();
                // Updated on every scroll so the idle check above compares against the latest last
                // visible position.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                LogUtil.i("firstVisibleItem:" + firstVisibleItem+";"+firstVisibleItem_);
                LogUtil.i("lastVisibleItem:" + lastVisibleItem);
            }
        });

        adapter2 = new MemoGroupAdapter(activity);
        adapter2.setOnItemClickListener((view, pos) -> {
            if (view.getId() == R.id.iv_select) {
                // Status 2 cannot be toggled; otherwise 0 and 1 swap right away and the old value,
                // kept in status, is restored if the request fails.
                if ((status = list2.get(pos).getStatus()) != 2) {
                    list2.get(pos).setStatus(status == 0 ? 1 : 0);
                    reqEditMemo(list2.get(pos), pos);
                }
            } else if (view.getId() == R.id.tv_del) {
                // The first callback does nothing; the second runs reqDelMemo with the clicked
                // memo and its position.
                DialogUtils.showMsg(activity, R.string.reminder,
                        R.string.memo_list_delete_notic_content,
                        (context, builder, dialog, which, position, text) -> {},
                        (context, builder, dialog, which, position, text) -> {
                            reqDelMemo(list2.get(pos), pos);
                        },
                        true,
                        true,
                        R.string.memo_list_delete_notic_cancel,
                        R.string.memo_list_delete_notic_sure
                );
            } else {
                // With a swipe menu open, a tap only closes it instead of opening the memo.
                if (recyclerView2.isChildViewVisible()) {
                    recyclerView2.closeMenu();
                } else {
                    // Rapid repeat taps are ignored so the edit screen is not opened twice.
                    if(AntiShake.check(adapter)) {// 防抖
                         return;
                     }
                    Bundle bundle = new Bundle();
                    // The edit screen receives the memo serialized under the key "memo".
                    bundle.putSerializable("memo", list2.get(pos));
                    ARouterUtils.startWithActivity(activity,"/memo/MemoEditActivity",bundle);
                }
            }
        });
        // Tapping the empty-state view moves the calendar back to today.
        adapter2.setOnNullViewItemClickListener((view, pos) -> mCalendarView.scrollToCurrent(true));
        recyclerView2.setAdapter(adapter2);
    }

    /**
     * Sets up list mode: pull-to-refresh restarts from page 1 with the current filter, and
     * stopping the scroll at the footer row loads the next page until isLoadAll is set. Item taps
     * behave as in calendar mode but act on list1.
     */
    private void initAdapter() {
        swipe1.setColorSchemeResources(R.color.autoswiperefresh_color_1,
                R.color.autoswiperefresh_color_2,
                R.color.autoswiperefresh_color_3,
                R.color.autoswiperefresh_color_4);
        swipe1.setEnabled(true);
        swipe1.setOnRefreshListener(() -> {
            LogUtil.i("onRefreshListener");
            // Reset comes first so the request asks for page 1 and the response replaces rather
            // than extends the list.
            initData1();
            loadData();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //为RecyclerView添加滚动监听
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // More is loaded only when the footer is the last visible row and not
                    // everything has been loaded.
                    if (lastVisibleItem + 1 == adapter.getItemCount() && adapter.isShowFooter() && !isLoadAll) {
                        LogUtil.i("loading more data");
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //计算最后一个可见的item位置
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        adapter = new MemoAdapter(activity, R.layout.item_memo);
        adapter.setOnItemClickListener((view, pos) -> {
            if (view.getId() == R.id.iv_select) {
                // Same toggle as in calendar mode: status 2 is locked, 0 and 1 swap, and status
                // keeps the old value for rollback.
                if ((status = list1.get(pos).getStatus()) != 2) {
                    list1.get(pos).setStatus(status == 0 ? 1 : 0);
                    reqEditMemo(list1.get(pos), pos);
                }
            } else if (view.getId() == R.id.tv_del) {
                DialogUtils.showMsg(activity, R.string.reminder,
                        R.string.memo_list_delete_notic_content,
                        (context, builder, dialog, which, position, text) -> {},
                        (context, builder, dialog, which, position, text) -> {
                            reqDelMemo(list1.get(pos), pos);
                        },
                        true,
                        true,
                        R.string.memo_list_delete_notic_cancel,
                        R.string.memo_list_delete_notic_sure
                );
            } else {
                if (recyclerView.isChildViewVisible()) {
                    recyclerView.closeMenu();
                } else {
                    if(AntiShake.check(adapter)) {// 防抖
                         return;
                     }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("memo", list1.get(pos));
                    ARouterUtils.startWithActivity(activity,"/memo/MemoEditActivity",bundle);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Tapping the empty-state view starts a refresh of the list.
        adapter.setOnNullViewItemClickListener((v, pos) -> {
            LogUtil.i("onNullViewItemClick");
            swipe1.autoRefresh();
        });
    }

    /**
     * Empties list1 and hands it to the adapter so the old rows disappear before page 1 arrives.
     */
    private void initData1() {
        mPage = 1;
        isLoadAll = false;
        list1.clear();
        adapter.setmDate(list1);
    }

    /**
     * Resets both directions' page counters and end flags and clears list2, so paging starts again
     * around the selected day.
     */
    private void initData2() {
        mPageUp = 1;
        mPageDown = 1;
        isLoadAllUp = false;
        isLoadAllDown = false;
        list2.clear();
        adapter2.setmDate(list2);
    }

    /**
     * Loads the next page for whichever mode is showing.
     */
    private void loadData() {
        if (type == 0) reqAllMemoList();
        else reqMemoList();
    }

    /**
     * Requests page mPage of the flat list. The reminder flag is sent only for the REMINDER and
     * NO_REMINDER filters, the status only for COMPLETED and the expired flag only for EXPIRED;
     * the others go as null.
     */
    private void reqAllMemoList() {
        mDis.add(new MemoApi(activity)
                .allMemoList(mPage, pageSize, "",
                        mFilter == MemoMenu.MEMO_FILTER.REMINDER.type
                                || mFilter == MemoMenu.MEMO_FILTER.NO_REMINDER.type
                                ? String.valueOf(mFilterIsRemind)
                                : null,
                        ((mFilter == MemoMenu.MEMO_FILTER.COMPLETED.type)
                                ? String.valueOf(mFilterStatus)
                                : null),
                        mFilter == MemoMenu.MEMO_FILTER.EXPIRED.type
                                ? String.valueOf(mFilterIsExpired)
                                : null)
                .subscribe(pageResult -> {
                    // mPage still holds the page just requested, since refresh increments it
                    // afterwards, e.g. page 2, size 20, total 40 gives 40 >= 40 and marks the list
                    // complete.
                    isLoadAll = (mPage * pageSize >= pageResult.getTotal());
                    refresh(pageResult.getRecords());
                }, throwable -> {
                    // The spinner is stopped first so a failed load does not leave it running;
                    // Fault errors go to the code check, and others show a message with loadData
                    // as the retry.
                    swipe1.setRefreshing(false);
                    LogUtil.i("thr:" + throwable.getLocalizedMessage());
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(activity);
                    } else {
                        AppUtils.show(activity, throwable, this::loadData);
                    }
                }));
    }

    /**
     * Requests a page of memos around yearMonthDay, using mPageDown for forward loading
     * (queryDirection 1) and mPageUp for earlier days (queryDirection 0).
     */
    private void reqMemoList() {
        mDis.add(new MemoApi(activity)
                .memoList(
                        queryDirection == 1 ? mPageDown : mPageUp,
                        pageSize2,
                        yearMonthDay,
                        queryDirection
                )
                .subscribe(pageResult -> {
                    // Only the end flag for the direction just loaded is updated; the other
                    // direction keeps its own state.
                    if (queryDirection == 1) {
                        isLoadAllDown = mPageDown * pageSize2 >= pageResult.getTotal();
                    } else {
                        isLoadAllUp = mPageUp * pageSize2 >= pageResult.getTotal();
                    }
                    LogUtil.i(String.format("isLoadAllDown:%s;isLoadAllUp:%s", isLoadAllDown, isLoadAllUp));
                    refresh(pageResult.getRecords());
                }, throwable -> {
                    swipe2.setRefreshing(false);
                    LogUtil.i("thr:" + throwable.getLocalizedMessage());
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(activity);
                    } else {
                        AppUtils.show(activity, throwable, this::loadData);
                    }
                }));
    }

    /**
     * Fetches the per-day memo summary for yearMonth and passes it to refreshCalendarData;
     * non-Fault errors offer this same request as the retry.
     */
    private void reqMemoListByMonth() {
        mDis.add(new MemoApi(activity)
                .memoMonthList(yearMonth)
                .subscribe(list -> refreshCalendarData(list)
                , throwable -> {
                    LogUtil.i("thr:" + throwable.getLocalizedMessage());
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(activity);
                    } else {
                        AppUtils.show(activity, throwable, this::reqMemoListByMonth);
                    }
                }));
    }

    /**
     * Merges a returned page into the current mode's list. In list mode the footer shows unless
     * everything is loaded and this page had rows, an empty page turns on the empty view, and
     * mPage always advances. In calendar mode forward pages are appended and earlier pages
     * prepended, each advancing its own counter.
     */
    private void refresh(List<Memo> list) {
        if (type == 0) {
            adapter.isShowFooter(true);
            list1.addAll(list);
            if (isLoadAll && list.size() > 0) {
                adapter.isShowFooter(false);
            }
            if (list.size() == 0) adapter.isShowNull(true);
            adapter.setmDate(list1);
            mPage++;
            if (swipe1 != null) swipe1.setRefreshing(false);
        } else {
            //向下刷新
            if (queryDirection == 1) {
                list2.addAll(list);
                mPageDown++;
            } else {//向上刷新
                // Earlier days are inserted at index 0 so the list stays in date order above the
                // rows already shown.
                list2.addAll(0, list);
                mPageUp++;
            }
            refreshList2(list.size());
        }
    }

    /**
     * Pushes list2 to adapter2 and stops the spinner. After loading earlier days it scrolls by the
     * growth in titles plus items so the row that was on top stays in view, e.g. 12 before and 25
     * after scrolls to position 13.
     */
    private void refreshList2(int listSize) {
        oldListCount = adapter2.getTitlesSize() + adapter2.getItemCount();
        adapter2.setmDate(list2);
        if (swipe2 != null) swipe2.setRefreshing(false);
        recyclerView2.notifyDataSetChanged();
        newListCount = adapter2.getTitlesSize() + adapter2.getItemCount();
        LogUtil.i(String.format("新加载数据:%s_列表总数据：%s_oldListCount:%s_newListCount:%s,recycle:%s",
                listSize, list2.size(), oldListCount, newListCount, adapter2.getItemCount()));
        if (newListCount > 0 && queryDirection == 0)
            recyclerView2.scrollToPosition(newListCount - oldListCount);
    }

    /**
     * Handles toolbar and create-button taps, ignoring rapid repeats: the filter title or arrow
     * opens the filter popup over a dimmed background, the left icon toggles the mode, the title
     * opens the year picker, the arrows move one month and the other icons open search or memo
     * creation.
     */
    @OnClick({R2.id.tv_title_, R2.id.iv_down, R2.id.tv_title_left,
            R2.id.tv_title, R2.id.iv_left, R2.id.iv_right, R2.id.right_two_icon,
            R2.id.iv_memo})
    public void onViewClicked(View view) {
        if (AntiShake.check(view)) {
            // 防抖
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_title_ || id == R.id.iv_down) {
            isUp = true;
            ivDown.setImageDrawable(dUp);
            memoFilterSortPop.onShow(tvTitleFilter);
            bg.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_title_left) {
            // Flips between list (0) and calendar (1), then click2Show relayouts and reloads for
            // the new mode.
            type = type == 0 ? 1 : 0;
            LogUtil.i("--left clicked--" + type);
            click2Show();
        } else if (id == R.id.tv_title) {
            click2SelectYear();
        } else if (id == R.id.iv_left) {
            click2ShowLastMonth();
        } else if (id == R.id.iv_right) {
            click2ShowNextMonth();
        } else if (id == R.id.right_two_icon) {
            ARouterUtils.startWithActivity(activity, "/memo/MemoSearchActivity");
        } else if (id == R.id.iv_memo) {
            click2CreateMemo();
        }
    }

    /**
     * Creates the filter popup. A selection resets the arrow, stores the filter type and its one
     * flag, updates the title, highlights index mFilter - 1, dismisses the popup and refreshes the
     * list; the dismiss callback resets the arrow and hides the dim background.
     */
    private void initFilterSortPop() {
        memoFilterSortPop = new MemoFilterSortPop(view -> {
            isUp = false;
            ivDown.setImageDrawable(dDown);
            if (view.getId() == R.id.rl_filter_all) {
                // All sets no flag, and reqAllMemoList then sends all three filter parameters as
                // null.
                mFilter = MemoMenu.MEMO_FILTER.All.type;
                tvTitleFilter.setText(getResources().getString(MemoMenu.MEMO_FILTER.All.name));
            } else if (view.getId() == R.id.rl_filter_reminder) {
                mFilter = MemoMenu.MEMO_FILTER.REMINDER.type;
                tvTitleFilter.setText(getResources().getString(MemoMenu.MEMO_FILTER.REMINDER.name));
                mFilterIsRemind = 1;
            } else if (view.getId() == R.id.rl_filter_no_reminder) {
                mFilter = MemoMenu.MEMO_FILTER.NO_REMINDER.type;
                tvTitleFilter.setText(getResources().getString(MemoMenu.MEMO_FILTER.NO_REMINDER.name));
                mFilterIsRemind = 0;
            } else if (view.getId() == R.id.rl_filter_completed) {
                mFilter = MemoMenu.MEMO_FILTER.COMPLETED.type;
                tvTitleFilter.setText(getResources().getString(MemoMenu.MEMO_FILTER.COMPLETED.name));
                mFilterStatus = 1;
            } else if (view.getId() == R.id.rl_filter_expired) {
                mFilter = MemoMenu.MEMO_FILTER.EXPIRED.type;
                tvTitleFilter.setText(getResources().getString(MemoMenu.MEMO_FILTER.EXPIRED.name));
                mFilterIsExpired = 1;
            }
            memoFilterSortPop.refreshColorFilter(mFilter - 1);
            memoFilterSortPop.onDismiss();
            swipe1.autoRefresh();
        }, () -> {
            isUp = false;
            ivDown.setImageDrawable(dDown);
            bg.setVisibility(View.GONE);
        },
                activity,
                activity,
                mFilter - 1);
    }

    /**
     * Applies the current mode to the toolbar colour, the toggle icon and which views are visible.
     * List mode refreshes the list and closes an open year picker; calendar mode loads the month
     * marks and scrolls to today.
     */
    private void click2Show() {
        toolbar.setBackgroundColor(getResources().getColor(type == 0 ? R.color.white : R.color.home_bgcolor));
        tv2Show.setImageResource(type == 1 ? R.mipmap.memo_list_type_1 : R.mipmap.memo_list_type_2);
        LayoutUtil.viewsGone(type == 0 ? View.GONE : View.VISIBLE, ivLeft, ivRight, tvTitle, mCalendarView, clCalendar);
        LayoutUtil.viewsGone(type == 0 ? View.VISIBLE : View.GONE, tvTitleFilter, ivDown, swipe1);
        if (type == 0) {
            swipe1.autoRefresh();
            if (mCalendarView.isYearSelectLayoutVisible()) {
                mCalendarView.closeYearSelectLayout();
            }
        } else {
            reqMemoListByMonth();
            mCalendarView.scrollToCurrent(true);
        }
    }

    /**
     * The first tap on a collapsed calendar only expands it; the year picker opens on a later tap,
     * starting at mYear.
     */
    private void click2SelectYear() {
        if (!mCalendarLayout.isExpand()) {
            mCalendarLayout.expand();
            return;
        }
        mCalendarView.showYearSelectLayout(mYear);
    }

    private void click2ShowLastMonth() {
        mCalendarView.scrollToPre(true);
    }

    private void click2ShowNextMonth() {
        mCalendarView.scrollToNext(true);
    }

    private void click2CreateMemo() {
        ARouterUtils.startWithActivity(activity,"/memo/MemoCreateActivity");
    }

    /**
     * Clears the launcher badge whenever the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            BadgeUtils.badgerRemoveAll(getActivity());
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Deletes the memo on the server and, on success, removes position pos from the current mode's
     * list and shows the server's message. Non-Fault errors offer the same delete as the retry.
     */
    private void reqDelMemo(Memo memo, int pos) {
        mDis.add(new MemoApi(activity)
                .delMemo(memo).subscribe(model -> {
                    if (type == 0) adapter.remove(pos);
                    else {
                        list2.remove(pos);
                        refreshList2(0);
                    }
                    ToastUtil.showTextToast(activity,BaseDataHandle.getIns().getMsg());
                },
                throwable -> {
                    LogUtil.i("thr:" + throwable.getLocalizedMessage());
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(activity);
                    } else {
                        AppUtils.show(activity, throwable, () -> reqDelMemo(memo, pos));
                    }
                }));
    }

    /**
     * Sends the memo, whose status was already toggled by the tap. On success the row is redrawn;
     * on failure the list entry gets back the value saved in status.
     */
    private void reqEditMemo(Memo memo, int pos) {
        mDis.add(new MemoApi(activity)
                .editMemo(memo).subscribe(model -> {
                    if (type == 0) adapter.notifyItemChanged(pos);
                    else adapter2.notifyItemChanged(pos);
                },
                throwable -> {
                    if (type == 0) list1.get(pos).setStatus(status);
                    else list2.get(pos).setStatus(status);
                    LogUtil.i("thr:" + throwable.getLocalizedMessage());
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(activity);
                    } else {
                        // The retry flips the rolled-back status again before resending, e.g. 0
                        // toggled to 1 fails and is restored to 0, and the retry sets 1 and sends
                        // it.
                        AppUtils.show(activity, throwable, () -> {
                            memo.setStatus(memo.getStatus() == 0 ? 1 : 0);
                            reqEditMemo(memo, pos);
                        });
                    }
                }));
    }
}
