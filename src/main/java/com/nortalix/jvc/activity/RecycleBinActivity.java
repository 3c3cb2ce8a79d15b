/*
 * Shows the user's recycle bin as a selectable list and restores or permanently deletes records
 * through the server. A pull or automatic refresh clears the two lists, fetches the bin, flattens
 * its groups into rows and resets their checks. Row taps and the title buttons change checks
 * through the adapter; setSelectNumber then recounts them, rebuilds the comma-joined id string and
 * updates the title and bottom bar. Restore and delete send that id string, then trigger a fresh
 * load and post an event on the default EventBus.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.common.model.AudioAllListBean;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioListBean;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.RecycleBinAdapter;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.MyAnimationUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecycleBinActivity extends BaseSwipebackActivity {

    @BindView(R.id.lly_back)
    LinearLayout imgBack;
    @BindView(R.id.t_title)
    HeadTitleLinearView titleView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rcl_swipe)
    AutoSwipeRefreshView swipe;
    @BindView(R.id.ll_null)
    LinearLayout llNullView;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.cl_bottom)
    CardView clBottom;

    /**
     * list holds the adapter rows built from mList, and mList holds the records flattened from the
     * server's groups. refresh only appends to them; only initData empties them.
     */
    private ArrayList<AudioListBean> list = new ArrayList<>();
    List<AudioInfo> mList = new ArrayList<>();
    /**
     * Comma-joined ids of the records a request should act on. setSelectNumber and the clear-all
     * branch write it; restore and delete read it.
     */
    private String mAudioId_str;

    private RecycleBinAdapter adapter;
    UserInfo userInfo;
    /**
     * After setSelectNumber, number counts checked non-header rows, mAllNumber counts all
     * non-header rows from the last load, toSelectAll is true exactly when the two are equal, and
     * isSelectAllBtnVisible mirrors number != 0.
     */
    int number;
    int mAllNumber;
    boolean toSelectAll;
    boolean isSelectAllBtnVisible;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle_bin;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {
        // User info is read from the local database once. loadData and reqRecover both call
        // getUser_id on it.
        userInfo = new SQLiteDataBaseManager(this).getUserInfo();
        titleView.setRightListener(v -> {
            // With rows selected, the right button toggles select-all. refreshList then applies
            // the choice through the adapter and recounts.
            if (isSelectAllBtnVisible) {
                toSelectAll = !toSelectAll;
                refreshList();
            } else {
                // Clear-all collects the id of every non-header record except 0. For ids 12, 0 and
                // 7 the string becomes "12,7".
                if (list.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (AudioListBean audioListBean : list) {
                        if (!audioListBean.isHeader && audioListBean.t.getId() != 0) {
                            sb.append(audioListBean.t.getId());
                            sb.append(",");
                        }
                    }
                    if (sb.length() > 0) {
                        mAudioId_str = sb.substring(0, sb.length() - 1);
                    }
                    //删除
                    DialogUtils.showMsg(RecycleBinActivity.this,
                            R.string.reminder,
                            R.string.recycle_bin_sure_to_clear_all,
                            (context, bulder, dialog, which, position, msg) -> {
                            },
                            (context, bulder, dialog, which, position, msg) -> {
                                // The first callback is empty, so only this second one sends the
                                // delete, using the id string built just above.
                                reqDelete(mAudioId_str);
                            }, true, true);
                }
            }
        });
        // Cancel resets the count and title and clears both modes. refreshList then passes the
        // adapter -2, and setSelectNumber recounts from the rows' actual checks.
        titleView.setOnLeftTextLisener(v -> {
            number = 0;
            refreshTitle();
            isSelectAllBtnVisible = false;
            toSelectAll = false;
            refreshList();
        });
        initAdapter();
    }

    private void initAdapter() {

        swipe.setColorSchemeResources(R.color.autoswiperefresh_color_1, R.color.autoswiperefresh_color_2,
                R.color.autoswiperefresh_color_3, R.color.autoswiperefresh_color_4);
        swipe.setEnabled(true);

        // initData must run before loadData because refresh appends to both lists. Without the
        // clear, every pull would repeat the records.
        swipe.setOnRefreshListener(() -> {
            initData();
            loadData();
        });
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, 0, 5, R.color.home_bgcolor));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        adapter = new RecycleBinAdapter(this, R.layout.item_recycle_bin_list_layout_binding, R.layout.item_audio_head_layout_binding);
        recyclerView.setAdapter(adapter);

        // A tap changes the row's choice in the adapter. setSelectNumber then recomputes the
        // count, the ids and the bars from the rows.
        adapter.setOnItemClickListener((v, position) -> {
            adapter.multipleChoose(position);
            setSelectNumber();
        });

        // The same refresh call is used after restore and delete to reload the bin.
        swipe.autoRefresh();

    }

    private void initData() {
        mList.clear();
        list.clear();
        adapter.setmDate(list);
    }

    private void loadData() {

        // On error the spinner stops. A Fault goes to AppUtils.checkCode; any other error is shown
        // with loadData as the retry.
        new Api(this).recyclebinList(userInfo.getUser_id(), "")
                .subscribe(audioAllListBean -> {
                    refresh(audioAllListBean);
                    setSelectNumber();
                }, e -> {
                    swipe.setRefreshing(false);
                    if (e instanceof Fault) {
                        AppUtils.checkCode(RecycleBinActivity.this);
                    } else {
                        AppUtils.show(this, e, this::loadData);
                    }
                });

    }

    private void refresh(List<AudioAllListBean.DataBean> audioAllListBean) {
        // An empty response shows the empty view and hides the right button. The rows stay as
        // initData left them, which means empty.
        if (audioAllListBean.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            llNullView.setVisibility(View.VISIBLE);
            titleView.setRightBtnVisible(View.GONE);
            tvNull.setText(R.string.recycle_bin_senior_member1);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llNullView.setVisibility(View.GONE);
            // Groups are flattened in order, so groups of 3 and 2 records give mList and list 5
            // entries each.
            for (AudioAllListBean.DataBean dataBean : audioAllListBean) {
                mList.addAll(dataBean.getDatas());
            }
            for (int i = 0; i < mList.size(); i++) {
                list.add(new AudioListBean(mList.get(i)));
            }
            // mAllNumber is recounted from zero, and every record starts unchecked with its select
            // icon shown, so a reload drops any earlier selection.
            mAllNumber = 0;
            for (AudioListBean audioListBean : list) {
                if (!audioListBean.isHeader) {
                    mAllNumber++;
                    audioListBean.t.setCheck(false);
                    audioListBean.t.setShowSelectIcon(true);
                }
            }
            adapter.setmDate(list);
        }
        // The spinner stops in both branches, including the empty one.
        swipe.setRefreshing(false);
    }

    private void refreshList() {
        if (!toSelectAll) {
            // -2 is passed when toSelectAll is false and -1 when it is true. setSelectNumber then
            // reads back whatever checks the adapter set.
            adapter.multipleChoose(-2);
            setSelectNumber();
        } else {
            adapter.multipleChoose(-1);
            setSelectNumber();
        }
    }

    void setSelectNumber() {
        // The count is rebuilt from the rows, not tracked tap by tap, so it stays correct after
        // any adapter change.
        number = 0;
        StringBuilder numberId = new StringBuilder();
        for (AudioListBean audioListBean : list) {
            if (!audioListBean.isHeader) {
                if (audioListBean.t.isCheck()) {
                    number++;
                    if (audioListBean.t.getId() != 0) {
                        // Records with id 0 count toward number but add no id. Checked ids 4, 0
                        // and 9 give number 3 and the string "4,9".
                        numberId.append(audioListBean.t.getId()).append(",");
                    }
                }
            }
        }
        if (numberId.length() > 0) {
            mAudioId_str = numberId.substring(0, numberId.length() - 1);
        } else {
            mAudioId_str = "";
        }
        // Equal counts mean every row is checked, which switches the right button to unselect-all.
        // With no rows, 0 == 0 also makes this true.
        toSelectAll = number == mAllNumber;

        refreshTitle();
        // The bottom bar hides at once when the count drops to zero. It slides in over 350 ms only
        // when the count changes from zero.
        if (number == 0 && clBottom.getVisibility() == View.VISIBLE) {
            clBottom.setVisibility(View.GONE);
        } else {
            if (number != 0 && clBottom.getVisibility() == View.GONE) {
                MyAnimationUtil.animationBottomIn(clBottom, 350);
            }
        }
    }

    private void refreshTitle() {
        isSelectAllBtnVisible = number != 0;
        // When nothing is selected, an empty title replaces this formatted one a few lines below.
        titleView.setTitle(String.format(getString(R.string.recycle_bin_selected1), String.valueOf(number)));
        if (number == 0) {
            imgBack.setVisibility(View.VISIBLE);
            tvLeft.setVisibility(View.INVISIBLE);
            titleView.setTitle("");
            titleView.setRightName(getResources().getString(R.string.recycle_bin_clear_all));
            // The clear-all button is shown only when there are rows.
            titleView.setRightBtnVisible(list.size() == 0 ? View.GONE : View.VISIBLE);
        } else {
            imgBack.setVisibility(View.GONE);
            tvLeft.setPadding(25, 0, 0, 0);
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(getResources().getString(R.string.cancel));
            titleView.setTitle(String.format(getString(R.string.recycle_bin_selected1), String.valueOf(number)));
            // The label follows toSelectAll, so setSelectNumber sets that flag before it calls
            // here.
            titleView.setRightName(getResources().getString(toSelectAll ? R.string.recycle_bin_unselect_all : R.string.recycle_bin_select_all));
        }
    }

    private void reqDelete(String ids) {

        // The loading dialog is hidden in both the success and the error callback.
        DialogUtils.showLoadingDialog(RecycleBinActivity.this);

        new Api(RecycleBinActivity.this).recyclebinDelete(ids)
                .subscribe(dataFeedbackBeans -> {
                    DialogUtils.hideLoadingDialog();
                    // On success this shows the message held by BaseDataHandle, reloads the bin
                    // and posts an EventBean carrying 50 on the default EventBus.
                    ToastUtil.showTextToast(this, BaseDataHandle.getIns().getMsg());
                    swipe.autoRefresh();
                    EventBus.getDefault().post(new EventBean<>(50));
                }, e -> {
                    DialogUtils.hideLoadingDialog();
                    if (e instanceof Fault) {
                        AppUtils.checkCode(RecycleBinActivity.this);
                    } else {
                        // The retry resends the ids captured for this call, not the current
                        // mAudioId_str.
                        AppUtils.show(this, e, () -> reqDelete(ids));
                    }
                });

    }

    private void reqRecover(String ids) {

        DialogUtils.showLoadingDialog(RecycleBinActivity.this);

        // Recovery also sends the user id. Success and failure are handled the same way as in
        // reqDelete.
        new Api(RecycleBinActivity.this).recyclebinRecover(userInfo.getUser_id(), ids)
                .subscribe(dataFeedbackBeans -> {
                    DialogUtils.hideLoadingDialog();
                    ToastUtil.showTextToast(this, BaseDataHandle.getIns().getMsg());
                    swipe.autoRefresh();
                    EventBus.getDefault().post(new EventBean<>(50));
                }, e -> {
                    DialogUtils.hideLoadingDialog();
                    if (e instanceof Fault) {
                        AppUtils.checkCode(RecycleBinActivity.this);
                    } else {
                        AppUtils.show(this, e, () -> reqRecover(ids));
                    }
                });

    }

    @OnClick({R.id.ll_restore, R.id.ll_del})
    public void onViewClicked(View view) {
        // Returns early, before either request, when AntiShake.check reports true.
        if (AntiShake.check(this)) return;
        int id = view.getId();
        if (id == R.id.ll_restore) { //恢复记录
            // Restore runs without a confirmation dialog, using the ids from the latest
            // setSelectNumber.
            reqRecover(mAudioId_str);
        } else if (id == R.id.ll_del) { //删除记录
            DialogUtils.showMsg(RecycleBinActivity.this,
                    R.string.reminder,
                    R.string.recycle_bin_sure_to_del,
                    (context, bulder, dialog, which, position, msg) -> {
                    },
                    (context, bulder, dialog, which, position, msg) -> {
                        reqDelete(mAudioId_str);
                    }, true, true);
        }
    }
}
