/*
 * Shows two paged lists of notices, system and personal, on one screen with a tab toggle,
 * pull-to-refresh and load-more at the list end. Each list has its own adapter, backing list, page
 * counter and load-all flag. switchStatus decides which set the refresh gesture, the mark-all icon
 * and deletion act on, and true means the system tab. Loads fetch 10 records per page through Api,
 * replace or extend the backing list, then call isHaveNew to update both red dots. Read state of
 * system notices is kept locally as a set of id strings in SPUtil and reapplied on each system
 * load, while personal read-all goes through the server.
 */
package com.nortalix.jvc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.NoticeListBean;
import com.nortalix.common.util.BadgeUtils;
import com.nortalix.common.util.BarUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.NoticeAdapter;
import com.nortalix.jvc.databinding.ActivityNoticeListBinding;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.lib_base.router.action.MainAction;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 消息列表界面
 */

@Route(path = MainAction.NOTICE_LIST)
public class NoticesListActivity extends BaseSwipeBackActivity implements View.OnClickListener {



    /**
     * View references copied from the data binding in initView; they are null until initView has
     * run.
     */
    Toolbar titleView;
    AutoSwipeRefreshView swipe;
    RecyclerView recyclerviewSys;
    RecyclerView recyclerviewPerson;

    ImageView rightIcon;
    ImageView iv;
    LinearLayout llSystem;
    LinearLayout llPersonal;
    LinearLayout llyBack;
    FrameLayout redDotSystem;
    FrameLayout redDotPersonal;
    private ActivityNoticeListBinding binding;

    private NoticeAdapter personNoticeAdapter;
    private NoticeAdapter sysNoticeAdapter;
    /**
     * Set after each load when the fetched pages cover the server total; while true, reaching the
     * list end requests no further page.
     */
    boolean isPersonLoadAll , isSysLoadAll;
    /**
     * Page numbers start at 1 and are sent to Api; pull-to-refresh resets them to 1 and the scroll
     * listeners increment them.
     */
    int personPage = 1;
    int sysPage = 1;
    /**
     * True while the system tab is selected, which is the tab shown at start.
     */
    boolean switchStatus = true;
    /**
     * Accumulated records of every loaded page; page 1 clears them, later pages append, and
     * adapter click positions index straight into them.
     */
    private ArrayList<NoticeListBean.NotiDetailBean> personDataBean = new ArrayList<>();
    private ArrayList<NoticeListBean.NotiDetailBean> sysDataBean = new ArrayList<>();
    /**
     * Results of the last isHaveNew scan, telling whether any loaded item of that tab is unread.
     */
    private boolean isHaveNewPerson;
    private boolean isHaveNewSys;


    /**
     * System notice ids, as strings, stored as read; reloaded from SPUtil at the start of each
     * loadSysData, so it is null until that method has run once.
     */
    HashSet<String> ids;

    @Override
    public void initView() {
        // The binding inflates the layout and sets it as content; the assignments below only alias
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_list);
        titleView = binding.titleView;
        swipe = binding.swipe;
        recyclerviewSys = binding.recyclerviewSys;
        recyclerviewPerson = binding.recyclerviewPerson;
        rightIcon = binding.rightIcon;
        iv = binding.iv;
        llSystem = binding.llSystem;
        llPersonal = binding.llPersonal;
        llyBack = binding.llyBack;
        redDotSystem = binding.redDotSystem;
        redDotPersonal = binding.redDotPersonal;

