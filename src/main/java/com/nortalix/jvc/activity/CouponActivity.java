/*
 * Shows a paged list of coupon usage records for one month, optionally filtered to a child
 * account, under a header with the point total. initView reads the identity from SPUtil and the
 * uid, point, titleName and childAccountName extras, then shows the passed point or fetches it
 * with getCompanyInfo. A pull refresh resets paging with initData and calls loadData, and
 * scrolling to the footer calls loadData again until isLoadAll is set; refresh appends each page
 * and advances mPage. Choosing a month in the date popup or an account in ChildAccountListActivity
 * changes dateStr or uid and calls autoRefresh, which reruns the same reset-then-load path.
 * Requests are held in mDis, which onDestroy clears.
 */
package com.nortalix.jvc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.common.model.CouponUsageRecord;
import com.nortalix.common.model.Identity;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.CouponAdapter;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.view.NumberRunningTextView;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CouponActivity extends BaseSwipebackActivity {
    @BindView(R.id.title_view)
    HeadTitleLinearView titleView;
    @BindView(R.id.tv_coupon_num)
    NumberRunningTextView tvCouponNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_coupon_detail)
    TextView tvCouponDetail;
    @BindView(R.id.swipe)
    AutoSwipeRefreshView swipe;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    CouponAdapter adapter;
    /**
     * Records from every page loaded so far; initData empties it, refresh appends to it, and the
     * whole list is handed to the adapter each time.
     */
    List<CouponUsageRecord> list = new ArrayList<>();
    /**
     * Next page number to request: 1 after initData, and incremented by refresh only after a page
     * arrives.
     */
    int mPage;
    /**
     * Set once mPage * 10 reaches the server total; while set, scrolling to the bottom starts no
     * further load.
     */
    boolean isLoadAll;

    Bundle bundle;
    /**
     * Account filter sent to getConsumtionList; it is empty when the extra is absent or when the
     * child picker returns no data.
     */
    String uid = "";
    /**
     * "1" selects the personal detail text; "2" shows the child-account selector tvAll.
     */
    String identitySp = "1";
    /**
     * Point total shown in the header; refreshNum parses it as an int.
     */
    String mPoint = "";
    long mStorage;
    String titleName;
    CompositeDisposable mDis = new CompositeDisposable();
    /**
     * Handle of the latest list request, kept so the next loadData can remove it from mDis before
     * adding its own.
     */
    Disposable mLoadDis;
    UserInfo userInfo;
    String childAccountName;

    TimePickerPopup popup;
    int mYear;
    int mMonth;
    String yearSel; // 所选的年
    String monthSel; // 所选的月
    String dateStr; // 所选日期：暂时只有年月

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false,0.1f)
                .navigationBarColor(R.color.colorPrimary)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {
        super.initView();
        // The user id read here is used by both requests, so requests must not start before this
        // line.
        userInfo = new SQLiteDataBaseManager(this).getUserInfo();
        identitySp = (String) SPUtil.get("identity","1");
        tvCouponDetail.setText(identitySp.equals("1") ? R.string.coupon_list_personal : R.string.coupon_list_company);
        // 获取传值
        bundle = getIntent().getExtras();
        // uid and point default to an empty string when absent, while titleName and
        // childAccountName may be null.
        uid = bundle.getString("uid","");
        mPoint = bundle.getString("point","");
        titleName = bundle.getString("titleName");
        childAccountName = bundle.getString("childAccountName");

        // The account selector appears only for identity "2", and its label falls back to the
        // "all" string when no child account name was passed.
        tvAll.setVisibility(identitySp.equals("2") ? View.VISIBLE : View.GONE);
        tvAll.setText(BaseStringUtil.isStringEmpty(childAccountName)? getResources().getString(R.string.coupon_list_all): childAccountName);

        titleView.setTitle(titleName);
        // With no point passed, getCompanyInfo supplies it and also caches point and storage;
        // otherwise the passed value is shown directly.
        if (BaseStringUtil.isStringEmpty(mPoint)){
            reqGetCompanyInfo();
        }else{
            refreshNum();
        }

        swipe.setColorSchemeResources(R.color.autoswiperefresh_color_1,R.color.autoswiperefresh_color_2,R.color.autoswiperefresh_color_3,R.color.autoswiperefresh_color_4);
        swipe.setEnabled(true);
        // A refresh clears the list and goes back to page 1 before loading, so new results are not
        // appended after stale pages.
        swipe.setOnRefreshListener(() -> {
            initData();
            loadData();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new SimpleDividerItemDecoration(context,30,10, R.color.home_bgcolor));
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped, the last visible position is the
                // adapter's final item and the footer is showing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && adapter.isShowFooter()) {
                    if (!isLoadAll){
                        LogUtil.i("loading more data");
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll so that the idle check above sees the final position.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        adapter = new CouponAdapter(this, R.layout.item_coupon_databinding);
        recyclerview.setAdapter(adapter);
        // Tapping the empty-state view retries from the first page.
        adapter.setOnNullViewItemClickListener((v, data) -> {
            swipe.autoRefresh();
        });
        // 初始化
        swipe.autoRefresh();
        // 初始化日期选择器
        initDatePicker();
    }
    @OnClick({R.id.tv_date, R.id.tv_all})
    public void onViewClicked(View view) {
        // A true result from AntiShake means this is a repeated tap, so it is dropped.
        if (AntiShake.check(this)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_date:
                showDatePopup();
                break;
            case R.id.tv_all:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelect",true);
                // Request code 9 links this launch to onActivityResult; isSelect is passed to the
                // list screen as true.
                BaseAppUtils.startActivityForResult(this,ChildAccountListActivity.class,bundle,9);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both codes are 9. Null data resets the filter to all accounts with uid
        // "", otherwise the label uses the nickname or falls back to usernickname and uid becomes
        // the chosen user id; either way the list reloads.
        if (requestCode == 9 && resultCode == 9) {
            if (data == null) {
                tvAll.setText(R.string.coupon_list_all);
                uid = "";
            }else {
                Identity identity = (Identity) data.getSerializableExtra("identity");
                tvAll.setText(BaseStringUtil.isStringEmpty(identity.getNickname()) ? identity.getUsernickname(): identity.getNickname());
                uid = identity.getUserid();
            }
            swipe.autoRefresh();
        }
    }

    private void refreshNum(){
        // A negative value such as "-1234" has its "-" stripped, "1234" goes through addComma and
        // the "-" is put back as static text; a non-negative value is animated with setContent.
        if (Integer.parseInt(mPoint)<0){
            tvCouponNum.setText("-"+ BaseStringUtil.addComma(mPoint.replace("-","")));
        }else{
            tvCouponNum.setContent(mPoint,0);
        }
    }

    /**
     * 获取当前公司信息
     */
    private void reqGetCompanyInfo() {
        // On success the point and the remaining storage (total minus used) are saved to SPUtil
        // and the header is redrawn. A Fault goes to AppUtils.checkCode, and any other error is
        // shown with a retry that repeats this request.
        mDis.add(new Api(this).getCompanyInfo(userInfo.getUser_id()).subscribe(companyInfo -> {
            mPoint = companyInfo.getPoint();
            mStorage = BaseStringUtil.totalStorage(companyInfo.getTotalstorage()) - BaseStringUtil.usedStorage(companyInfo.getUsedstorage());
            SPUtil.put("point",mPoint);
            SPUtil.put("storage",mStorage);
            refreshNum();
        }, thr -> {
            if (thr instanceof Fault){
                AppUtils.checkCode(this);
            }else{
                AppUtils.show(this, thr, () -> reqGetCompanyInfo());
            }
        }));
    }

    private void initData(){
        // The adapter gets the emptied list so old rows disappear before the first new page
        // arrives.
        mPage = 1;
        isLoadAll = false;
        list.clear();
        adapter.setmDate(list);
    }
    private void loadData(){
        // CompositeDisposable.remove also disposes the earlier request, so an older page cannot be
        // appended after a reset.
        if (mLoadDis != null) mDis.remove(mLoadDis);
        mDis.add(mLoadDis = new Api(this).getConsumtionList(userInfo.getUser_id(),uid,dateStr,mPage).subscribe(result -> {
            // Page size is taken as 10. With a total of 25, page 2 gives 20 < 25 (more to load)
            // and page 3 gives 30 >= 25 (all loaded). This is checked before refresh increments
            // mPage.
            isLoadAll = mPage * 10 >= result.getTotal();
            refresh(result.getRecords());
        }, thr ->{
            // On an error the spinner stops; a retry calls loadData with the same mPage because
            // only refresh advances it.
            swipe.setRefreshing(false);
            LogUtil.i("thr:"+thr.getLocalizedMessage());
            if (thr instanceof Fault){
                AppUtils.checkCode(this);
            }else{
                AppUtils.show(this, thr, () -> loadData());
            }
        }));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing pending requests keeps their callbacks from touching views after the screen is
        // destroyed.
        mDis.clear();
        LogUtil.i("请求已取消");
    }
    private void refresh(List<CouponUsageRecord> result){
        LogUtil.i("result:"+result.size());
        // The footer is shown by default and hidden only when all records are loaded and this page
        // had some; an empty page sets the empty-state flag.
        adapter.isShowFooter(true);
        list.addAll(result);
        if (isLoadAll && result.size()>0) adapter.isShowFooter(false);
        if (result.size()==0) adapter.isShowNull(true);
        adapter.setmDate(list);
        mPage++;
        // The null check on swipe is in case the views are already gone when a response lands.
        if(swipe!=null) swipe.setRefreshing(false);
    }
    /**
     * 获取日期，初始化选择器
     */
    private void initDatePicker() {
        mYear = TimeUtils.getValueByCalendarField(Calendar.YEAR);
        mMonth = TimeUtils.getValueByCalendarField(Calendar.MONTH);
        // Calendar.MONTH 从0开始，显示时加1
        int month = mMonth + 1;
        // Calendar.MONTH is zero-based, so an index of 2 becomes 3 and is padded to "03", giving
        // "<year>-03".
        dateStr = mYear + "-" + (month < 10 ? "0" + month : month);
        // 设置可变范围：100年前的今天至今天
        Calendar yesterday = Calendar.getInstance();
        yesterday.set(Calendar.YEAR, mYear - 100);
        yesterday.set(Calendar.MONTH, mMonth);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.set(Calendar.YEAR, mYear);
        tomorrow.set(Calendar.MONTH, mMonth);
        popup = new TimePickerPopup(this)
                .setMode(TimePickerPopup.Mode.YM)
                .setDefaultDate(tomorrow)
                .setDateRange(yesterday, tomorrow)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeChanged(Date date) {

                    }
                    @Override
                    public void onTimeConfirm(Date date, View view) {
                        // MONTH is zero-based: August gives 7, then 7 + 1 makes "8", which is
                        // padded to "08". The result goes to dateStr and tvDate, and the list
                        // reloads for that month.
                        yearSel = TimeUtils.getValueByCalendarField(date, Calendar.YEAR) + "";
                        monthSel = TimeUtils.getValueByCalendarField(date, Calendar.MONTH) + 1 + "";
                        monthSel = Integer.parseInt(monthSel) < 10 ?  "0" + monthSel : monthSel;
                        dateStr = yearSel + "-" + monthSel;
                        tvDate.setText(dateStr);
                        // 刷新
                        swipe.autoRefresh();
                    }
                });
        tvDate.setText(dateStr);
    }
    /** 弹窗选择日期 */
    private void showDatePopup() {
        // Reuses the popup built in initDatePicker, so initDatePicker has to run before tv_date
        // can be tapped.
        new XPopup.Builder(this)
                .borderRadius(ConvertUtils.dp2px(10))
                .isDarkTheme(true)
                .asCustom(popup)
                .show();
    }






}
