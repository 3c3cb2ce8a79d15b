/*
 * A membership card that restyles itself from the DataHandle singleton. Its title, hint, date
 * line, badge, background, icon, colours and hint background each switch between a member and a
 * non-member variant. Every constructor calls init, which inflates the layout and calls refresh
 * with an empty end time. A tap on the card opens the purchase route in every state.
 */
package com.nortalix.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalix.common.R;
import com.nortalix.common.databinding.ViewUserVipInfoBinding;
import com.nortalix.common.model.DataHandle;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;

public class UserVipView extends ConstraintLayout {

    ViewUserVipInfoBinding mBinding;
    Context context;
    public UserVipView(Context context) {
        super(context, null);
        init(context, null);
    }

    public UserVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UserVipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs){
        this.context = context;
        mBinding = ViewUserVipInfoBinding.inflate(LayoutInflater.from(context), this, true);
        refresh("");
    }

    /**
     * Reads isVip again for each field rather than once, so each field reflects the singleton at
     * the moment it is read. The click listener is replaced, not stacked, on every call.
     */
    public void refresh(String endTime){
        mBinding.tvTitle.setText(DataHandle.getIns().isVip() ? context.getString(R.string.app_name) : context.getString(R.string.join_vip_pro));
        mBinding.tvClickDesc.setText(DataHandle.getIns().isVip() ? context.getString(R.string.click_to_check) : context.getString(R.string.click_to_know_more));

        // The date line has three cases, checked in order. A subscription shows the subscribing
        // text. Otherwise a member with a non-empty endTime gets the date. Otherwise the join text
        // is shown. For the date case, endTime is converted from UTC to local time in the pattern
        // YYYY_MM_DD_T_T_HH_MM_SS, reformatted to YYYY_MM_DD, and inserted into the vip_endtime
        // format string.
        mBinding.tvDateOrDesc.setText( DataHandle.getIns().isSubscriptVip() ?
                context.getString(R.string.subscribing) : ( ( DataHandle.getIns().isVip() && !BaseStringUtil.isStringEmpty(endTime)) ?
                String.format(context.getString(R.string.vip_endtime),
                        DateUtil.convertToCustomFormat(DateUtil.utc2Local(endTime, DateUtil.YYYY_MM_DD_T_T_HH_MM_SS), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS, DateUtil.YYYY_MM_DD) )  : context.getString(R.string.join_vip_get_benefit) ) );

        mBinding.ivVipTag.setVisibility(DataHandle.getIns().isVip() ? View.VISIBLE : View.GONE );

        mBinding.ivBg.setImageResource( DataHandle.getIns().isVip() ? R.mipmap.bg_vip_card : R.mipmap.bg_no_vip_card );
        mBinding.ivVipIcon.setImageResource( DataHandle.getIns().isVip() ? R.mipmap.ic_vip_card_icon : R.mipmap.ic_no_vip_card_icon );

        mBinding.tvTitle.setTextColor(DataHandle.getIns().isVip() ?  context.getResources().getColor(R.color.color_EED6C8) : context.getResources().getColor(R.color.grey_700));
        mBinding.tvDateOrDesc.setTextColor(DataHandle.getIns().isVip() ? context.getResources().getColor(R.color.color_B5AAA4) : context.getResources().getColor(R.color.color_191D21_trans_70));
        mBinding.tvClickDesc.setTextColor(DataHandle.getIns().isVip() ? context.getResources().getColor(R.color.color_B5AAA4) : context.getResources().getColor(R.color.color_EED6C8));

        mBinding.tvClickDesc.setBackgroundResource( DataHandle.getIns().isVip() ? R.drawable.bg_342c2e_c16 : R.drawable.bg_2a1a20_c16 );

        mBinding.cl.setOnClickListener(v -> {
            ARouterUtils.startWithContext(context, "/pay/PurchaseActivity");
        });


    }

}
