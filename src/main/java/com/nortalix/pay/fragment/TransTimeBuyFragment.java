/*
 * Shows time-charge packages in a vertical list with notice rows and a pop-up of usage rules, and
 * turns the chosen package into an order handed to a ReadyToPayListener. When loading finishes,
 * the package list fills `list` and preselects the first entry through checkPack, which sets
 * pickPriceUUid and pickPrice. The pay button needs a non-empty pickPriceUUid before createOrder
 * runs. createOrder stores the returned order number in orderNo, and onResume uses it to close the
 * payment when the shared DataHandle pay status reads "FAILED". Each network subscription made
 * here is added to mDis, which is cleared in onDestroy.
 */
package com.nortalix.pay.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortalix.common.base.BaseBindingFragment;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.PricePackageList;
import com.nortalix.common.util.AppUtils;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.pay.R;
import com.nortalix.pay.adapter.PackPriceAdapter;
import com.nortalix.pay.databinding.FragmentTransTimeBuyBinding;
import com.nortalix.pay.listener.ReadyToPayListener;
import com.nortalix.pay.view.TimeChargeNoticeView;
import com.nortalix.pay.view.TimeUseRuleView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransTimeBuyFragment extends BaseBindingFragment{

    /**
     * Backs the adapter. Item clicks index into it by position, so it must hold the same items in
     * the same order the adapter shows.
     */
    private final List<PricePackageList> list = new ArrayList<>();
    private PackPriceAdapter adapter;
    /**
     * Price of the selected package, passed to the listener together with the new order number.
     */
    private float pickPrice;
    private String pickPriceUUid;
    private FragmentTransTimeBuyBinding mBinding;
    /**
     * Set only after createOrder succeeds and stays null until then.
     */
    private String orderNo;
    private final CompositeDisposable mDis = new CompositeDisposable();
    private TimeUseRuleView timeUseRuleView;
    private PopupWindow mPopupWindow;

    /**
     * Notice texts are paired by index with mNoticeKeywordList. loadData reads the keyword at each
     * index of this list, so both lists must keep the same length.
     */
    private final List<Integer> mNoticeList = Arrays.asList(
            R.string.time_charge_notice_0,
            R.string.time_charge_notice_1,
            R.string.time_charge_notice_2,
            R.string.time_charge_notice_3,
            R.string.time_charge_notice_4);

    private final List<Integer> mNoticeKeywordList = Arrays.asList(
            R.string.time_charge_notice_keyword_0,
            R.string.time_charge_notice_keyword_1,
            R.string.time_charge_notice_keyword_2,
            R.string.time_charge_notice_keyword_3,
            R.string.time_charge_notice_keyword_4);

    private ReadyToPayListener mReadyToPayListener;

    /**
     * Package type sent to getPackageList for this screen.
     */
    public static final int TYPE_COMMON = 4;

    public static TransTimeBuyFragment getInstance() {
        return new TransTimeBuyFragment();
    }

    @Override
    public View initBindingAndViews(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentTransTimeBuyBinding.inflate(inflater, container, false);

        // Each tap builds a new rule view and a full-screen popup (-1 is MATCH_PARENT for both
        // width and height), replacing the references kept from any earlier tap.
        mBinding.tvUseRule.setOnClickListener(view->{
            timeUseRuleView = new TimeUseRuleView(mActivity, null);
            mPopupWindow = new PopupWindow(timeUseRuleView, -1, -1);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#70000000")));
            mPopupWindow.update();
            mPopupWindow.showAtLocation(mBinding.clParent, Gravity.CENTER,0,0);

            // The rule view's close button dismisses the popup it sits in.
            timeUseRuleView.setCloseClick(view1 -> {
                mPopupWindow.dismiss();
            });

        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        adapter = new PackPriceAdapter(mActivity, R.layout.item_vip_package_buy);
        mBinding.recyclerview.setAdapter(adapter);

        //不支持加载更多
        adapter.isShowFooter(false);

        // Selects the tapped package by its position in `list`.
        adapter.setOnItemClickListener((view, pos) -> {
            checkPack(list.get(pos));
        });
        // Runs after the adapter is created, because refresh writes to the adapter.
        loadData();

        mBinding.tvDoPay.setOnClickListener(view -> {
            // refresh preselects the first package, so this branch only shows while the list is
            // empty or has not loaded yet.
            if (BaseStringUtil.isStringEmpty(pickPriceUUid)) {
                ToastUtil.showShort(getString(R.string.purchase_need_choose_pack));
            } else {
                createOrder();
            }
        });
        return mBinding.getRoot();
    }

    /**
     * Only records the uuid used to create the order and the price forwarded to the listener. It
     * does not change the adapter's highlighted item.
     */
    private void checkPack(PricePackageList t) {
        pickPriceUUid = t.getPriceUuid();
        pickPrice = t.getPrice();
    }

    @Override
    public void clearBinding() {
        mBinding = null;
    }

    @Override
    public void onResume() {
        // The pay result is read from the shared DataHandle. On "SUCCESS" a dialog appears after
        // 100 ms and its button finishes the activity. On "FAILED" the has_new_order flag is
        // stored, a failure dialog is shown and the order is closed.
        DialogUtils.hideLoadingDialog();
        if (DataHandle.getIns().getWxPayStatus().equals("SUCCESS")) {
            new Handler().postDelayed(() -> {
                DialogUtils.showDialogWithBtnIds(mActivity,
                        R.string.reminder,
                        getString(R.string.purchase_pay_success),
                        null,
                        (context, builder, dialog, which, id, editText) -> {
                            mActivity.finish();
                        },
                        false,
                        false,
                        R.string.sure, R.string.sure);
            }, 100);
        } else if (DataHandle.getIns().getWxPayStatus().equals("FAILED")) {
            SPUtil.put("has_new_order", true);

            DialogUtils.showDialogWithDefBtnAndSingleListener(mActivity,
                    R.string.reminder,
                    getString(R.string.purchase_pay_fail),
                    null,
                    false,
                    true);
            // Both the result and any error from closePay are ignored.
            mDis.add(new Api(mActivity).closePay(orderNo, false).subscribe(s->{}, thr->{}));
        }
        // Resetting to "IDLE" on every resume stops the same result from being handled again on
        // the next resume.
        DataHandle.getIns().setWxPayStatus("IDLE");
        super.onResume();
    }

    /**
     * Shows a non-cancelable loading dialog and hides it on both success and error. An
     * HttpException goes to AppUtils.checkCode. Any other error goes to AppUtils.show with
     * createOrder as the retry action.
     */
    private void createOrder() {
        DialogUtils.showLoadingDialog(mActivity, getString(R.string.loading_ing), false);
        mDis.add(new Api(mActivity).createOrderNew(pickPriceUUid).subscribe(createOrderResp -> {
            DialogUtils.hideLoadingDialog();
            if (mReadyToPayListener != null) {
                // false is this screen's flag to the listener. VipBuyFragment passes true.
                mReadyToPayListener.startPayWaySelect(false,createOrderResp, pickPrice);
            }
            // orderNo is assigned after the listener call, so the listener runs before the order
            // number is stored here.
            orderNo = createOrderResp;
        }, thr->{
            DialogUtils.hideLoadingDialog();
            if (thr instanceof HttpException){
                AppUtils.checkCode(mActivity);
            } else
                AppUtils.show(mActivity, thr, this::createOrder);
        }));
    }

    public void setmReadyToPayListener(ReadyToPayListener readyToPayListener) {
        mReadyToPayListener = readyToPayListener;
    }

    /**
     * Rebuilds the notice rows and then requests the packages. The retry path of AppUtils.show
     * calls loadData again, and the removal loop keeps the rows from doubling when that happens.
     */
    private void loadData() {

        //构建通知列表
        for (int i = mBinding.llContent.getChildCount() - 1; i >= 0; i--) {
            if (mBinding.llContent.getChildAt(i) instanceof TimeChargeNoticeView) {
                mBinding.llContent.removeViewAt(i);
            }
        }
        for (int i = 0; i < mNoticeList.size(); i++) {
            TimeChargeNoticeView timeChargeNoticeView = new TimeChargeNoticeView(mContext);
            timeChargeNoticeView.setContent(mContext.getString(mNoticeList.get(i)), mContext.getString(mNoticeKeywordList.get(i)));
            mBinding.llContent.addView(timeChargeNoticeView);
        }

        mDis.add(new Api(mActivity).getPackageList(TYPE_COMMON)
                .subscribe(this::refresh, thr->{
                    // An HttpException goes to AppUtils.checkCode. Other errors offer loadData as
                    // the retry.
                    if (thr instanceof HttpException){
                        AppUtils.checkCode(mActivity);
                    } else
                        AppUtils.show(mActivity, thr, this::loadData);
                }));
    }

    /**
     * Appends the response to `list` without clearing it first. An empty response turns on the
     * adapter's empty view. Otherwise the first item of the response is highlighted and selected.
     * For example, a 3-package response grows `list` by 3 and makes the first package's uuid the
     * one ordered.
     */
    private void refresh(List<PricePackageList> result) {
        LogUtil.i("result:"+result.size());
        list.addAll(result);
        if (result.size() == 0) {
            adapter.isShowNull(true);
        }
        adapter.setmDate(list);
        if (result.size() > 0) {
            adapter.setPickId(result.get(0).getId());
            checkPack(result.get(0));
        }
    }

    /**
     * Clearing mDis disposes the package-list, create-order and closePay subscriptions it holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mDis.clear();
        LogUtil.i("请求已取消");
    }
}
