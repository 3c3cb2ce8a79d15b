/*
 * Invoice help screen that shows a help string with line breaks and tints two parts of it in one
 * orange color.
 */
package com.nortalix.jvc.activity.recharge

import android.graphics.Color
import com.nortalix.jvc.R
import com.nortalix.jvc.activity.BaseTitleActivity
import com.lxj.androidktx.core.string
import com.lxj.androidktx.core.toColorSpan
import android.widget.TextView

/**
 * 发票帮助
 */
class FaPiaoHelpActivity: BaseTitleActivity() {
    private val tvHelp get() = findViewById<TextView>(R.id.tvHelp)

    override fun getBodyLayout(): Int = R.layout.activity_fapiao_help

    override fun initView() {
        super.initView()
        titleBar().setup(title = string(R.string.kaipiao_help))

        // The _n_ markers become real newlines before the indices are taken, so both indices point
        // into the text that is finally displayed.
        var tips = string(R.string.ticket_help_content).replace("_n_", "\n")
        val startIndex = tips.indexOf("7")
        // The second span starts at the phone number and runs 13 further, the length of that
        // number string.
        val endIndex = tips.indexOf("0574-88888888")
        tvHelp.text = tips.toColorSpan(startIndex..startIndex + 1, Color.parseColor("#FEA12E"))
            .toColorSpan(endIndex..endIndex + 13, Color.parseColor("#FEA12E"))
    }

    override fun initData() {
    }
}
