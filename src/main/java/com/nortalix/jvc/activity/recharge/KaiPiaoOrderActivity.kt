/*
 * Invoice-by-order screen that pages between two order-list fragments, one for orders waiting for
 * an invoice and one for orders already invoiced. initView creates both fragments with their type
 * constant and binds them to the pager. It then attaches the tab layout to that pager, with one
 * title per page.
 */
package com.nortalix.jvc.activity.recharge

import com.nortalix.jvc.R
import com.nortalix.jvc.activity.BaseTitleActivity
import com.lxj.androidktx.core.bindFragment
import com.lxj.androidktx.core.string
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout

//按订单开票页面
class KaiPiaoOrderActivity : BaseTitleActivity() {
    private val pager get() = findViewById<ViewPager>(R.id.pager)
    private val tabLayout get() = findViewById<SlidingTabLayout>(R.id.tabLayout)

    override fun getBodyLayout(): Int {
        return R.layout.activity_kaipiao_order
    }

    override fun initView() {
        super.initView()
        titleBar().setup(title = string(R.string.kaipiao_by_order))
        // The order of this list fixes the page index: page 0 is TypeWait and page 1 is
        // TypeOpened.
        pager.bindFragment(
            supportFragmentManager,
            listOf(
                KaiPiaoOrderListFragment.create(KaiPiaoOrderListFragment.TypeWait),
                KaiPiaoOrderListFragment.create(KaiPiaoOrderListFragment.TypeOpened)
            )
        )
        // This runs after bindFragment so the pager already has its pages. The titles follow the
        // same order and count: unticketed at 0 and ticketed at 1.
        tabLayout.setViewPager(
            pager,
            arrayOf(
                string(R.string.order_unticket),
                string(R.string.order_ticketed)
            )
        )
    }

    override fun initData() {
    }
}
