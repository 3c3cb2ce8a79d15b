/*
 * Binds each Order to a row showing its order number, creation time, price and a payment status
 * badge. When selectMode is on, each row's check icon toggles the order's id in selectOrderIds,
 * and selectAll switches between none and all. Both then tell onSelectChange whether every row is
 * checked and redraw the whole list. Tapping a row whose play is 0 opens ToPayActivity with that
 * order's details so it can be paid again.
 */
package com.nortalix.jvc.adapter

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.nortalix.common.model.Order
import com.nortalix.jvc.R
import com.nortalix.jvc.activity.ToPayActivity
import com.nortalix.lib_base.util.BaseAppUtils
import com.nortalix.lib_base.util.DateUtil
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.margin
import com.lxj.androidktx.core.string
import com.lxj.androidktx.core.visible
import com.lxj.androidktx.widget.ShapeTextView
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder

/**
 * 充值订单适配器
 */
class RechargeOrderAdapter(
    data: List<Order>,
    var selectMode: Boolean = false
) : EasyAdapter<Order>(data, R.layout.adapter_recharge_record) {

    /**
     * Ids of the checked orders; the check icons read this on every bind.
     */
    val selectOrderIds = ArrayList<Int>()

    /**
     * Gets true only when the count of checked ids equals the number of orders and the list is
     * non-empty.
     */
    var onSelectChange: ((Boolean) -> Unit)? = null

    override fun bind(holder: ViewHolder, t: Order, position: Int) {
        // First and last rows get a 10pt outer margin and inner edges get 5pt, so neighbouring
        // rows sit 10pt apart; with three rows, row 0 gets top 10 and bottom 5.
        holder.itemView.margin(
            topMargin = AdaptScreenUtils.pt2Px(if (position == 0) 10f else 5f),
            bottomMargin = AdaptScreenUtils.pt2Px(if (position == data.lastIndex) 10f else 5f)
        )
        holder.getView<TextView>(R.id.tvOrderNo).text =
            "${holder.string(R.string.purchase_orderid)} ${t.outtradeno}"
        holder.getView<TextView>(R.id.tvOrderTime).text =
            "${holder.string(R.string.purchase_order_create)} ${
                DateUtil.getDateFromTimestamp(
                    t.createtime.toLong(),
                    DateUtil.YYYY_MM_DD_HH_MM
                )
            }"
        // SpanUtils setters style the text appended just before them, so only "¥ " is set to 12dp
        // and the amount keeps the view's own size.
        SpanUtils.with(holder.getView<TextView>(R.id.tvOrderPrice))
            .append("¥ ")
            .setFontSize(12, true)
            .append(t.money.toString())
            .create()

        val statusTv = holder.getView<ShapeTextView>(R.id.tvStatus)
        // play 0 and 2 have their own texts; every other value falls back to purchase_pay_ed.
        statusTv.text = when (t.play) {
            0 -> statusTv.string(R.string.purchase_pay_continue)
            2 -> statusTv.string(R.string.purchase_pay_timeout)
            else -> statusTv.string(R.string.purchase_pay_ed)
        }
        // Both branches set the fill and text colour because a recycled row may still carry the
        // other style.
        if (t.play == 0 || t.play == 2) {
            statusTv.setup(solid = Color.parseColor("#FA5452"))
            statusTv.setTextColor(Color.WHITE)
        } else {
            statusTv.setup(solid = Color.TRANSPARENT)
            statusTv.setTextColor(Color.parseColor("#B7B7B7"))
        }

        //是否是选择模式，要不要显示选择按钮
        if (selectMode) {
            val ivCheck = holder.getView<ImageView>(R.id.ivCheck).apply { visible() }
            ivCheck.setImageResource(
                if (selectOrderIds.contains(
                        t.id
                    )
                ) R.mipmap.checked else R.mipmap.uncheck
            )
            // The listener is re-attached on each bind, so it always toggles the id of the order
            // this row currently shows.
            ivCheck.click {
                if (selectOrderIds.contains(t.id))
                    selectOrderIds.remove(t.id)
                else
                    selectOrderIds.add(t.id)

                // With 3 orders, checking the third id makes the size 3 == 3, so this reports
                // true.
                onSelectChange?.invoke(selectOrderIds.size == data.size && data.isNotEmpty())
                // A full refresh updates this icon and keeps all rows in step with the selection.
                notifyDataSetChanged()
            }
        }
        // Only play 0 opens payment; taps on rows with any other status do nothing.
        holder.itemView.click {
            if (t.play == 0) {
                val bundle = Bundle()
                bundle.putString("goodsname", t.commodity)
                bundle.putString("goodsprice", t.money)
                bundle.putBoolean("payAgain", true)
                bundle.putString("outtradeno", t.outtradeno)
                BaseAppUtils.startActivity(holder.itemView.context, ToPayActivity::class.java, bundle)
            }
        }
    }

    /**
     * Compares counts, not contents: with 2 of 5 checked it selects all 5 ids, and with 5 of 5
     * checked it clears them.
     */
    fun selectAll() {
        if (selectOrderIds.size == data.size)
            selectOrderIds.clear()
        else {
            selectOrderIds.clear()
            selectOrderIds.addAll(data.map { it.id })
        }
        onSelectChange?.invoke(selectOrderIds.size == data.size && data.isNotEmpty())
        notifyDataSetChanged()
    }
}