        swipe.setEnabled(true);
        // Refresh reloads page 1 of the current tab only; the other tab keeps its data.
        swipe.setOnRefreshListener(() -> {
            if (switchStatus){
                sysPage = 1;
                loadSysData();
            }else {
                personPage = 1;
                loadPersonData();
            }
        });
        BarUtils.setStatusAndNavBarColorWithFit(R.color.white, R.color.home_bgcolor, true);
        // Clears the launcher badge count when the screen opens.
        BadgeUtils.badgerRemoveAll(this);
        // Fresh lists replace the field initializers, so no rows from an earlier initView carry
        // over.
        sysDataBean = new ArrayList<>();
        personDataBean = new ArrayList<>();
        sysNoticeAdapter = new NoticeAdapter(this, R.layout.item_sys_notis);
        personNoticeAdapter = new NoticeAdapter(this, R.layout.item_perison_notis);
        // The delete button deletes by the item's id; any other view opens the notice unless
        // AntiShake reports a repeated click.
        sysNoticeAdapter.setOnItemClickListener((view, pos) -> {
            if(view.getId()==R.id.tv_del){
                deleteNotice(sysDataBean.get(pos).getId(),pos);
            }else {
                if (AntiShake.check(sysNoticeAdapter)){
                    return;
                }
                // A system item at position 0 that reports isSys() opens the separate system
                // notice list instead of a detail page.
                if((pos==0&&sysDataBean.get(pos).isSys())){
                    ARouterUtils.startWithActivity(NoticesListActivity.this, "/app/SysNoticesListActivity");
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("notice_bean", sysDataBean.get(pos));
                    bundle.putBoolean("isSys",true);
                    ARouterUtils.startWithActivity(NoticesListActivity.this,"/app/NoticesDetailActivity",bundle);
                    // The item is marked read locally right after it is opened, then that row and
                    // both red dots are refreshed.
                    sysDataBean.get(pos).setIsRead(1);
                    sysNoticeAdapter.notifyItemChanged(pos);
                    isHaveNew();
                }
            }
        });
        personNoticeAdapter.setOnItemClickListener((view, pos) -> {
            if(view.getId()==R.id.tv_del){
                deleteNotice(personDataBean.get(pos).getId(),pos);
            }else {
                if (AntiShake.check(personNoticeAdapter)){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("notice_bean", personDataBean.get(pos));
                bundle.putBoolean("isSys",false);
                ARouterUtils.startWithActivity(NoticesListActivity.this,"/app/NoticesDetailActivity",bundle);
                personDataBean.get(pos).setIsRead(1);
                personNoticeAdapter.notifyItemChanged(pos);
                isHaveNew();
            }
        });
        // Tapping an empty-state view triggers the same refresh as pulling down.
        sysNoticeAdapter.setOnNullViewItemClickListener((view, pos) -> swipe.autoRefresh());
        personNoticeAdapter.setOnNullViewItemClickListener((view, pos) -> swipe.autoRefresh());
        // Marks every item of the tab currently shown as read.
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全部标为已读
                if(switchStatus){
                    setSysReadAll();
                }else {
                    setReadAll();
                }

            }
        });
        LinearLayoutManager linearLayoutManageSys = new LinearLayoutManager(this);
        LinearLayoutManager linearLayoutManagerPerson = new LinearLayoutManager(this);
        recyclerviewSys.setLayoutManager(linearLayoutManageSys);
        recyclerviewPerson.setLayoutManager(linearLayoutManagerPerson);
        recyclerviewSys.setAdapter(sysNoticeAdapter);
        recyclerviewPerson.setAdapter(personNoticeAdapter);
        // Loads the next system page when scrolling stops with the last adapter position on
        // screen; with 10 items, a last visible position of 9 gives 9 + 1 == 10 and requests page
        // 2.
        recyclerviewSys.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 屏幕中最后一个可见子项的position
             */
            private int lastVisibleItem;

            /**
             * 屏幕中第一个可见子项的position
             */
            private int firstVisibleItemPosition;

            /**
             * 屏幕中第一个可见子项的position
             */
            private int firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 当停止滑动时，检查当前滑动的位置，如果满足刷新条件，则开始刷新
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 ==
                        sysNoticeAdapter.getItemCount()) {
                    if (!isSysLoadAll){
                        sysNoticeAdapter.isShowFooter(true);
                        sysPage++;
                        loadSysData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Positions are recorded on every scroll so that onScrollStateChanged can test
                // them once the list settles.
                super.onScrolled(recyclerView, dx, dy);
                // 第一个可见的view的位置, findFirstVisibleItemPosition
                firstVisibleItemPosition = linearLayoutManageSys.findFirstVisibleItemPosition();
                // 最后一个可见的view的位置
                lastVisibleItem = linearLayoutManageSys.findLastVisibleItemPosition();

            }
        });
        // Same paging rule for the personal list, with its own counter, flag and footer.
        recyclerviewPerson.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 屏幕中最后一个可见子项的position
             */
            private int lastVisibleItem;

            /**
             * 屏幕中第一个可见子项的position
             */
            private int firstVisibleItemPosition;

            /**
             * 屏幕中第一个可见子项的position
             */
            private int firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 当停止滑动时，检查当前滑动的位置，如果满足刷新条件，则开始刷新
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 ==
                        personNoticeAdapter.getItemCount()) {
                    if (!isPersonLoadAll){
                        personNoticeAdapter.isShowFooter(true);
                        personPage++;
                        loadPersonData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 第一个可见的view的位置, findFirstVisibleItemPosition
                firstVisibleItemPosition = linearLayoutManagerPerson.findFirstVisibleItemPosition();
                // 最后一个可见的view的位置
                lastVisibleItem = linearLayoutManagerPerson.findLastVisibleItemPosition();

            }
        });
        // Both tabs load page 1 at once, so both red dots are correct before the user switches
        // tabs.
        loadPersonData();
        loadSysData();
        llPersonal.setOnClickListener(this);
        llSystem.setOnClickListener(this);
        llyBack.setOnClickListener(this);
    }

    /**
     * 获取全部(个人)通知信息列表
     */
    private void loadPersonData() {
        new Api(NoticesListActivity.this).getAllNewNotice( personPage,10,null).subscribe(bean->{
            personNoticeAdapter.isShowFooter(false);
            swipe.setRefreshing(false);
            // Load-all test: with a total of 25, page 2 gives 20 >= 25, which is false, and page 3
            // gives 30 >= 25, which is true, so paging stops after the third page.
            isPersonLoadAll = personPage * 10 >=  bean.getTotal();
            // Page 1 replaces the list, which is how pull-to-refresh drops old rows; later pages
            // append.
            if (personPage == 1){
                personDataBean.clear();
            }
            personDataBean.addAll(bean.getRecords());
            isHaveNew();
            personNoticeAdapter.setmDate(personDataBean);
            // An empty result switches the adapter to its empty view, and a tap on that view
            // refreshes again.
            if (personDataBean.size() == 0){
                personNoticeAdapter.isShowNull(true);
            }
            if (isPersonLoadAll){
                personNoticeAdapter.isShowFooter(false);
            }
        },error->{
            // On failure only the spinner and the footer are cleared; the page counter keeps the
            // value it was given before the request.
            swipe.setRefreshing(false);
            personNoticeAdapter.isShowFooter(false);
        });

    }

    /**
     * 获取全部系统通知信息列表
     */

    private void loadSysData() {
        // Read again on every load so that ids saved by setSysReadAll are applied to freshly
        // fetched items; the cast expects SPUtil to return a HashSet.
        ids = (HashSet<String>) SPUtil.get("readed_sys_notice_ids",new HashSet<String>());
        new Api(NoticesListActivity.this).getAllSysNotice( sysPage,10).subscribe(bean->{
            sysNoticeAdapter.isShowFooter(false);
            swipe.setRefreshing(false);
            isSysLoadAll = sysPage * 10 >=  bean.getTotal();
            if (sysPage == 1){
                sysDataBean.clear();
            }
            sysDataBean.addAll(bean.getRecords());
            // Read state is recomputed for the whole list, not only the new page, from whether the
            // string form of each id is in the stored set.
            for(int i=0;i<sysDataBean.size();i++){
                sysDataBean.get(i).setIsRead(
                        ids.contains(""+sysDataBean.get(i).getId()) ? 1:0
                );
            }
            sysNoticeAdapter.setmDate(sysDataBean);
            isHaveNew();
            // iv is the shared empty-state image; here it follows the system list, and switchNotic
            // sets it again on tab changes.
            if (sysDataBean.size() == 0){
                sysNoticeAdapter.isShowNull(true);
                iv.setVisibility(View.VISIBLE);
            }else {
                iv.setVisibility(View.GONE);
            }
            if (isSysLoadAll){
                sysNoticeAdapter.isShowFooter(false);
            }
        },error->{
            swipe.setRefreshing(false);
            sysNoticeAdapter.isShowFooter(false);
        });
    }


    /**
     * 一键已读
     */

    private void setReadAll() {
        // Server-side read-all for personal notices; the local items are marked read and the
        // stored flag cleared only when the request succeeds.
        new Api(NoticesListActivity.this).readAllNotice().subscribe(bean->{
            SPUtil.put("has_new_normal_notice",false);
            for(int i=0;i<personDataBean.size();i++){
                personDataBean.get(i).setIsRead(1);
                personNoticeAdapter.notifyDataSetChanged();
            }
            isHaveNew();
        },error->{});

    }

    /**
     * Marks system notices read locally: each id joins the stored set and the set is saved, so the
     * next loadSysData keeps them read.
     */
    private void setSysReadAll() {
        for (NoticeListBean.NotiDetailBean sysDatum : sysDataBean) {
            sysDatum.setIsRead(1);
            ids.add("" + sysDatum.getId());
            SPUtil.put("readed_sys_notice_ids",ids);
            sysNoticeAdapter.notifyDataSetChanged();
        }
        // Clears the stored new-system flag and hides the system dot directly, without going
        // through isHaveNew.
        SPUtil.put("has_new_sys_notice",false);
        redDotSystem.setVisibility(View.GONE);
    }

    /**
     * 删除
     * @param id
     * @param pos
     */
    private void deleteNotice(int id,int pos) {
        // The adapter is picked from the current tab when the request starts, and the row at pos
        // is removed only after the server confirms; the toast shows the message held by
        // BaseDataHandle.
        NoticeAdapter adapter = switchStatus ? sysNoticeAdapter : personNoticeAdapter;
        new Api(NoticesListActivity.this).deleteNotice( id).subscribe(bean -> {
            adapter.remove(pos);
            ToastUtil.showShort(BaseDataHandle.getIns().getMsg());
        },error ->{
        });
    }

    @Override
    public int getLayoutId() {
        // Returns the same layout that initView binds.
        return R.layout.activity_notice_list;
    }

    @Override
    public void initToolBar() {

    }

    /**
     * On leaving, the stored has_new_sys_notice flag is reset to false and then set to true as
     * soon as any loaded system or personal item has isRead 0.
     */
    @Override
    public void onPause() {
        SPUtil.put("has_new_sys_notice",false);
        for(int i=0;i<sysDataBean.size();i++){
            if(sysDataBean.get(i).getIsRead()==0){
                SPUtil.put("has_new_sys_notice",true);
                break;
            }
        }
        for(int j=0;j<personDataBean.size();j++){
            if(personDataBean.get(j).getIsRead()==0){
                SPUtil.put("has_new_sys_notice",true);
                break;
            }
        }
        super.onPause();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lly_back) {
            finish();
        } else if (id == R.id.ll_system) {
            switchNotic(true);
        } else if (id == R.id.ll_personal) {
            switchNotic(false);
        }
    }

    /**
     * Selecting the tab already shown does nothing; otherwise the two lists swap visibility, the
     * chosen tab gets the bg_white_7 background and the empty image follows the newly shown list.
     */
    private void switchNotic(boolean switchStatus) {
        if (switchStatus == this.switchStatus){
            return;
        }
        this.switchStatus = switchStatus;
        if (switchStatus){
            recyclerviewSys.setVisibility(View.VISIBLE);
            recyclerviewPerson.setVisibility(View.GONE);
            llSystem.setBackgroundResource(R.drawable.bg_white_7);
            llPersonal.setBackground(null);
            if(sysDataBean.size()==0){
                iv.setVisibility(View.VISIBLE);
            }else {
                iv.setVisibility(View.GONE);
            }
        }else {
            recyclerviewSys.setVisibility(View.GONE);
            recyclerviewPerson.setVisibility(View.VISIBLE);
            llSystem.setBackground(null);
            llPersonal.setBackgroundResource(R.drawable.bg_white_7);
            if(personDataBean.size()==0){
                iv.setVisibility(View.VISIBLE);
            }else {
                iv.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Scans each backing list for an item with isRead 0, stopping at the first, and shows or hides
     * that tab's red dot; an empty list counts as having nothing new.
     */
    private void isHaveNew(){
        isHaveNewPerson = false;
        isHaveNewSys = false;
        for (NoticeListBean.NotiDetailBean notiDetailBean : personDataBean) {
            if (notiDetailBean.getIsRead() == 0) {
                isHaveNewPerson = true;
                break;
            }
        }
        if(isHaveNewPerson){
            redDotPersonal.setVisibility(View.VISIBLE);
        }else {
            redDotPersonal.setVisibility(View.GONE);
        }
        for (NoticeListBean.NotiDetailBean notiDetailBean : sysDataBean) {
            if (notiDetailBean.getIsRead() == 0) {
                isHaveNewSys = true;
                break;
            }
        }
        if(isHaveNewSys){
            redDotSystem.setVisibility(View.VISIBLE);
        }else {
            redDotSystem.setVisibility(View.GONE);
        }
    }
}
