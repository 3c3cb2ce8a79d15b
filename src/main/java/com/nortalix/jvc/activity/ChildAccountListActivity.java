/*
 * Shows the current user's child accounts as a list grouped under first-letter headers, and lets
 * the user open, pick or delete one. Each resume auto-refreshes the swipe view. That clears both
 * lists, requests the accounts, tags each one with a first letter taken from its name, and appends
 * it to mList. refresh() then sorts mList by that tag and rebuilds mDataBean, the adapter's list,
 * putting a header entry before each new letter unless edit mode is on. The title-bar edit toggle
 * flips isEditBtnClicked and reruns refresh(), which also sets which buttons show and whether rows
 * slide open to reveal delete. When started with isSelect true, tapping a row returns that account
 * with result code 9 instead of opening its details.
 */
package com.nortalix.jvc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nortalix.common.model.ChildAccountBean;
import com.nortalix.common.model.Identity;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.ChildAccountAdapter;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.SlideRecyclerView;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.CitySelect.util.PinyinUtils;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChildAccountListActivity extends BaseSwipebackActivity {
    @BindView(R.id.title_view)
    HeadTitleLinearView titleView;
    @BindView(R.id.tv_add_child_account)
    TextView tvAddChildAccount;
    @BindView(R.id.tv_back_to_show_all)
    TextView tvBackToShowAll;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshView swipe;
    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;

    /**
     * Header and account entries, in display order; handed to the adapter's constructor, cleared
     * and refilled by refresh(), then announced with notifyDataSetChanged; click positions index
     * into this list, headers included.
     */
    private ArrayList<ChildAccountBean> mDataBean = new ArrayList<>();

    /**
     * 标识是否点击过编辑按钮
     */
    boolean isEditBtnClicked;
    private ChildAccountAdapter childAccountAdapter;

    UserInfo userInfo;
    /**
     * 判断是否由父账号主动选中子账号跳转过来
     */
    boolean isSelect;
    Bundle bundle;
    /**
     * Accounts only, without headers; refresh() sorts it in place and builds mDataBean from it.
     */
    List<Identity> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_child_account_list;
    }

    @Override
    public void initView() {
        // Extras are null when the screen is started without a bundle; isSelect then stays false
        // and the normal manage layout is kept.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            isSelect = bundle.getBoolean("isSelect", false);
            if (isSelect) {
                titleView.setRightBtnVisible(View.GONE);
                titleView.setTitle(R.string.child_account_picter_title);
                tvBackToShowAll.setVisibility(View.VISIBLE);
                tvAddChildAccount.setVisibility(View.GONE);
            }
        }
        userInfo = new SQLiteDataBaseManager(ChildAccountListActivity.this).getUserInfo();
        // The label names what the next tap does: while editing it reads "finished", otherwise
        // "edit"; refresh() then rebuilds the list with or without headers for the new mode.
        titleView.setRightListener(view -> {
            if (isEditBtnClicked) {
                titleView.setRightName(getResources().getString(R.string.child_account_edit));
            } else {
                titleView.setRightName(getResources().getString(R.string.child_account_edit_finished));
            }
            isEditBtnClicked = !isEditBtnClicked;
            refresh(); //刷新列表
        });
        initAdapter();
    }

    private void initAdapter() {
        //为SwipeRefreshLayout设置颜色方案
        swipe.setColorSchemeResources(R.color.autoswiperefresh_color_1, R.color.autoswiperefresh_color_2, R.color.autoswiperefresh_color_3, R.color.autoswiperefresh_color_4);
        swipe.setEnabled(true);
        // Pull-to-refresh and the autoRefresh in onResume both end here; initData empties the
        // lists first so loadData's addAll does not duplicate accounts.
        swipe.setOnRefreshListener(() -> {
            initData();
            loadData();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, 5));
        childAccountAdapter = new ChildAccountAdapter(R.layout.item_child_account, R.layout.item_child_account_head_layout, mDataBean);
        recyclerView.setAdapter(childAccountAdapter);

        // i is a position in mDataBean; the branch is chosen by which child view of the row was
        // tapped.
        childAccountAdapter.setOnItemChildClickListener((BaseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.iv_del) {
                // The delete icon opens the row's slide menu; the delete text inside that menu
                // asks for confirmation.
                recyclerView.showMenu();
            } else if (view.getId() == R.id.tv_del) {
                toDel(i);
            } else if (view.getId() == R.id.cl) {
                if (isSelect) {
                    //Intent数据可以传递给上一个Activity,在于传递后 结束当前页面
                    Intent result = new Intent();
                    // The caller receives this entry under "identity" with code 9; the back-to-all
                    // button also returns 9 but with no extra, so the caller can tell the two
                    // cases apart by the extra.
                    result.putExtra("identity", mDataBean.get(i).t);
                    setResult(9, result); //以9作为结果码返回
                    finish();
                } else {
                    if (!isEditBtnClicked) {
                        // A true result from AntiShake.check is treated as a repeated tap and
                        // dropped, so one tap opens one detail screen.
                        if (AntiShake.check(this)) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", userInfo.getUser_id());
                        bundle.putSerializable("identity", mDataBean.get(i).t);
                        BaseAppUtils.startActivity(ChildAccountListActivity.this, ChildAccountDetailActivity.class, bundle);
                    } else {
                        // In edit mode a tap on the row body only closes an open slide menu and
                        // never navigates.
                        if (recyclerView.isChildViewVisible()) recyclerView.closeMenu();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires the refresh listener, so the list reloads whenever the screen comes back, for
        // example after adding an account from the search screen.
        swipe.autoRefresh();
    }

    private void toDel(int position) {
        recyclerView.closeMenu();
        // Only the second callback starts the delete request; the first does nothing, so that
        // choice just closes the dialog.
        DialogUtils.showMsgNoTitle(ChildAccountListActivity.this, R.string.child_account_delete_notice_content, (mContext, dialogBulder, dialog1, position1, id1, str) -> {
        }, (mContext, dialogBulder, dialog1, position1, id1, str) -> {
            reqDelAccount(position);
        }, true, R.string.delete, R.string.cancel);
    }

    private void reqDelAccount(int position) {
        // Sends the user id and the row's account id; on success the entry is removed locally
        // instead of reloading, and the server message from BaseDataHandle is shown.
        new Api(ChildAccountListActivity.this).delAccount(userInfo.getUser_id(), mDataBean.get(position).t.getId())
                .subscribe((model) -> {
                    mList.remove(position);
                    childAccountAdapter.remove(position);
                    DialogUtils.showMsgNoTitle(ChildAccountListActivity.this, BaseDataHandle.getIns().getMsg(), (mContext, dialogBulder, dialog1, position1, id1, str) -> {
                    }, (mContext, dialogBulder, dialog1, position1, id1, str) -> {

                    }, false, R.string.sure, "", false);
                }, (e) -> {
                    LogUtil.i("thr:" + e.getLocalizedMessage());
                    // A Fault goes to AppUtils.checkCode; any other error is shown with a retry
                    // that repeats the request for the same position.
                    if (e instanceof Fault) {
                        AppUtils.checkCode(ChildAccountListActivity.this);
                    } else {
                        AppUtils.show(ChildAccountListActivity.this, e, () -> reqDelAccount(position));
                    }
                });
    }

    /**
     * Both buttons share the AntiShake guard, so rapid double taps are ignored.
     */
    @OnClick({R.id.tv_add_child_account, R.id.tv_back_to_show_all})
    public void onClick(View view) {
        if (AntiShake.check(this)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add_child_account:
                //添加子账号页面
                BaseAppUtils.startActivity(ChildAccountListActivity.this, ChildAccountSearchActivity.class);
                break;
            case R.id.tv_back_to_show_all:
                /**
                 * 以9作为结果码返回
                 */
                setResult(9);
                finish();
                break;
        }
    }

    private void initData() {
        mList.clear();
        mDataBean.clear();
        // Notifying right after clearing keeps the RecyclerView in step with the empty list while
        // the request is pending.
        childAccountAdapter.notifyDataSetChanged();
    }

    /**
     * 加载子账号列表并计算名字首字母，排序在refresh中进行
     */
    private void loadData() {
        new Api(this).accountList(userInfo.getUser_id()).subscribe((list) -> {
            for (Identity identity : list) {
                // The tag comes from nickname, or from usernickname when nickname is empty;
                // getPinYinHeadChar reduces the name and getFirstLetter keeps its first letter.
                String pinyin = PinyinUtils.getPinYinHeadChar(BaseStringUtil.isStringEmpty(identity.getNickname()) ? identity.getUsernickname() : identity.getNickname());
                identity.setPinYinHeadChar(PinyinUtils.getFirstLetter(pinyin));
            }
            mList.addAll(list);
            refresh();
        }, e -> {
            if (e instanceof Fault) {
                AppUtils.checkCode(ChildAccountListActivity.this);
            } else {
                AppUtils.show(ChildAccountListActivity.this, e, () -> loadData());
            }
        });
    }

    private void refresh() {
        // Sorting is skipped for zero or one account. String.compareTo orders by character code,
        // so upper-case tags sort before lower-case ones.
        if (mList.size() > 1) {
            //按照首字母A-Z排序
            Collections.sort(mList, new Comparator<Identity>() {
                @Override
                public int compare(Identity account1, Identity account2) {
                    return account1.getPinYinHeadChar().compareTo(account2.getPinYinHeadChar());
                }
            });
            for (Identity identity : mList) {
                LogUtil.i(identity.getCompany() + "-" + identity.getPinYinHeadChar());
            }
        }
        // Trace with sorted tags A, A, B: normal mode yields header A, account, account, header B,
        // account (5 entries); edit mode yields the 3 accounts only. One header per letter holds
        // only because equal tags are adjacent after sorting.
        mDataBean.clear();
        for (int i = 0; i < mList.size(); i++) {
            if (i == 0) {
                String tag = mList.get(i).getPinYinHeadChar();
                if (!isEditBtnClicked)
                    mDataBean.add(new ChildAccountBean(true, tag));
                mDataBean.add(new ChildAccountBean(mList.get(i)));
            } else {
                String preTag = mList.get(i - 1).getPinYinHeadChar();
                String tag = mList.get(i).getPinYinHeadChar();
                if (!isEditBtnClicked) {
                    if (!preTag.equals(tag)) {
                        mDataBean.add(new ChildAccountBean(true, tag));
                    }
                }
                mDataBean.add(new ChildAccountBean(mList.get(i)));
            }
        }
        childAccountAdapter.notifyDataSetChanged();

        // The spinner is stopped here, so it only stops after data arrives or the edit toggle
        // calls refresh().
        if (swipe != null) swipe.setRefreshing(false);
        //如果子账号大于1个 显示编辑按钮
        titleView.setRightBtnVisible(mList.size() > 1 && !isSelect ? View.VISIBLE : View.GONE);

        //编辑状态 不显示添加子账号按钮
        LayoutUtil.viewsGone(!isEditBtnClicked && !isSelect ? View.VISIBLE : View.GONE, tvAddChildAccount);
        // Slide-to-reveal and the per-row delete icon are both on only in edit mode.
        recyclerView.setCanSlide(isEditBtnClicked);
        childAccountAdapter.setIvDelVisible(isEditBtnClicked);
    }

    @Override
    public void initToolBar() {

    }
}
