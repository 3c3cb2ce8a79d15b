/*
 * Binds order rows, shows each order's status, runs a per-row countdown to expiry for unpaid
 * orders, and lets the row's buttons close or pay an order. Payment starts in selectWay, which
 * shows a PayWaySelectView popup, or goes straight to payOrder when an order in status 6 already
 * has an Alipay or WeChat payment type. payOrder requests payment data from Api and hands it to
 * PayHelper; Alipay reports back through a listener, while the WeChat result is read later in
 * payResume from DataHandle. payPos, curPayOrderNo and paySelectWindow carry the payment in
 * progress between these steps.
 */
package com.nortalix.pay.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.http.Api;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.MyOrderList.OrderDetail;
import com.nortalix.common.pay.PayHelper;
import com.nortalix.common.util.AppUtils;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapter;
import com.nortalix.lib_base.databinding.NullViewHolder;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.pay.BR;
import com.nortalix.pay.R;
import com.nortalix.pay.view.PayWaySelectView;

public class OrderListAdapter extends MyBindingAdapter {
    TextView tvOrderStatus, tvOrderName, tvCountDown, tvToPay,tvToClose;
    /**
     * Anchor view that the payment popup is shown over, centred.
     */
    View view;
    /**
     * Timers keyed by adapter position, used by cancelAllTimers. Each running timer is also stored
     * as a tag on its row's countdown view.
     */
    private SparseArray<CountDownTimer> countDownCounters = new SparseArray<>();
    Context context;
    private PopupWindow paySelectWindow;
    private PayWaySelectView payWaySelectView;

