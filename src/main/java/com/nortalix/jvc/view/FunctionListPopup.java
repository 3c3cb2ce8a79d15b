/*
 * Builds a popup menu of function entries in a list, with a custom entry always appended last.
 * Callers create it with create(context), fill it with refreshFunctionList, register an
 * OnFunctionClickListener and show it with showAtLocation. Tapping the custom entry opens
 * MenuOperateFragment through the context cast to FragmentActivity. Other entries go to the
 * listener. The popup closes after the tap in both cases.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortalix.common.model.MyEnum;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.FunctionListAdapter;
import com.nortalix.jvc.databinding.DialogFunctionListBinding;
import com.nortalix.jvc.fragment.MenuOperateFragment;
import com.nortalix.jvc.listener.OnFunctionClickListener;
import com.nortalix.lib_base.databinding.OnItemClickListener;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class FunctionListPopup {
    private Context context;
    private PopupWindow mPopupWindow;
    List<MyEnum.FUNCTION_MENU> mList;
    FunctionListAdapter mFunctionListAdapter;
    DialogFunctionListBinding mBinding;
    private OnFunctionClickListener mOnFunctionClickListener;
    private boolean showMemoDot;

    public static FunctionListPopup create(Context context) {
        return new FunctionListPopup(context);
    }

    private FunctionListPopup(Context context) {
        this.context = context;
        mBinding = DialogFunctionListBinding.inflate(LayoutInflater.from(context), null);
        View view = mBinding.getRoot();
        // The content is measured before it is shown, so its measured size can be read before the
        // first layout.
        view.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        view.setElevation(10f);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setElevation(10f);
        mPopupWindow.setAnimationStyle(R.style.BottomPopAnim);
        // The listener removes itself on the first global layout and does nothing else.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // The background drawable, focus and outside-touch settings let a tap outside the window
        // close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 焦点
        mPopupWindow.setFocusable(true);
        //点击外围可退出
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        mList = new ArrayList<>();
        mFunctionListAdapter = new FunctionListAdapter(context, R.layout.item_function);
        // The adapter is given mList itself, which refreshFunctionList later clears and refills in
        // place.
        mFunctionListAdapter.setmDate(mList);
        mFunctionListAdapter.refresh(true);
        mFunctionListAdapter.setDotState(false, false);
        mBinding.rcvFunctions.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rcvFunctions.setAdapter(mFunctionListAdapter);
        mFunctionListAdapter.isShowFooter(false);

        // Only non-custom entries are checked with AntiShake; a flagged click returns before
        // dismiss, so the popup stays open.
        mFunctionListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mList.get(position).type == MyEnum.FUNCTION_MENU.FUNCTION_CUSTOM.type) {
                    //点击了自定义
                    //显示自定义的
                    showCustomFrag();
                } else {

                    if (AntiShake.check(view)) {
                        return;
                    }
                    if (mOnFunctionClickListener != null) {
                        mOnFunctionClickListener.onFunctionClick(mList.get(position));
                    }
                }
                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * Created on first use and kept, so each later tap on the custom entry reuses the same
     * fragment instance.
     */
    MenuOperateFragment mMenuOperateFragment;

    private void showCustomFrag() {
        //显示自定义的

        if (mMenuOperateFragment == null) {
            mMenuOperateFragment = MenuOperateFragment.getInstance();
        }

        // The isAdded check keeps the same fragment instance from being shown twice.
        if (!mMenuOperateFragment.isAdded()) {
            mMenuOperateFragment.show(((FragmentActivity) context).getSupportFragmentManager(),
                    "mMenuOperateFragment");
        }
    }

    /**
     * The custom entry is appended after each refill, so the list ends with exactly one custom
     * entry as long as the input has none; two given functions become three rows. The stored
     * memo-dot flag is reapplied here.
     */
    public void refreshFunctionList(List<MyEnum.FUNCTION_MENU> list) {
        mList.clear();
        mList.addAll(list);
        mList.add(MyEnum.FUNCTION_MENU.FUNCTION_CUSTOM);
        mFunctionListAdapter.setDotState(showMemoDot, false);
        mFunctionListAdapter.notifyDataSetChanged();
    }

    /**
     * The flag is kept so that later calls to refreshFunctionList apply the same dot state.
     */
    public void setMemoDotVisible(boolean showMemoDot) {
        this.showMemoDot = showMemoDot;
        mFunctionListAdapter.setDotState(showMemoDot, false);
    }


    /**
     * The popup is dismissed first, so the check below passes and it opens again at the new
     * position even if it was already showing.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.dismiss();
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }


    public void setOnFunctionClickListener(OnFunctionClickListener onFunctionClickListener) {
        mOnFunctionClickListener = onFunctionClickListener;
    }


    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        mPopupWindow.setOnDismissListener(onDismissListener);
    }

}
