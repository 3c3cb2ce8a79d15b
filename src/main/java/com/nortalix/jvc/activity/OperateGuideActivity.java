/*
 * Runs an onboarding tutorial of seven steps, numbered 0 to 6 in curState, over a two-item
 * RecyclerView where the user practises drag-to-reorder and the mark action of an operation popup.
 * Each transition changes curState and calls refresh, which sets visibility, texts, adapter state
 * and the main button's style from that number alone. The main button moves forward one step, any
 * drag sets step 2, selecting an item in step 3 opens the popup, and choosing mark there sets step
 * 5. At step 6 the button goes to the main or the login screen depending on the isLogin intent
 * extra, and restart rebuilds the list and returns to step 1.
 */
package com.nortalix.jvc.activity;

import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.base.BaseFragmentActivity;
import com.nortalix.common.model.OperateGuideBean;
import com.nortalix.common.util.BarUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.OperateGuideAdapter;
import com.nortalix.jvc.databinding.ActivityOperateGuideBinding;
import com.nortalix.jvc.util.ItemTouchCallBack;
import com.nortalix.jvc.view.FileListOperatePopup;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DensityUtil;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.router.action.MainAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = MainAction.OPERATE_GUIDE)
public class OperateGuideActivity extends BaseFragmentActivity {


