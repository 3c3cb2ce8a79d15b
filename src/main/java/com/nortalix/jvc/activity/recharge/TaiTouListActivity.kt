/*
 * Lists entries in a vertical recycler view and offers an add button that opens TaiTouListPopup.
 * Rows are bound from a fixed thirteen-element list of 1s. Each row gets only a top margin and a
 * click handler that opens EditTaiTouActivity. initData is empty, so nothing is loaded from
 * elsewhere.
 */
package com.nortalix.jvc.activity.recharge

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.nortalix.jvc.R
import com.nortalix.jvc.activity.BaseTitleActivity
import com.nortalix.jvc.popup.TaiTouListPopup
import com.lxj.androidktx.core.bindData
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.margin
import com.lxj.androidktx.core.startActivity
import com.lxj.androidktx.core.string
import com.lxj.androidktx.core.vertical
import com.lxj.androidktx.widget.ShapeTextView
import com.lxj.xpopup.XPopup

class TaiTouListActivity : BaseTitleActivity() {
    override fun getBodyLayout(): Int = R.layout.activity_taitou_list

    override fun initView() {
        super.initView()
        titleBar().setup(title = string(R.string.changyong_taitou))



        findViewById<RecyclerView>(R.id.recyclerView).vertical().bindData(
            listOf(1,1,1,1,1,1,1,1,1,1,1,1,1),R.layout.adapter_taitou){ holder, _, pos ->
            holder.itemView.margin(topMargin = AdaptScreenUtils.pt2Px(if (pos==0) 10f else 3f).toInt())
            holder.itemView.click {
                startActivity<EditTaiTouActivity>()
            }

        }

        findViewById<ShapeTextView>(R.id.btnAdd).click {
            XPopup.Builder(this).asCustom(TaiTouListPopup(this) { }).show()
        }


    }

    override fun initData() {

    }
}
