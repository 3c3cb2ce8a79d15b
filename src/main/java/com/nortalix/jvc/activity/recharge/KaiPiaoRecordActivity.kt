/*
 * Invoice history screen that binds a fixed list of five items to the RecyclerView in the refresh
 * layout, using the record item layout for each row. A tap on any row opens the invoice detail
 * screen.
 */
package com.nortalix.jvc.activity.recharge

import android.content.Intent
import com.blankj.utilcode.util.AdaptScreenUtils
import com.nortalix.jvc.R
import com.nortalix.jvc.activity.BaseTitleActivity
import com.lxj.androidktx.core.bindData
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.margin
import com.lxj.androidktx.core.string
import com.lxj.androidktx.core.vertical
import androidx.recyclerview.widget.RecyclerView

//开票历史记录页面
class KaiPiaoRecordActivity : BaseTitleActivity() {
    private val recyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)

    override fun getBodyLayout(): Int {
        return R.layout.refresh
    }

    override fun initView() {
        super.initView()
        titleBar().setup(title = string(R.string.kaipiao_lishi))
        // bindData takes the list, the item layout and a binder that is called per row with
        // holder, item and position.
        recyclerView.vertical()
            .bindData(listOf(1,1,1,1,1), R.layout.adapter_kaipiao_record){holder,item, position->
                holder.itemView.margin(topMargin = if (position == 0) AdaptScreenUtils.pt2Px(10f) else 0)
                holder.itemView.click {
                    val intent = Intent(this@KaiPiaoRecordActivity, FaPiaoDetailActivity::class.java)
                    // The intent carries no extras; only the target class and the new-task flag
                    // are set.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
    }

    override fun initData() {
    }
}
