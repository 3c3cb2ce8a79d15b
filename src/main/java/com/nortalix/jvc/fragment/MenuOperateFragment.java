/*
 * Shows a bottom sheet for arranging a shortcut menu. Functions 1 to 5 of MyEnum.FUNCTION_MENU are
 * split into a shortcut list, restored from the "function_list" preference, and a more list that
 * holds the rest. Tapping a row in either list moves it to the other list, and the shortcut list
 * is capped at two entries. Dragging reorders the shortcut list through ItemTouchCallBack and the
 * adapter's move listener, and every change refreshes the menuBar preview from the shortcut list.
 * Done sends both lists to the server through Api; only on success does it write the shortcut list
 * back to the preference, post event 1006 and close the sheet.
 */
package com.nortalix.jvc.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.MenuOperateUtil;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.FunctionOperateAdapter;
import com.nortalix.jvc.databinding.FragmentCustomMenuBinding;
import com.nortalix.jvc.util.ItemTouchCallBack;
import com.nortalix.lib_base.databinding.OnItemClickListener;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MenuOperateFragment extends BottomSheetDialogFragment implements OnViewClickListener {
    FragmentCustomMenuBinding mBinding;
    FunctionOperateAdapter mMoreFunctionOperateAdapter;
    FunctionOperateAdapter mShortcutFunctionOperateAdapter;

    /**
     * Functions that are not on the shortcut menu. These are the rows of rcvMore, and tapped items
     * are moved out of this list.
     */
    private List<MyEnum.FUNCTION_MENU> mMoreFunctionList;
    /**
     * Functions on the shortcut menu in display order. This order is what menuBar shows and what
     * saveMenu stores.
     */
    private List<MyEnum.FUNCTION_MENU> mShortcutFunctionList;
    private List<MyEnum.FUNCTION_MENU> defaultFunctionList;


    @Override
    public void onDetach() {
        super.onDetach();
    }


    public static MenuOperateFragment getInstance() {
        return new MenuOperateFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogUtils.getBottomSheetDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The soft input mode is reset on both the host activity window and the dialog window
        // before inflating. getDialog() already has a value here because a DialogFragment builds
        // its dialog through onCreateDialog before onCreateView.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        mBinding = FragmentCustomMenuBinding.inflate(inflater, container, false);
        mBinding.setClickListener(this);
        // initData needs mBinding to be set, because it wires every view of the inflated layout.
        initData();
        return mBinding.getRoot();
    }

    private void initData() {
        mMoreFunctionList = new ArrayList<>();
        mShortcutFunctionList = new ArrayList<>();
        defaultFunctionList = new ArrayList<>();
        // Fills the more list with the five functions whose codes run from 1 to 5.
        for (int i = 1; i < 6; i++) {
            mMoreFunctionList.add(MyEnum.FUNCTION_MENU.getFunction(i));
        }
        defaultFunctionList.add(MyEnum.FUNCTION_MENU.FUNCTION_MEMO);
        defaultFunctionList.add(MyEnum.FUNCTION_MENU.FUNCTION_RECORD);

        // Restores the saved shortcut order from the string stored under "function_list", the same
        // key that saveMenu writes after a successful save.
        mShortcutFunctionList.addAll(MenuOperateUtil.stringToList((String) SPUtil.get("function_list", ""))); //依赖后台保存的数据

        //遍历更多中的功能，并移除快捷菜单中已有的功能
        mMoreFunctionList.removeAll(mShortcutFunctionList);
        //快捷菜单和更多操作适配器
        mShortcutFunctionOperateAdapter = new FunctionOperateAdapter(getContext(), R.layout.item_menu_set, false);
        mShortcutFunctionOperateAdapter.setmDate(mShortcutFunctionList);
        mMoreFunctionOperateAdapter = new FunctionOperateAdapter(getContext(), R.layout.item_menu_set, true);
        mMoreFunctionOperateAdapter.setmDate(mMoreFunctionList);

        // The label is formatted from menu_shortcut_count with the number of shortcuts, and each
        // tap that moves a row reformats it the same way.
        mBinding.tvShortcutCount.setText(String.format(getString(R.string.menu_shortcut_count), mShortcutFunctionList.size()));

        mMoreFunctionOperateAdapter.isShowFooter(false);
        mShortcutFunctionOperateAdapter.isShowFooter(false);
        mBinding.rcvMore.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rcvShortcut.setLayoutManager(new LinearLayoutManager(getActivity()));
        //初始化拖动功能
        ItemTouchCallBack callback = new ItemTouchCallBack();
        callback.setFolder(true);
        callback.setEditMode(false);
        //此处该监听是自定义的
        callback.setOnItemTouchListener(mShortcutFunctionOperateAdapter);
        // Dragging is attached only to rcvShortcut. The callback reports moves to the shortcut
        // adapter, which passes them on through the OnItemMoveListener set below.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mBinding.rcvShortcut);

        mShortcutFunctionOperateAdapter.setmOnItemMoveListener(new FunctionOperateAdapter.OnItemMoveListener() {
            @Override
            public void onMoved(int mFromP, int mToP) {
                //拖动过程中 菜单栏实时同步
                try {
                    // Applies the drag to the backing list by swapping neighbours one step at a
                    // time, which shifts the items in between by one place. For example, moving
                    // from 0 to 2 swaps 0-1 and then 1-2, so [A,B,C] becomes [B,C,A]; moving from
                    // 2 to 0 gives [C,A,B].
                    if (mFromP < mToP) {
                        LogUtil.d("formP" + mFromP + "toP" + mToP);
                        for (int i = mFromP; i < mToP; i++) {
                            Collections.swap(mShortcutFunctionList, i, i + 1);
                        }
                    } else {
                        for (int i = mFromP; i > mToP; i--) {
                            Collections.swap(mShortcutFunctionList, i, i - 1);
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    // An out-of-range position goes to BaseAppUtils.sentryMessage instead of being
                    // thrown. The preview is then still refreshed from whatever order the list
                    // holds.
                    BaseAppUtils.sentryMessage(e);
                }
                mBinding.menuBar.refreshFunctionList(mShortcutFunctionList);
            }
        });

        mMoreFunctionOperateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtil.d("onItemClick mMoreFunctionOperateAdapter" + position + mShortcutFunctionList.size() + (view.getId() == R.id.iv_add_or_del));
                // A tap whose view is iv_add_or_del ends here. Any other click on the row moves
                // that function to the shortcut list.
                if (view.getId() == R.id.iv_add_or_del)
                    return;
                // The shortcut menu holds at most two functions. A tap beyond that only shows the
                // menu_limit toast and changes neither list.
                if (mShortcutFunctionList.size() >= 2) {
                    ToastUtil.showShort(R.string.menu_limit);
                } else {
                    // The item is read before it is removed, because position indexes
                    // mMoreFunctionList and would point at the next item once the removal is done.
                    mShortcutFunctionList.add(mMoreFunctionList.get(position));
                    mMoreFunctionList.remove(position);
                    // The more adapter's selected count is set to the shortcut size after every
                    // move, just as it is at startup.
                    mMoreFunctionOperateAdapter.setSelectedCount(mShortcutFunctionList.size());
                    mBinding.tvShortcutCount.setText(String.format(getString(R.string.menu_shortcut_count), mShortcutFunctionList.size()));
                    // Both adapters are notified because one list lost a row and the other gained
                    // one.
                    mMoreFunctionOperateAdapter.notifyDataSetChanged();
                    mShortcutFunctionOperateAdapter.notifyDataSetChanged();
                    mBinding.menuBar.refreshFunctionList(mShortcutFunctionList);
                }
            }
        });
        //快捷菜单点击加减
        mShortcutFunctionOperateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtil.d("onItemClick mShortcutFunctionOperateAdapter" + position + mShortcutFunctionList.size());
                // Moving a function back to the more list has no limit check. The function is
                // appended at the end of the more list, not returned to its earlier place.
                if (view.getId() == R.id.iv_add_or_del)
                    return;
                mMoreFunctionList.add(mShortcutFunctionList.get(position));
                mShortcutFunctionList.remove(position);
                mMoreFunctionOperateAdapter.setSelectedCount(mShortcutFunctionList.size());
                mBinding.tvShortcutCount.setText(String.format(getString(R.string.menu_shortcut_count), mShortcutFunctionList.size()));
                mShortcutFunctionOperateAdapter.notifyDataSetChanged();
                mMoreFunctionOperateAdapter.notifyDataSetChanged();
                mBinding.menuBar.refreshFunctionList(mShortcutFunctionList);
            }
        });
        // The initial shortcut count is passed to the more adapter before either adapter is
        // attached to its RecyclerView.
        mMoreFunctionOperateAdapter.setSelectedCount(mShortcutFunctionList.size());
        mBinding.rcvMore.setAdapter(mMoreFunctionOperateAdapter);
        mBinding.rcvShortcut.setAdapter(mShortcutFunctionOperateAdapter);

        mBinding.menuBar.refreshFunctionList(mShortcutFunctionList);

        // Cancel only dismisses the sheet. Changes made here are neither sent to the server nor
        // written to the preference.
        mBinding.tvCancel.setOnClickListener(tvCanel -> {
            dismiss();
        });
        mBinding.tvDone.setOnClickListener(tvDone -> {
            saveMenu();
        });
    }

    /**
     * Sends the shortcut list and the more list, converted by menuListToTypeList, as one update
     * request. Local state changes only in the success callback.
     */
    private void saveMenu() {
        new Api(getActivity())
                .updateFunctionList(MenuOperateUtil.menuListToTypeList(mShortcutFunctionList), MenuOperateUtil.menuListToTypeList(mMoreFunctionList))
                .subscribe(s -> {
                    // The preference is written only after the server accepts the lists, so the
                    // next initData restores the saved order.
                    SPUtil.put("function_list", MenuOperateUtil.listToString(mShortcutFunctionList));  //server
                    EventBus.getDefault().post(new EventBean<String>(1006));
                    dismiss();
                }, throwable -> {
                    // An HttpException is handed to AppUtils.checkCode. Any other error goes to
                    // AppUtils.show together with saveMenu itself, which can re-send the current
                    // lists.
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(getActivity());
                    } else {
                        AppUtils.show(getActivity(), throwable, this::saveMenu);
                    }
                });
    }

    @Override
    public void onStart() {
        LogUtil.e("TAG", "onStart: ");
        super.onStart();
        // Runs after super.onStart so that the dialog has been shown. It clears the sheet
        // background and sets both the container height and the peek height to getPeekHeight, and
        // it does this again on every start.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        dialog.setCancelable(true);
        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(com.nortalix.jvc.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackground(null);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = getPeekHeight();
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(getPeekHeight());

        }
    }

    protected int getPeekHeight() {
        // Screen height minus 100 pixels. On a display 2400 pixels tall the sheet is 2300 pixels
        // high, which leaves a strip uncovered at the top.
        return getResources().getDisplayMetrics().heightPixels - 100;
    }

    @Override
    public void onViewClick(View view) {
        if (AntiShake.check(this)) return;
        switch (view.getId()) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
