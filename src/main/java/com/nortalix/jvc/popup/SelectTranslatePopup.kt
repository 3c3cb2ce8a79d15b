/*
 * Shows a bottom sheet listing translation language pairs and reports the pair the user taps. The
 * constructor's type decides the title and whether target languages are shown. When the sheet is
 * built, the six-pair list is trimmed if needed and the row matching the given fromLang/targetLang
 * is found. That row is highlighted in orange. A tap moves the highlight, passes the pair to
 * onSelectLang and then closes the sheet.
 */
package com.nortalix.jvc.popup

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortalix.jvc.R
import com.nortalix.jvc.common.MyEnum
import com.lxj.androidktx.core.bindData
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.divider
import com.lxj.androidktx.core.string
import com.lxj.androidktx.core.vertical
import com.lxj.androidktx.widget.ShapeTextView
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.core.BottomPopupView

/**
 * type 1 keeps one row per source language and hides the targets; type 2 and any other value show
 * all six pairs and differ only in the title. fromLang and targetLang pick the row highlighted on
 * open.
 */
class SelectTranslatePopup(
    context: Context,
    var type: Int = 1,
    var fromLang: Int = MyEnum.Language_Type.ZH.type,
    var targetLang: Int = MyEnum.Language_Type.ZH.type,
    var onSelectLang: (fromLang: Int, targetLang: Int) -> Unit
) :
    BottomPopupView(context) {
    /**
     * Pairs each of three languages with each of the other two. The order matters because type 1
     * trims this list by index in onCreate.
     */
    var list = mutableListOf<TranslateItem>(
        TranslateItem(
            string(R.string.language_select_cn),
            string(R.string.language_select_en),
            MyEnum.Language_Type.ZH.type,
            MyEnum.Language_Type.EN.type
        ),
        TranslateItem(
            string(R.string.language_select_cn),
            string(R.string.language_select_jp),
            MyEnum.Language_Type.ZH.type,
            MyEnum.Language_Type.JP.type
        ),
        TranslateItem(
            string(R.string.language_select_en),
            string(R.string.language_select_cn),
            MyEnum.Language_Type.EN.type,
            MyEnum.Language_Type.ZH.type
        ),
        TranslateItem(
            string(R.string.language_select_en),
            string(R.string.language_select_jp),
            MyEnum.Language_Type.EN.type,
            MyEnum.Language_Type.JP.type
        ),
        TranslateItem(
            string(R.string.language_select_jp),
            string(R.string.language_select_cn),
            MyEnum.Language_Type.JP.type, MyEnum.Language_Type.ZH.type
        ),
        TranslateItem(
            string(R.string.language_select_jp),
            string(R.string.language_select_en),
            MyEnum.Language_Type.JP.type,
            MyEnum.Language_Type.EN.type
        ),
    )

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bottom_list
    }

    /**
     * Position of the highlighted row, or -1 when none matches. It is set in onCreate and replaced
     * on each tap.
     */
    var defLangIndex = 0
    override fun onCreate() {
        super.onCreate()
        if (type == 1) {
            //只保留中文、英文、日文三种源语言，不显示目标语言
            findViewById<ShapeTextView>(R.id.tvTitle)
                .setText(string(R.string.pop_language_select_swsj_title))
            // The removals run one after another, so indexes shift. Removing 1 drops ZH→JP, then 2
            // drops EN→JP, then 3 drops JP→EN. That leaves ZH→EN, EN→ZH and JP→ZH, one row per
            // source language.
            list.removeAt(1)
            list.removeAt(2)
            list.removeAt(3)
        } else if (type == 2) {
            findViewById<ShapeTextView>(R.id.tvTitle)
                .setText(string(R.string.pop_language_select_tscy_title))
        } else {
            findViewById<ShapeTextView>(R.id.tvTitle)
                .setText(string(R.string.pop_language_select_translate_title))
        }
        // The search needs both languages to match, even in type 1 where targets are hidden. With
        // the defaults ZH/ZH nothing matches, so index ends at list.size and defLangIndex becomes
        // -1.
        var index = 0
        for (item in list) {
            if (item.fromLang == fromLang && item.targetLang == targetLang) {
                break
            }
            index++
        }
        defLangIndex = if (index < list.size) index else -1


        findViewById<ImageView>(R.id.ivClose).click {
            dismiss()
        }
        findViewById<RecyclerView>(R.id.rv)
            .vertical()
            .divider(Color.parseColor("#FFECECEC"))
            .bindData(list, R.layout.adapter_select_translate) { holder: ViewHolder, t: TranslateItem, i: Int ->
                holder.getView<TextView>(R.id.tvFrom).text = t.from
                holder.getView<TextView>(R.id.tvFrom)
                    .setTextColor(Color.parseColor(if (i == defLangIndex) "#FEA12E" else "#000000"))


                if (type != 1) {
                    holder.getView<TextView>(R.id.tvTarget).text = t.target
                    holder.getView<TextView>(R.id.tvTarget)
                        .setTextColor(Color.parseColor(if (i == defLangIndex) "#FEA12E" else "#000000"))
                } else {
                    // In type 1 the row shows only the source language, so the target text and
                    // arrow are hidden.
                    holder.getView<TextView>(R.id.tvTarget).visibility = GONE
                    holder.getView<TextView>(R.id.tvArrow).visibility = GONE
                }

                holder.itemView.click {
                    // The whole adapter is refreshed so the old row returns to black and the
                    // tapped row turns orange. Then the pair is reported and the sheet closes
                    // after a 200 delay.
                    defLangIndex = i
                    findViewById<RecyclerView>(R.id.rv).adapter?.notifyDataSetChanged()
                    onSelectLang(t.fromLang, t.targetLang)
                    delayDismiss(200)
                }
            }
    }


}
