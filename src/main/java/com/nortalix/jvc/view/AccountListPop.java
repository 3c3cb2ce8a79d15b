/*
 * Shows a full-width drop-down list of Identity accounts below an anchor view. The constructor
 * copies the caller's list and builds the popup at once, so onShow and onDismiss can be called
 * right after construction. A tap on a row first reports the position to ItemClickListener. It
 * then marks only that Identity as selected and redraws the list. Closing the popup, by onDismiss
 * or by a touch outside, reaches the dismiss listener passed in.
 */
package com.nortalix.jvc.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.Identity;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.AccountAdapter;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ScreenUtil;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选择账户列表弹框
 */
public class AccountListPop {
    RecyclerView recyclerView;
    Activity activity;
    private Context mContext;
    private PopupWindow mPopupWindow;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private View.OnClickListener mOnClickListener;
    AccountAdapter adapter;
    int nowSelect;
    /**
     * Holds copies of the caller's references, so setSelect calls in the click handler change the
     * same Identity objects the caller holds.
     */
    List<Identity> list=new ArrayList<>();
    ItemClickListener itemClickListener;

    public AccountListPop(ItemClickListener itemClickListener, PopupWindow.OnDismissListener dismissListener, Context context, Activity activity,
                          int nowSelect,List<Identity> list) {
        this.itemClickListener = itemClickListener;
        this.mOnDismissListener = dismissListener;
        this.mContext = context;
        this.activity = activity;
        this.nowSelect = nowSelect;
        // Clearing before addAll keeps the adapter's backing list free of leftover entries; an
        // empty input gives an empty popup.
        this.list.clear();
        this.list.addAll(list);
        initView();
    }

    private void initView() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_account_list, null);
        // Measuring with unspecified specs fills in the measured width that onShow logs.
        popView.measure(0, 0);
        recyclerView = popView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, 0, 1, R.color.home_bgcolor));
        adapter = new AccountAdapter(mContext, R.layout.item_accout);
        recyclerView.setAdapter(adapter);
        // The listener is told first, and then the flags are reset, so at most one Identity ends
        // selected after any tap.
        adapter.setOnItemClickListener((view, position) -> {
            if(itemClickListener!=null){
                this.itemClickListener.onItemClick(position);
            }
            for (Identity member : list) {
                member.setSelect(false);
            }
            list.get(position).setSelect(true);

            adapter.notifyDataSetChanged();
        });
        // The adapter gets this field's list, so the selection changes above reach the rows that
        // notifyDataSetChanged redraws.
        adapter.setmDate(this.list);
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //PopupWindow是否可获取焦点
        mPopupWindow.setFocusable(true);
        // Together with focusable and a background drawable, this lets a touch outside close the
        // popup and fire the dismiss listener.
        mPopupWindow.setOutsideTouchable(true);
        //mPopupWindow设置消失监听
        mPopupWindow.setOnDismissListener(mOnDismissListener);
        //设置背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //添加动画
        mPopupWindow.setAnimationStyle(R.style.TopPopAnim);
        mPopupWindow.update();


    }

    public void onShow(View parent) {
        if (!mPopupWindow.isShowing()) {
            int w = parent.getWidth();
            // With the MATCH_PARENT width set in initView, getWidth() is negative, so xoff is 0. A
            // fixed width of 300 under a 500-wide anchor would give (500 - 300) / 2 = 100, which
            // centres it.
            int xoff = mPopupWindow.getWidth() >= 0 ? (w - mPopupWindow.getWidth()) / 2 : 0;
            LogUtil.i("宽度：" +
                    ScreenUtil.getScreenWidth(mContext) + ";" +
                    parent.getWidth() + ";" +
                    mPopupWindow.getContentView().getMeasuredWidth() + ";" + xoff + ";" +
                    mPopupWindow.getWidth()


            );

            // The isShowing check above means a second call while the popup is open does nothing.
            mPopupWindow.showAsDropDown(parent, xoff, 0);

        }
    }

    /**
     * 设置添加屏幕的背景透明度
     **/
    public void backgroundAlpha(float bgAlpha) {
        // bgAlpha runs from 0.0 to 1.0 and is applied to the host activity's window together with
        // FLAG_DIM_BEHIND.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }


    public void onDismiss() {
        if (mPopupWindow.isShowing())
            mPopupWindow.dismiss();
    }

    public void refresh(int position) {

    }

    /**
     * Receives the adapter position of the tapped row, before the selection flags change.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
