/*
 * Sells VIP membership packages. The screen shows the user's membership status from a UserInfo
 * argument, the package list, and an agreement line with two clickable links. Joining needs the
 * agreement box checked, or consent through a dialog that checks it. checkBeforeOrder then asks
 * the server for the current package type and, depending on it, creates the order, asks for
 * confirmation, or only informs the user. Package loading, order creation and the pay-result
 * handling in onResume follow the same pattern as the time purchase screen, using package type 2
 * and passing true to the listener.
 */
package com.nortalix.pay.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortalix.common.base.BaseBindingFragment;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.PricePackageList;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.util.AppUtils;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.SpanUtils;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.pay.R;
import com.nortalix.pay.adapter.VipPackAdapter;
import com.nortalix.pay.databinding.FragmentVipJoinBinding;
import com.nortalix.pay.listener.ReadyToPayListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class VipBuyFragment extends BaseBindingFragment{


    private final List<PricePackageList> list = new ArrayList<>();
    private VipPackAdapter adapter;
    /**
     * Price of the selected package as a double, passed to the listener with the order number.
     */
    private double pickPrice;
    private String pickPriceUUid;
    private FragmentVipJoinBinding mBinding;
    private String orderNo;
    private final CompositeDisposable mDis = new CompositeDisposable();
    private ReadyToPayListener mReadyToPayListener;
    private UserInfo mUserInfo;

    public static VipBuyFragment getInstance() {
        return new VipBuyFragment();
    }

    @Override
    public View initBindingAndViews(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentVipJoinBinding.inflate(inflater, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When arguments are set, they must carry a UserInfo under "userinfo", because it is
            // dereferenced immediately.
            mUserInfo = (UserInfo) getArguments().getSerializable("userinfo");
            // Status text priority: an active subscription first, then an unexpired VIP with its
            // end date, otherwise the join prompt.
            if (mUserInfo.isExistSubscriptionActive()) {
                mBinding.tvDesc.setText(getString(R.string.is_subscribed));
            } else if (mUserInfo.isVip() &&
                        !DateUtil.isTimeExpired(mUserInfo.getVipExpire())) {
                // The expiry is converted from UTC to local time, reformatted from the date-time
                // pattern to the date-only pattern, and inserted into vip_end_at.
                mBinding.tvDesc.setText(String.format(getString(R.string.vip_end_at),DateUtil
                        .convertToCustomFormat(DateUtil
                                        .utc2Local(mUserInfo.getVipExpire(), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS)
                                , DateUtil.YYYY_MM_DD_T_T_HH_MM_SS,DateUtil.YYYY_MM_DD_cn)));
            } else {
                mBinding.tvDesc.setText(getString(R.string.join_vip_desc));
            }
        }
        initAgreements();
        mBinding.tvJoinVip.setOnClickListener(view -> {
            // Without the checkbox, a dialog asks for consent. Its cancel button does nothing, and
            // its confirm button checks the box and continues. The return keeps checkBeforeOrder
            // from also running directly.
            if (!mBinding.cbAgreement.isChecked()) {
                DialogUtils.showDialogWithBtnIds(getActivity(),
                        R.string.reminder,
                        R.string.agree_and_continue_vip_agreement,
                        (context, builder, dialog, which, id, editText) -> {
                        },
                        (context, builder, dialog, which, id, editText) -> {
                            mBinding.cbAgreement.setChecked(true);
                            checkBeforeOrder();
                        },
                        true,
                        true,
                        R.string.cancel,R.string.agree_and_continue
                );
                return;
            }
            checkBeforeOrder();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        adapter = new VipPackAdapter(mActivity, R.layout.item_vip_package_buy);
        mBinding.recyclerview.setAdapter(adapter);

        //不支持加载更多
        adapter.isShowFooter(false);

        // Selects the tapped package by its position in `list`.
        adapter.setOnItemClickListener((view, pos) -> {
            checkPack(list.get(pos));
        });
        loadData();
        return mBinding.getRoot();
    }

    /**
     * Type 0 creates the order directly. Types 2 and 3 show a confirmation whose positive button
     * creates the order. Type 1 shows a notice whose buttons both do nothing, so no order follows.
     * Any other value does nothing. Errors follow the usual split, retrying with checkBeforeOrder.
     */
    private void checkBeforeOrder() {
        new Api(getActivity()).getCurPackageType().subscribe(type->{
            if(type == 0) {
                createOrder();
            } else if(type == 2 || type == 3) {
                DialogUtils.showDialogWithBtnIds(getActivity(),
                        R.string.reminder,
                        R.string.is_vip_already,
                        (context, builder, dialog, which, id, editText) ->
                        {

                        },
                        (context, builder, dialog, which, id, editText) ->
                                createOrder(),
                        true,
                        true,
                        R.string.cancel,R.string.continue_vip
                );

            } else if(type == 1) {
                // Both handlers are empty, so this path never reaches createOrder.
                DialogUtils.showDialogWithBtnIds(getActivity(),
                        R.string.reminder,
                        R.string.has_subscribed_month_vip,
                        (context, builder, dialog, which, id, editText) ->
                        {

                        },
                        (context, builder, dialog, which, id, editText) ->
                        {

                        },
                        false,
                        true,
                        R.string.know_and_continue,R.string.know_and_continue
                );
            }
        }, thr->{
            if (thr instanceof HttpException) {
                AppUtils.checkCode(getActivity());
            } else
                AppUtils.show(getActivity(), thr, this::checkBeforeOrder);
        });
    }

    private void checkPack(PricePackageList t) {
        pickPriceUUid = t.getPriceUuid();
        pickPrice = t.getPrice();
    }

    /**
     * Builds the intro text followed by the user-rule link, a joining word and the
     * service-agreement link. span2 opens the membership rules page and span1 opens the
     * subscription agreement, each in the web activity resolved from the router path.
     */
    private void initAgreements() {

        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The page opens only when AntiShake.check does not report this span. The
                // highlight is cleared either way.
                if (!AntiShake.check(this)) {
                    Class targetClass = ARouterUtils.getClass("/app/WebActivity");
                    BaseAppUtils.startActivityForWeb(getActivity(), "https://www.shop.example/subscription-agreement/", targetClass);
                }
                ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn in the accent color, with no underline and no shadow.
                ds.setColor(getResources().getColor(R.color.sunglow_600));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (!AntiShake.check(this)) {
                    Class targetClass = ARouterUtils.getClass("/app/WebActivity");
                    BaseAppUtils.startActivityForWeb(getActivity(), "https://docs.shop.example/user-manual/membership-rules/", targetClass);
                }
                ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.sunglow_600));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        // Each setClickSpan applies to the segment appended just before it.
        mBinding.tvAgreementDesc.setText(new SpanUtils()
                .append(getResources().getString(R.string.join_vip_agreemnt_1))
                .append(getResources().getString(R.string.join_vip_user_rule)).setClickSpan(span2)
                .append(getResources().getString(R.string.and))
                .append(getResources().getString(R.string.join_vip_service_agreemnrt)).setClickSpan(span1).create());
        // LinkMovementMethod is what lets the spans receive taps. The transparent highlight hides
        // the tap background.
        mBinding.tvAgreementDesc.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvAgreementDesc.setHighlightColor(getResources().getColor(android.R.color.transparent));

    }

    @Override
    public void clearBinding() {
        mBinding = null;
    }

    @Override
    public void onResume() {
        // Handles the pay result left in DataHandle, as the time purchase screen does. Here a
        // closePay error is logged. The status is reset to "IDLE" so the same result is not
        // handled twice.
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
            mDis.add(new Api(mActivity).closePay(orderNo, false).subscribe(s->{},
                    thr->LogUtil.i("thr:"+thr.getLocalizedMessage())));
        }
        DataHandle.getIns().setWxPayStatus("IDLE");
        super.onResume();
    }

    public void setmReadyToPayListener(ReadyToPayListener readyToPayListener) {
        mReadyToPayListener = readyToPayListener;
    }

    /**
     * Same flow as the time purchase screen, but the listener receives true.
     */
    private void createOrder() {
        DialogUtils.showLoadingDialog(mActivity, getString(R.string.loading_ing), false);
        mDis.add(new Api(mActivity).createOrderNew(pickPriceUUid).subscribe(createOrderResp -> {
            DialogUtils.hideLoadingDialog();
            if (mReadyToPayListener != null){
                mReadyToPayListener.startPayWaySelect(true, createOrderResp, pickPrice);
            }
            orderNo = createOrderResp;
        }, thr->{
            DialogUtils.hideLoadingDialog();
            if (thr instanceof HttpException){
                AppUtils.checkCode(mActivity);
            } else
            AppUtils.show(mActivity, thr, this::createOrder);
        }));
    }

    /**
     * Requests package type 2. An HttpException goes to AppUtils.checkCode, and other errors offer
     * loadData as the retry.
     */
    private void loadData() {
        mDis.add(new Api(getActivity()).getPackageList(2)
                .subscribe(this::refresh, thr->{
                    LogUtil.i("thr:"+thr.getLocalizedMessage());
                    if (thr instanceof HttpException) {
                        AppUtils.checkCode(getActivity());
                    } else
                        AppUtils.show(getActivity(), thr, this::loadData);
                }));
    }

    /**
     * Appends the response to `list` without clearing it, shows the empty view when nothing came
     * back, and otherwise highlights and selects the first package of the response.
     */
    private void refresh(List<PricePackageList> result) {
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
     * Clearing mDis disposes the package-list, order and closePay subscriptions it holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mDis.clear();
        LogUtil.i("请求已取消");
    }
}
