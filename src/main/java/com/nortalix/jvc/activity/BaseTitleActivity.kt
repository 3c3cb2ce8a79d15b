/*
 * Gives subclasses one title bar look: pt2Px sizes, a back image, an empty bold title in #111111
 * and an empty right text whose taps call onRightClick; subclasses set their own texts after
 * calling super.initView.
 */
package com.nortalix.jvc.activity

import android.graphics.Color
import com.blankj.utilcode.util.AdaptScreenUtils
import com.nortalix.jvc.R
import com.lxj.androidktx.base.TitleBarActivity
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.height

/**
 * Description: 统一标题栏样式（高度、返回图标、右侧文字和标题）
 */
abstract class BaseTitleActivity : TitleBarActivity() {

    override fun getDesignWidth(): Int = 375

    override fun initView() {
        super.initView()
        titleBar().height(AdaptScreenUtils.pt2Px(44f))
        titleBar().setupLeftImage(R.mipmap.back_b, AdaptScreenUtils.pt2Px(8f))
        titleBar().setupRightText("", size = AdaptScreenUtils.pt2Px(12f))
        titleBar().rightTextView().click {
            onRightClick()
        }
        titleBar().setupTitle("", Color.parseColor("#111111"), AdaptScreenUtils.pt2Px(14f))
        titleBar().titleTextView().paint.isFakeBoldText = true
    }

    /**
     * Does nothing by default; subclasses override it to react to taps on the right text.
     */
    open fun onRightClick(){
    }

}
