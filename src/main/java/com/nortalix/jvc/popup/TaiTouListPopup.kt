/*
 * Shows a bottom sheet of six rows where the user picks one by position. A tap reports that
 * position through onSelect and then closes the sheet. The selected field drives every row's check
 * icon and text colours on each bind. A tap updates the field and refreshes the adapter so all
 * rows redraw. After the list is bound, a posted call switches slList to its empty state.
 */
package com.nortalix.jvc.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.nortalix.jvc.R
import com.lxj.androidktx.core.bindData
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.divider
import com.lxj.androidktx.core.gone
import com.lxj.androidktx.core.vertical
import com.lxj.androidktx.core.visible
import com.lxj.androidktx.core.widthAndHeight
import com.lxj.easyadapter.ViewHolder
import com.lxj.statelayout.StateLayout
import com.lxj.xpopup.core.BottomPopupView

class TaiTouListPopup(
    context: Context,
    var onSelect: (Int) -> Unit
) :
    BottomPopupView(context) {

    /**
     * Starts at -1, so no row is checked when the sheet opens.
     */
    var selected = -1
    override fun getImplLayoutId(): Int {
        return R.layout.popup_taitou_list
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.ivClose)
            .click {
                dismiss()
            }

        // The six bound values are all 1 and never read. Each row is identified only by its
        // adapter position i.
        findViewById<RecyclerView>(R.id.rvList)
            .vertical()
            .divider(Color.parseColor("#f2f2f2"))
            .bindData(intArrayOf(1, 1, 1, 1, 1, 1).toList(), R.layout.adapter_taitou) { holder: ViewHolder, t: Int, i: Int ->
                holder.getView<View>(R.id.tvDefault)!!.gone()
                val ivArrow = holder.getView<ImageView>(R.id.ivArrow)!!
                // The check icon is resized to 17 pt, converted to pixels, on every bind.
                ivArrow.widthAndHeight(AdaptScreenUtils.pt2Px(17f), AdaptScreenUtils.pt2Px(17f))
                ivArrow.setImageResource(R.mipmap.gou)
                if (i == selected) {
                    ivArrow.visible()
                } else {
                    ivArrow.gone()
                }
                holder.getView<TextView>(R.id.name).setTextColor(if (i == selected) Color.parseColor("#FEA12E") else Color.parseColor("#111111"))
                holder.getView<TextView>(R.id.no).setTextColor(if (i == selected) Color.parseColor("#FEA12E") else Color.parseColor("#B7B7B7"))

                // Tapping stores i, redraws all rows so only this one shows the check, then
                // reports i and dismisses after a 200 delay.
                holder.itemView.click {
                    selected = i
                    findViewById<RecyclerView>(R.id.rvList).adapter?.notifyDataSetChanged()
                    onSelect(i)
                    delayDismiss(200)
                }
            }
        // The call is posted so it runs after the current work on the main thread, once the view
        // has been attached.
        findViewById<StateLayout>(com.nortalix.jvc.R.id.slList)
            .post {
                findViewById<StateLayout>(com.nortalix.jvc.R.id.slList).showEmpty()
            }

    }
}
