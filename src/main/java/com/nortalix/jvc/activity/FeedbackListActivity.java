/*
 * Sets up a list screen: a RecyclerView backed by AudioSelectListAdapter2 inside a
 * TwinklingRefreshLayout. initView builds the layout manager, divider and adapter in initAdapter
 * and then calls loadData. Tapping a row passes its position to the adapter's multipleChoose.
 */
package com.nortalix.jvc.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.common.model.AudioListBean;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.AudioSelectListAdapter2;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

@SuppressWarnings("FieldCanBeLocal")
public class FeedbackListActivity extends BaseSwipebackActivity {
    @BindView(R.id.audio_select_rv)
    RecyclerView audioSelectRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private AudioSelectListAdapter2 mAudioSelectListAdapter;
    private ArrayList<AudioListBean> mDataBean =new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true,0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {

        initAdapter();
        loadData();
    }

    private void initAdapter() {
        // Pure scroll mode leaves the layout with overscroll bounce only, so neither a
        // pull-to-refresh nor a load-more callback fires here.
        refreshLayout.setPureScrollModeOn();
        // The adapter is given two layouts, one for list items and one for the head row.
        mAudioSelectListAdapter = new AudioSelectListAdapter2(this, R.layout.item_audio_select_list_layout_binding,R.layout.item_audio_head_layout_binding);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        audioSelectRv.setLayoutManager(manager);
        audioSelectRv.addItemDecoration(new SimpleDividerItemDecoration(this,30,1));

        audioSelectRv.setAdapter(mAudioSelectListAdapter);
        // Selection state is kept inside the adapter; this screen only forwards the tapped
        // position.
        mAudioSelectListAdapter.setOnItemClickListener((v, position) -> mAudioSelectListAdapter.multipleChoose(position));
    }

    private void loadData() {
    }
}
