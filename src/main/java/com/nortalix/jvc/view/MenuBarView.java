/*
 * Shows a horizontal RecyclerView strip of function shortcuts and a popup with the remaining
 * functions. refreshFunctionList rebuilds functionMenuList, which is handed to
 * FunctionListAdapter, and always puts FUNCTION_TOOLS last. A tap on that last item calls
 * showFunctionListPop, and any other tap goes to the OnFunctionClickListener set through
 * setmOnFunctionClickListener. The memo red-dot flag is shared by the strip and the popup, and
 * refreshMenuDots recomputes both whenever the list or the flag changes.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.nortalix.common.ble.service.CommonServiceUtils;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.MyEnum;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.FunctionListAdapter;
import com.nortalix.jvc.databinding.MenuBarViewBinding;
import com.nortalix.jvc.listener.OnFunctionClickListener;
import com.nortalix.lib_base.databinding.OnItemClickListener;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class MenuBarView extends LinearLayout implements OnViewClickListener {

    private MenuBarViewBinding mBinding;
    private OnViewClickListener onViewClickListener;
    private Context context;
    private FunctionListAdapter mFunctionListAdapter;
    private FunctionListPopup mFunctionListPopup;
    /**
     * Entries shown in the strip, in display order; click positions index straight into this list.
     */
    private List<MyEnum.FUNCTION_MENU> functionMenuList;
    /**
     * Functions offered in the popup; rebuilt each time the popup opens and read by
     * refreshMenuDots for the popup's memo dot.
     */
    private List<MyEnum.FUNCTION_MENU> otherMenuList;
    private OnFunctionClickListener mOnFunctionClickListener;
    /**
     * Last state passed to setMemoRedDotVisible, reapplied on every list refresh.
     */
    private boolean memoRedDotVisible;

    public MenuBarView(Context context) {
        super(context);
        init(context);
    }

    public MenuBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MenuBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MenuBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        mBinding = MenuBarViewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.setClickListener(this);
        this.onViewClickListener = onViewClickListener;
        this.context = context;
        functionMenuList = new ArrayList<>();
        otherMenuList = new ArrayList<>();
        mFunctionListAdapter = new FunctionListAdapter(context, R.layout.item_function);
        mFunctionListAdapter.setmDate(functionMenuList);
        mFunctionListAdapter.isShowFooter(false);
        mBinding.rcvFunctions.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rcvFunctions.setAdapter(mFunctionListAdapter);
        mFunctionListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // When AntiShake.check reports true the tap is dropped, so neither the popup nor
                // the listener fires.
                if (AntiShake.check(view)) {
                    return;
                }
                LogUtil.d("onItemClick" + position + functionMenuList.size());
                // After refreshFunctionList the last position holds FUNCTION_TOOLS: with five
                // entries, position 4 opens the popup and positions 0 to 3 go to the listener.
                if (position == functionMenuList.size() - 1) {
                    showFunctionListPop(view);
                } else {
                    if (mOnFunctionClickListener != null) {
                        mOnFunctionClickListener.onFunctionClick(functionMenuList.get(position));
                    }
                }
            }
        });
    }

    /**
     * 刷新功能列表
     */
    public void refreshFunctionList(List<MyEnum.FUNCTION_MENU> fList) {
        // Builds the list in three parts: an optional AI voice chat entry first, then fList as
        // given with no duplicate removal, then FUNCTION_TOOLS.
        functionMenuList.clear();

        // 添加AI语音对话图标
        if (DataHandle.getIns().hasConnectedBluetooth()) {
            String deviceName = CommonServiceUtils.getConnectedDeviceName();
            if (!TextUtils.isEmpty(deviceName) && MyEnum.DEVICE_MODEL.isAiVoiceChat(deviceName)) {
                functionMenuList.add(MyEnum.FUNCTION_MENU.FUNCTION_AI_VOICE_CHAT);
            }
        } else {
            if (DataHandle.getIns().getBenefitDevice() != null && DataHandle.getIns().getBenefitDevice().getName().equals("i3")) {
                functionMenuList.add(MyEnum.FUNCTION_MENU.FUNCTION_AI_VOICE_CHAT);
            }
        }
        functionMenuList.addAll(fList);
        functionMenuList.add(MyEnum.FUNCTION_MENU.FUNCTION_TOOLS);
        refreshMenuDots();
        mFunctionListAdapter.notifyDataSetChanged();
    }

    public void setMemoRedDotVisible(boolean isVisible) {
        memoRedDotVisible = isVisible;
        refreshMenuDots();
        mFunctionListAdapter.notifyDataSetChanged();
    }

    private void refreshMenuDots() {
        boolean containsMemo = functionMenuList.contains(MyEnum.FUNCTION_MENU.FUNCTION_MEMO);
        // With the flag on and memo in the strip, the adapter gets (true, false); with memo absent
        // it gets (false, true); with the flag off it gets (false, false).
        boolean inMenuVisible = memoRedDotVisible && containsMemo;
        boolean outMenuVisible = memoRedDotVisible && !containsMemo;
        mFunctionListAdapter.setDotState(inMenuVisible, outMenuVisible);


        // The popup shows its memo dot only when memo is missing from the strip but listed in the
        // popup; this step is skipped until the popup has been created once.
        if (mFunctionListPopup != null) {
            mFunctionListPopup.setMemoDotVisible(memoRedDotVisible && !containsMemo && otherMenuList.contains(MyEnum.FUNCTION_MENU.FUNCTION_MEMO));
        }
    }


    public void setmOnFunctionClickListener(OnFunctionClickListener mOnFunctionClickListener) {
        this.mOnFunctionClickListener = mOnFunctionClickListener;
    }


    @Override
    public void onViewClick(View view) {
        if (AntiShake.check(view)) {
            return;
        }
    }

    /**
     * 展示其他功能popupwindow
     */
    private void showFunctionListPop(View toolsView) {
        if (mFunctionListPopup == null) {
            mFunctionListPopup = FunctionListPopup.create(context);
        }

        // A second tap while the popup is open returns here, so the list and the animation are not
        // restarted.
        if (mFunctionListPopup.isShowing()) {
            return;
        }
        // Rotates the tools icon; the dismiss listener below rotates it back.
        toolsView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_left_90));
        otherMenuList.clear();
        // Candidates are getFunction(1) through getFunction(5), plus FUNCTION_DOWN_TRANS when the
        // connected device's entry has supportSppRecord set.
        for (int i = 1; i < 6; i++) {
            otherMenuList.add(MyEnum.FUNCTION_MENU.getFunction(i));
        }

        if(DataHandle.getIns().hasConnectedBluetooth() &&
                MyEnum.DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).supportSppRecord) {
            otherMenuList.add(MyEnum.FUNCTION_MENU.FUNCTION_DOWN_TRANS);

        }

        // Removes anything already in the strip, so a function never appears in both places.
        otherMenuList.removeAll(functionMenuList);
        boolean containsMemo = functionMenuList.contains(MyEnum.FUNCTION_MENU.FUNCTION_MEMO);
        mFunctionListPopup.setMemoDotVisible(memoRedDotVisible && !containsMemo && otherMenuList.contains(MyEnum.FUNCTION_MENU.FUNCTION_MEMO));
        mFunctionListPopup.refreshFunctionList(otherMenuList);

        //展示在正下方
        int[] location = new int[2];
        mBinding.rcvFunctions.getLocationOnScreen(location);
        int viewX = location[0];
        // The popup is placed with Gravity.BOTTOM at the strip's left screen X. Its Y offset is
        // bottom plus height plus 12dp, so bottom 300 and height 150 give 450 pixels plus
        // dp2px(12).
        mFunctionListPopup.showAtLocation(mBinding.rcvFunctions, Gravity.BOTTOM, viewX, mBinding.rcvFunctions.getBottom() + mBinding.rcvFunctions.getHeight() + SizeUtils.dp2px(12f));
        mFunctionListPopup.setOnFunctionClickListener(mOnFunctionClickListener);
        mFunctionListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toolsView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_back_90));
            }
        });
    }

}
