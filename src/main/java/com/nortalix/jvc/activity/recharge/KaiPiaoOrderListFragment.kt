/*
 * Order list for invoicing, shown in one of two modes chosen by a "type" argument. create stores
 * the type in the arguments bundle, and initView reads it back. In the waiting mode the adapter is
 * built with selection, and its onSelectChange callback drives the select-all icon and the next
 * button. The issued mode shows a tips view and a plain adapter. Both modes show the same single
 * Order built in initView.
 */
package com.nortalix.jvc.activity.recharge

import android.os.Bundle
import com.blankj.utilcode.util.AdaptScreenUtils
import com.nortalix.common.model.Order
import com.nortalix.jvc.R
import com.nortalix.jvc.adapter.RechargeOrderAdapter
import com.lxj.androidktx.base.PagerLazyFragment
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.disable
import com.lxj.androidktx.core.enable
import com.lxj.androidktx.core.sizeDrawable
import com.lxj.androidktx.core.vertical
import com.lxj.androidktx.core.visible
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class KaiPiaoOrderListFragment : PagerLazyFragment() {

    /**
     * These getters go through requireView on each access, so they only work while the fragment
     * has a view; otherwise requireView throws.
     */
    private val recyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)
    private val llBottom get() = requireView().findViewById<View>(R.id.llBottom)
    private val tvAll get() = requireView().findViewById<TextView>(R.id.tvAll)
    private val tvNext get() = requireView().findViewById<View>(R.id.tvNext)
    private val tvTicketTips get() = requireView().findViewById<View>(R.id.tvTicketTips)

    companion object {

        const val TypeWait = "TypeWait" //待开票
        const val TypeOpened = "TypeOpened" //已开票

        // The type is put under the key "type", which initView reads back. The arguments bundle is
        // kept by the framework when the fragment is recreated.
        fun create(type: String): KaiPiaoOrderListFragment {
            return KaiPiaoOrderListFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putString("type", type)
                }
            }
        }
    }

    var type: String = ""
    var adapter: RechargeOrderAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_kaipiao_orderlist
    }

    override fun initView() {
        // A null bundle or a missing key both fall back to TypeWait. Any other string, such as
        // "x", counts as the issued mode, because isWait only tests for equality with TypeWait.
        type = arguments?.getString("type", TypeWait) ?: TypeWait

        val data = listOf(Order().apply {
            id = 10001
            username = "lll"
            commodity = "test"
            commoditytype = 1
            outtradeno = "1231231233"
            money = "11"
            play = 1
            createtime = System.currentTimeMillis().toString()
            point = "200"
        })

        val isWait = type == TypeWait

        if (isWait) {
            llBottom.visible()
            // Next starts disabled at 0.4 alpha while no order is selected.
            tvNext.disable(alpha = 0.4f)
            adapter = RechargeOrderAdapter(data, true)
            // The flag sets tvAll's icon to checked or unchecked at 19pt in pixels. The next
            // button is decided on its own from selectOrderIds: null or empty disables it, and at
            // least one id enables it.
            adapter?.onSelectChange = { isAllSelect ->
                tvAll.sizeDrawable(
                    AdaptScreenUtils.pt2Px(19f),
                    if (isAllSelect) R.mipmap.checked else R.mipmap.uncheck
                )

                if (adapter?.selectOrderIds.isNullOrEmpty()) {
                    tvNext.disable(0.4f)
                } else {
                    tvNext.enable()
                }
            }
            // vertical() returns the RecyclerView, so the adapter can be assigned in the same
            // chain.
            recyclerView.vertical().adapter = adapter

            tvAll.click {
                // This listener only forwards to the adapter; it does not touch the icon or the
                // next button itself.
                adapter?.selectAll()
            }
        } else {
            tvTicketTips.visible()
            // No second argument is passed, and llBottom is not made visible in this branch.
            adapter = RechargeOrderAdapter(data)
            recyclerView.vertical().adapter = adapter
        }
    }

    override fun initData() {
    }
}