    public OrderListAdapter(Context context, int varietyID,View view) {
        super(context, varietyID);
        this.context = context;
        this.view = view;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            if (mData != null && mData.size() > 0) {
                if (position + 1 <= mData.size()) {

                    OrderDetail model = (OrderDetail) mData.get(position);
                    ItemBindingViewHolder vh = (ItemBindingViewHolder) holder;
                    vh.getmBinding().setVariable(BR.xmlmodel, model);
                    vh.getmBinding().executePendingBindings();

                    tvOrderStatus = holder.itemView.findViewById(R.id.tv_order_status);
                    tvOrderName = holder.itemView.findViewById(R.id.tv_order_name);
                    tvCountDown = holder.itemView.findViewById(R.id.tv_count_down);
                    tvToPay = holder.itemView.findViewById(R.id.tv_to_pay);
                    tvToClose = holder.itemView.findViewById(R.id.tv_to_close);

                    // Status 2 shows closed, 1 or 6 shows waiting for payment, and any other value
                    // shows success. For example, status 3, which the pay callbacks set, shows
                    // success.
                    tvOrderStatus.setText(model.getPayStatus()==2?
                            R.string.order_status_close:(
                                    (model.getPayStatus()==1||model.getPayStatus()==6)?R.string.order_status_wait_pay:R.string.order_status_success));
                    // The dialog gets two callbacks. The first is empty, and the second closes
                    // this row's order using the position captured at bind time.
                    tvToClose.setOnClickListener(view ->
                        DialogUtils.showDialogWithBtnIds(context, R.string.reminder, R.string.sure_to_close_order, (dialogInstance, holder1, dialog, buttonID, itemPosition, itemS) -> {
                        }, (dialogInstance, holder1, dialog, buttonID, itemPosition, itemS) -> toCloseOrder(model.getPayOrderNo(),position),
                                true,true,R.string.cancel, R.string.sure));
                    tvToPay.setOnClickListener(view -> {
                        // Status 6 with an Alipay or WeChat payment type resumes on that same
                        // channel with isContinue true and no selector. Any other case, such as
                        // status 1, opens the payment-way popup.
                        if(model.getPayStatus() == 6&&(model.getPaymentType()== Constant.PAYMENT_TYPE_ALI||model.getPaymentType()==Constant.PAYMENT_TYPE_WX)){//继续付款
                            payOrder(model.getPayOrderNo(),model.getPaymentType()==Constant.PAYMENT_TYPE_ALI,position,true);
                        }else {
                            selectWay(model.getAmount(), model.getPayOrderNo(),position);
                        }
                    });
                    // Unpaid states (1 and 6) get red status text and a visible countdown; all
                    // other states get grey text with the countdown hidden.
                    tvOrderStatus.setTextColor((model.getPayStatus()==1||model.getPayStatus()==6)?context.getResources().getColor(R.color.red3):context.getResources().getColor(R.color.gray_9));
                    tvCountDown.setVisibility((model.getPayStatus()==1||model.getPayStatus()==6)?View.VISIBLE:View.GONE);

                    // A recycled row may still have a running timer for this or another position.
                    // Both are cancelled first so two timers never write to the same countdown.
                    CountDownTimer countDownTimer = countDownCounters.get(position);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    Object rowTimer = tvCountDown.getTag(R.id.tv_count_down);
                    if (rowTimer instanceof CountDownTimer) {
                        ((CountDownTimer) rowTimer).cancel();
                    }

                    // Milliseconds until expiry. An expiry 90 seconds ahead gives 90000, so the
                    // timer ticks about 90 times at one-second intervals. An expiry in the past
                    // gives a negative value and no timer.
                    long timeLeft = (DateUtil.UTC2Timestamp2(model.getExpiredTime(),DateUtil.YYYY_MM_DD_T_T_HH_MM_SS)
                            - System.currentTimeMillis());
                    if (timeLeft > 0&&(model.getPayStatus()==1||model.getPayStatus()==6)) {
                        CountDownTimer newCountDownTimer = new CountDownTimer(timeLeft, 1000) {
                            @Override
                            public void onTick(long l) {
                                // The view is looked up from the holder on each tick, so the text
                                // goes to whichever row the holder is bound to. The tag cancel
                                // above stops an old timer once the row is rebound.
                                TextView view1 = holder.itemView.findViewById(R.id.tv_count_down);

                                String sTime = DateUtil.format(l);
                                view1.setText(""+sTime);
                            }

                            @Override
                            public void onFinish() {
                                TextView view1 = holder.itemView.findViewById(R.id.tv_count_down);
                                // At zero the countdown text is cleared; the status text is left
                                // unchanged.
                                view1.setText("");
                            }
                        }.start();
                        // Stored twice: by position for cancelAllTimers, and on the view tag so
                        // the next bind of this row can cancel it.
                        countDownCounters.put(position, newCountDownTimer);
                        tvCountDown.setTag(R.id.tv_count_down, newCountDownTimer);
                    } else {
                        // A null entry marks a row without a timer; cancelAllTimers skips it.
                        countDownCounters.put(position, null);
                        tvCountDown.setTag(R.id.tv_count_down, null);
                    }
                }
            }
        } else if(holder instanceof NullViewHolder && position == 0){
            holder.itemView.setOnClickListener(view -> {
                if(onNullViewItemClickListener != null)
                    onNullViewItemClickListener.onItemClick(view, position);
            });

            ImageView mImageView = holder.itemView.findViewById(R.id.iv);
            mImageView.setImageResource(R.mipmap.null_bg_orders);

            TextView mTextView = (TextView) holder.itemView.findViewById(R.id.tv);
            mTextView.setText(R.string.list_null);
        }
    }


    /**
     * Cancels each non-null timer in countDownCounters, since running timers keep ticking
     * otherwise. The entries themselves stay in the map.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null)
            return;
        for (int i = 0, length = countDownCounters.size(); i < length; i++) {
            CountDownTimer cdt = countDownCounters.get(countDownCounters.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }



    /**
     * On success the order is marked closed (status 2) locally and the row is rebound. Errors are
     * shown to the user.
     */
    private void toCloseOrder(String payOrderNo,int position){
        // An HttpException goes to AppUtils.checkCode. Other errors go to AppUtils.show with a
        // callback that repeats this same call. The position is the one captured when the row was
        // bound.
        new Api(context).closeOrder(payOrderNo).subscribe(s->{
            ((OrderDetail)mData.get(position)).setPayStatus(2);
            notifyItemChanged(position);
        },e->{
            if(e instanceof HttpException){
                AppUtils.checkCode(context);
            }else {
                AppUtils.show(context,e,()->
                        toCloseOrder(payOrderNo,position));
            }
        });
    }

    /**
     * 支付页面结束后的返回处理
     */
    public void payResume(){
        // Hides the loading dialog and the payment popup first, whatever the result.
        DialogUtils.hideLoadingDialog();
        if(paySelectWindow!=null) paySelectWindow.dismiss();
        // On SUCCESS, a dialog appears after a 100 ms delay. Its confirm marks the order at payPos
        // as paid (status 3) and rebinds that row.
        if (DataHandle.getIns().getWxPayStatus().equals("SUCCESS")) {
            new Handler().postDelayed(() -> DialogUtils.showDialogWithBtnIds(context, R.string.reminder, "支付成功", null, (dialogInstance, holder, dialog, buttonID, itemPosition, itemS) -> {
                ((OrderDetail)mData.get(payPos)).setPayStatus(3);
                notifyItemChanged(payPos);
            },false,false, R.string.sure,R.string.sure), 100);

        } else if (DataHandle.getIns().getWxPayStatus().equals("FAILED")) {
            // On FAILED, a has_new_order flag is stored and a failure dialog is shown. closePay is
            // then sent for curPayOrderNo with isAli false, because this path handles the WeChat
            // result.
            SPUtil.put("has_new_order",true);

            DialogUtils.showDialogWithDefBtnAndSingleListener(context,
                    R.string.reminder, "支付失败", null, false,true);

            closePay(curPayOrderNo,false);
        }
        // Reset to IDLE so the same result is not handled again on a later call. Any status other
        // than SUCCESS or FAILED gets only the cleanup above and this reset.
        DataHandle.getIns().setWxPayStatus("IDLE");
    }

    /**
     * Set by selectWay and payOrder. payResume reads it when a WeChat payment fails.
     */
    String curPayOrderNo;
    /**
     * Remembers the order number for payResume, then builds the selector with the amount as a
     * float. The selector's pay button calls payOrder with the chosen channel and isContinue
     * false.
     */
    private void selectWay(double amount,String payOrderNo,int pos) {
        curPayOrderNo = payOrderNo;

        payWaySelectView = new PayWaySelectView(context, null, (float) amount, v -> {//去支付
            payOrder(payOrderNo,payWaySelectView.isAliPay(),pos,false);

        });

        // Full-screen, focusable popup that closes on an outside touch and has a semi-transparent
        // black backdrop. It is shown centred over the anchor view. The field keeps it so
        // payResume and the Alipay success path can dismiss it.
        paySelectWindow = new PopupWindow(payWaySelectView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        paySelectWindow.setFocusable(true);
        paySelectWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#70000000"));
        paySelectWindow.setBackgroundDrawable(dw);
        paySelectWindow.update();

        paySelectWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        payWaySelectView.setCloseClick(v -> {
            paySelectWindow.dismiss();
        });
    }

    /**
     * Position of the order being paid, read by the success dialogs to mark that row. A later
     * payOrder call overwrites it.
     */
    int payPos;
    private void payOrder(String payOrderNo,boolean isAli,int pos, boolean isContinue){
        // Both fields are set before the request so every later callback refers to this order.
        payPos = pos;
        curPayOrderNo = payOrderNo;
        DialogUtils.showLoadingDialog(context,context.getResources().getString(R.string.loading_ing),false);
        // The response s is the payment data passed to PayHelper. The Alipay path casts context to
        // Activity, so the adapter must be built with an Activity context for that path.
        new Api(context).payOrder(payOrderNo,isAli,isContinue).subscribe(s->{
            if (isAli){
                PayHelper.getInstance().doAliPay((Activity) context, s, new PayHelper.AliPayListener() {
                    @Override
                    public void onSuccess() {
                        if(paySelectWindow!=null) paySelectWindow.dismiss();
                        DialogUtils.showDialogWithBtnIds(context, R.string.reminder, "支付成功", null, (dialogInstance, holder, dialog, buttonID, itemPosition, itemS) -> {
                            ((OrderDetail)mData.get(payPos)).setPayStatus(3);
                            notifyItemChanged(payPos);
                        },false,false, R.string.sure,R.string.sure);
                    }

                    @Override
                    public void onFailed(String msg) {
                        DialogUtils.showDialogWithDefBtnAndSingleListener(context,
                                R.string.reminder, msg, null, false,true);
                        // An Alipay failure shows the message and reports closePay for this order
                        // with isAli true.
                        closePay(payOrderNo,true);
                    }
                });
            }else {
                // The WeChat result does not come back here; payResume picks it up.
                PayHelper.getInstance().doWxPay(s); //唤起微信支付
            }
        },e->{
            // The loading dialog is hidden here only on a request error. On the WeChat path after
            // a successful request, it stays up until payResume hides it.
            DialogUtils.hideLoadingDialog();
            if(e instanceof HttpException){
                AppUtils.checkCode(context);
            }else {
                AppUtils.show(context,e,()->
                        payOrder(payOrderNo,isAli,pos,isContinue));
            }
        });
    }


    /**
     * 调起支付后终止支付状态同步到后台
     * @param payOrderNo
     * @param isAli
     */
    private void closePay(String payOrderNo,boolean isAli){
        // The response and any error are ignored.
        new Api(context).closePay(payOrderNo,isAli).subscribe(s->{
        },e->{
        });
    }

}
