/*
 * Invoice hub screen where initView sets the title and binds four rows, each starting one other
 * activity when clicked. The row getters call findViewById on every access, so they only work once
 * the base activity has inflated the layout from getBodyLayout, which initView runs after through
 * super.initView.
 */
package com.nortalix.jvc.activity.recharge

import com.nortalix.jvc.R
import com.nortalix.jvc.activity.BaseTitleActivity
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.startActivity
import com.lxj.androidktx.core.string
import android.view.View

/**
 * 发票首页
 */
class FaPiaoActivity: BaseTitleActivity() {
    private val slKaiPiao get() = findViewById<View>(R.id.slKaiPiao)
    private val slTaiTou get() = findViewById<View>(R.id.slTaiTou)
    private val slHistory get() = findViewById<View>(R.id.slHistory)
    private val slHelper get() = findViewById<View>(R.id.slHelper)

    override fun getBodyLayout(): Int = R.layout.activity_fapiao

    override fun initView() {
        super.initView()
        titleBar().setup(title = string(R.string.kaifapiao))

        slKaiPiao.click {
            startActivity<KaiPiaoOrderActivity>()
        }

        slTaiTou.click {
            startActivity<TaiTouListActivity>()
        }

        slHistory.click {
            startActivity<KaiPiaoRecordActivity>()
        }

        slHelper.click {
            startActivity<FaPiaoHelpActivity>()
        }
    }

    override fun initData() {
    }
}
