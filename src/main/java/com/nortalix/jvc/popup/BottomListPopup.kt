/*
 * Shows a titled bottom sheet with a vertical list of strings. Tapping a row highlights it orange,
 * passes its index to onItemSelect and closes the sheet shortly after. selectedIndex, if given,
 * sets the row highlighted at first. The close icon dismisses the sheet without calling the
 * callback.
 */
package com.nortalix.jvc.popup

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.nortalix.jvc.R
import com.lxj.androidktx.core.bindData
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.divider
import com.lxj.androidktx.core.vertical
import com.lxj.androidktx.widget.ShapeTextView
import com.lxj.xpopup.core.BottomPopupView

class BottomListPopup(
    context: Context,
    var title: String,
    var selectedIndex: Int? = null,
    var list: List<String>,
    var onItemSelect: (index: Int) -> Unit
) :
    BottomPopupView(context) {

    /**
     * -1 matches no index, so nothing is highlighted when selectedIndex is null.
     */
    var defSelectPosition = -1

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bottom_list
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ShapeTextView>(R.id.tvTitle).text = title
        selectedIndex?.let {
            defSelectPosition = it
        }
        findViewById<ImageView>(R.id.ivClose).click {
            dismiss()
        }

        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.vertical()
            .divider(Color.parseColor("#FFECECEC"))
            .bindData<String>(list, R.layout.adapter_bottom_list) { holder, t, index ->
                with(holder.itemView as TextView) {
                    text = t
                    // Both colours are set because rows are recycled.
                    if (index == defSelectPosition)
                        setTextColor(Color.parseColor("#FFFEA12E"))
                    else
                        setTextColor(Color.parseColor("#000000"))
                    click {
                        defSelectPosition = index
                        // Redraws the list so the highlight moves to the tapped row before the
                        // sheet closes.
                        rv.adapter?.notifyDataSetChanged()
                        onItemSelect(index)
                        // The 200 ms delay leaves the new highlight visible briefly before the
                        // sheet closes.
                        delayDismiss(200)
                    }
                }
            }
    }
}