    /**
     * curState is the tutorial step, from 0 to 6; refresh reads it, and the listeners below write
     * it.
     */
    ActivityOperateGuideBinding mBinding;
    private int curState;
    /**
     * Created on first use in showOperatePop and reused afterwards.
     */
    FileListOperatePopup fileListOperatePopup;
    /**
     * The list shown by the adapter; onMoved reorders it in place.
     */
    private List<OperateGuideBean> mList;
    private OperateGuideAdapter operateGuideAdapter;
    private ItemTouchHelper itemTouchHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_operate_guide;
    }

    @Override
    public void initToolBar() {
        BarUtils.setStatusAndNavBarColor(R.color.total_transparent, R.color.total_transparent);
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_operate_guide);
        // This listener is replaced when initGuideData sets another one on tvEnter, because a view
        // keeps only one click listener.
        mBinding.tvEnter.setOnClickListener(view -> {
            ARouterUtils.startWithActivity(
                    OperateGuideActivity.this,
                    getIntent().getBooleanExtra("isLogin", false) ? "/app/MainActivity" : "/account/OneKeyLoginActivity"
            );
            finish();
        });
        initGuideData();
    }

    /**
     * The second list entry; refresh changes its description text to give the prompt for each
     * step.
     */
    private OperateGuideBean guideBean;

    private void initGuideData() {
        mList = new ArrayList<>();
        // Two entries: a fixed first item and guideBean, which carries the prompt text.
        guideBean = new OperateGuideBean(1, false, getString(R.string.guide_long_press_and_drag));
        mList.add(new OperateGuideBean(0, true, ""));
        mList.add(guideBean);

        operateGuideAdapter = new OperateGuideAdapter(mList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mBinding.rcvLearnOperate.setLayoutManager(linearLayoutManager);
        ItemTouchCallBack itemTouchCallBack = new ItemTouchCallBack();
        itemTouchCallBack.setOnItemTouchListener(operateGuideAdapter);
        // On restart the previous helper is detached first, so that only one helper handles
        // gestures on the RecyclerView.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        // 创建ItemTouchHelper
        itemTouchHelper = new ItemTouchHelper(itemTouchCallBack);
        // 将RecyclerView “绑定”到ItemTouchHelper上
        itemTouchHelper.attachToRecyclerView(mBinding.rcvLearnOperate);

        mBinding.rcvLearnOperate.setAdapter(operateGuideAdapter);

        operateGuideAdapter.setOnItemSelectListener(new OperateGuideAdapter.OnItemSelectListener() {
            @Override
            public void onSelected(int position) {
                // A selection counts only in step 3: the adapter state is cleared and the popup
                // opens, and markFile then sets step 5.
                if (curState == 3){
                    operateGuideAdapter.changeState(false,false,false);
                    refresh();
                    showOperatePop();
                }
            }

            @Override
            public void onMoved(int from, int to) {
                // Moves the item from `from` to `to` by adjacent swaps and shifts the items
                // between them; from 0 to 1 does swap(0, 1), and from 1 to 0 does swap(1, 0). An
                // out-of-range index is reported through sentryMessage instead of crashing.
                try {
                    if (from < to) {
                        for (int i = from; i < to; i++) {
                            Collections.swap(mList, i, i + 1);
                        }
                    } else {
                        for (int i = from; i > to; i--) {
                            Collections.swap(mList, i, i - 1);
                        }
                    }
                }catch (IndexOutOfBoundsException error){
                    BaseAppUtils.sentryMessage(error);
                }
                // Any move sets step 2, where refreshBtn gives the main button its enabled style
                // again.
                curState = 2;
                refresh();
            }

            @Override
            public void onFinished() {

            }
        });

        // Starts at the welcome step; restart sets step 1 right after this reset.
        curState = 0;

        mBinding.tvSkip.setOnClickListener(view -> {
            ARouterUtils.startWithActivity(
                OperateGuideActivity.this,
                getIntent().getBooleanExtra("isLogin", false) ? "/app/MainActivity" : "/account/OneKeyLoginActivity"
            );
            finish();
        });

        // Rebuilds the list, adapter and touch helper from scratch, then jumps straight to the
        // drag step.
        mBinding.tvReStart.setOnClickListener(view -> {
            initGuideData();
            curState = 1;
            refresh();
        });

        // At step 6 the button finishes the tutorial; at any other step it moves forward one step.
        mBinding.tvEnter.setOnClickListener(view -> {
            if (curState == 6){
                ARouterUtils.startWithActivity(
                        OperateGuideActivity.this,
                        getIntent().getBooleanExtra("isLogin", false) ? "/app/MainActivity" : "/account/OneKeyLoginActivity"
                );
                finish();
            }else {
                curState++;
                refresh();
            }
        });
    }

    /**
     * Applies curState to the screen in three passes: the visibility flags, the per-step switch,
     * then the button label.
     */
    private void refresh() {

        // 1、控制欢迎状态的显示
        mBinding.ivWelcome.setVisibility(curState == 0 ? View.VISIBLE : View.GONE);  //欢迎
        mBinding.llWelcome1.setVisibility(curState == 0 ? View.VISIBLE : View.GONE);  // 开启引导文案
        mBinding.tvSkip.setVisibility(curState == 6 ? View.GONE : View.VISIBLE);    // 跳过

        // 重新开始和继续
        mBinding.tvReStart.setVisibility(curState == 6 ? View.VISIBLE : View.GONE);
        // 2、控制提示操作引导文案
        mBinding.llWelcome2.setVisibility(curState == 0 ? View.GONE : View.VISIBLE);    // 控制引导文案

        // 3、控制结束引导结束状态的显示
        mBinding.ivBtnIcon.setVisibility(curState == 6 ? View.VISIBLE : View.GONE); //finish icon

        mBinding.lineContent.setVisibility(curState == 6 ? View.VISIBLE : View.GONE); // 文字上部分线条
        mBinding.tvContent.setVisibility(curState == 6 ? View.VISIBLE : View.GONE);  // 结束文案

        // Steps 1 and 3 wait for a drag or a selection, so there the button gets the disabled
        // style and LayoutUtil.isBtnCanClick is passed false.
        refreshBtn(!(curState == 1 || curState == 3)); //刷新按钮

        switch (curState) {
            case 0: {
                mBinding.tvEnter.setText(getString(R.string.guide_start));
                break;
            }
            case 1: {
                // 展示拖动排序
                mBinding.rcvLearnOperate.setVisibility(View.VISIBLE);
                mBinding.tvOperateTitle.setText(getString(R.string.guide_drag_title));
                mBinding.tvOperateDesc.setText(getString(R.string.guide_drag_desc));

                guideBean.setDesc(getString(R.string.guide_long_press_and_drag));
                // Step 1 calls changeState(true, false, false), step 5 calls changeState(false,
                // false, true), and onSelected calls it with all false.
                operateGuideAdapter.changeState(true, false, false);
                operateGuideAdapter.notifyDataSetChanged();
                break;
            }
            case 2:
                mBinding.tvOperateTitle.setText(getString(R.string.guide_drag_title));
                mBinding.tvOperateDesc.setText(getString(R.string.guide_drag_desc));

                guideBean.setDesc(getString(R.string.guide_drag_done));
                operateGuideAdapter.notifyDataSetChanged();
                break;
            case 3:
                // 拖动完成，展示滑动操作
                operateGuideAdapter.setDoneDrag(true);
                mBinding.tvOperateTitle.setText(getString(R.string.guide_slide_mark_title));
                mBinding.tvOperateDesc.setText(getString(R.string.guide_slide_desc));
                guideBean.setDesc(getString(R.string.guide_try_slide));
                operateGuideAdapter.notifyDataSetChanged();
                break;
            case 4:
                mBinding.tvOperateTitle.setText(getString(R.string.guide_slide_mark_title));
                mBinding.tvOperateDesc.setText(getString(R.string.guide_mark_desc));
                guideBean.setDesc(getString(R.string.guide_try_slide));
                operateGuideAdapter.notifyDataSetChanged();
                break;
            case 5:
                mBinding.tvOperateTitle.setText(getString(R.string.guide_slide_mark_title));
                mBinding.tvOperateDesc.setText(getString(R.string.guide_mark_desc));
                guideBean.setDesc(getString(R.string.guide_slide_done));
                operateGuideAdapter.changeState(false, false, true);
                operateGuideAdapter.notifyDataSetChanged();
                break;
            case 6:

                // The practice list is hidden for the closing step, and only the closing texts and
                // the icon remain.
                mBinding.rcvLearnOperate.setVisibility(View.GONE);
                mBinding.tvOperateTitle.setText(getString(R.string.guide_good));
                mBinding.tvOperateDesc.setText(getString(R.string.guide_done_desc));
                mBinding.tvEnter.setText(getString(R.string.guide_start_version_2));
                break;
        }

        // 刷新显示按钮上部文案
        if (curState != 0 && curState != 6) {
            mBinding.tvEnter.setText("下一步");
        }
    }

    /**
     * Swaps the background, the text colour and the clickable state of the main button together.
     */
    private void refreshBtn(boolean isEnable) {
        if (isEnable) {
            mBinding.tvEnter.setBackgroundResource(R.drawable.btn_logout);
            mBinding.tvEnter.setTextColor(getResources().getColor(R.color.sunglow_900));
            LayoutUtil.isBtnCanClick(mBinding.tvEnter, true);
        } else {
            mBinding.tvEnter.setBackgroundResource(R.drawable.btn_logout_);
            mBinding.tvEnter.setTextColor(getResources().getColor(R.color.color_cc));
            LayoutUtil.isBtnCanClick(mBinding.tvEnter, false);
        }
    }

    /**
     * Sets up the shared popup for the mark step each time, then shows it 30dp above the bottom of
     * cl_parent unless it is already showing; of its callbacks only markFile acts, by setting step
     * 5.
     */
    private void showOperatePop() {
        if (fileListOperatePopup == null) {
            fileListOperatePopup = FileListOperatePopup.create(this, false, new FileListOperatePopup.AudioOperateListener() {
                @Override
                public void geneTitle() {

                }

                @Override
                public void geneAiSummary() {

                }

                @Override
                public void markFile() {
                    curState = 5;
                    refresh();
                }

                @Override
                public void genePodcast() {

                }

                @Override
                public void renameFile(boolean isFromMore) {

                }

                @Override
                public void deleteFile(int position) {

                }

                @Override
                public void revertFile() {

                }

                @Override
                public void moveOutFile() {

                }

                @Override
                public void moveInFile() {

                }

                @Override
                public void syncFile() {

                }

                @Override
                public void shareFile() {

                }
            });
        }
        fileListOperatePopup.changeEnable();
        fileListOperatePopup.setCurTagType(2);
        fileListOperatePopup.setHasUnMarked(true);
        fileListOperatePopup.setHasUnSyncFile(false);
        if (!fileListOperatePopup.isShowing())
            fileListOperatePopup.showAtLocation(findViewById(R.id.cl_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dp2px(this, 30));
    }
}
