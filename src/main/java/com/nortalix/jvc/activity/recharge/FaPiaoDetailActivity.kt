/*
 * Invoice detail screen whose initView sets the title, wires two buttons to confirmation popups
 * and toggles an expandable section. showPersonalDetail and showCompanyDetail switch the same
 * eight views between two layouts, each showing exactly the views the other hides. The view
 * getters run findViewById on each access, so they need the body layout inflated first.
 */
package com.nortalix.jvc.activity.recharge

import com.blankj.utilcode.util.AdaptScreenUtils
import com.nortalix.jvc.R
import com.nortalix.jvc.activity.BaseTitleActivity
import com.nortalix.jvc.popup.CommonConfirmPopup
import com.lxj.androidktx.core.animateGone
import com.lxj.androidktx.core.animateVisible
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.gone
import com.lxj.androidktx.core.isVisible
import com.lxj.androidktx.core.string
import com.lxj.androidktx.core.visible
import com.lxj.androidktx.core.sizeDrawable
import com.lxj.xpopup.XPopup
import android.view.View
import android.widget.TextView

/**
 * 发票明细
 */
class FaPiaoDetailActivity: BaseTitleActivity() {
    private val btnResend get() = findViewById<View>(R.id.btnResend)
    private val btnOpen get() = findViewById<View>(R.id.btnOpen)
    private val flExpand get() = findViewById<View>(R.id.flExpand)
    private val llExpand get() = findViewById<View>(R.id.llExpand)
    private val tvExpand get() = findViewById<TextView>(R.id.tvExpand)
    private val slPersonName get() = findViewById<View>(R.id.slPersonName)
    private val llRemark get() = findViewById<View>(R.id.llRemark)
    private val slCompanyName get() = findViewById<View>(R.id.slCompanyName)
    private val slTaxNo get() = findViewById<View>(R.id.slTaxNo)
    private val slMoney get() = findViewById<View>(R.id.slMoney)
    private val slTime get() = findViewById<View>(R.id.slTime)

    override fun getBodyLayout(): Int = R.layout.activity_fapiao_detail

    override fun initView() {
        super.initView()
        titleBar().setup(title = string(R.string.fapiao_detail))

        // Both buttons only open a CommonConfirmPopup through XPopup, each with its own fixed
        // title and message text.
        btnResend.click {
            XPopup.Builder(this).asCustom(CommonConfirmPopup(this,
                "提示！",
                "该发票发票时间超过7天，无法在线申请重开，详询客服",
                {

                })
            ).show()
        }
        btnOpen.click {
            XPopup.Builder(this).asCustom(CommonConfirmPopup(this,
                "开票成功",
                "aivox预计在24小时内将电子发票推送至您的邮箱",
                {

                })
            ).show()
        }

        // The visibility of llExpand is the toggle state. If it is shown, it is hidden and the
        // label gets the down arrow and the more-content text. Otherwise it is shown and the label
        // gets the up arrow and the collapse text.
        flExpand.click {
            if(llExpand.isVisible()){
                llExpand.animateGone()
                // The arrow is sized 8 by 6 pt, converted to pixels by AdaptScreenUtils, so it
                // scales with the screen adaptation.
                tvExpand.sizeDrawable(AdaptScreenUtils.pt2Px(8f), AdaptScreenUtils.pt2Px(6f), 0, 0, R.mipmap.sanjiao_gray, 0)
                tvExpand.text = string(R.string.more_content)
            }else{
                llExpand.animateVisible()
                tvExpand.sizeDrawable(AdaptScreenUtils.pt2Px(8f), AdaptScreenUtils.pt2Px(6f), 0, 0, R.mipmap.sanjiao_gray_up, 0)
                tvExpand.text = string(R.string.expand_close)
            }
        }

    }

    override fun initData() {
    }

    /**
     * Personal mode shows the name and remark and hides the company fields, the money and time
     * rows, and the whole expand area including its toggle.
     */
    fun showPersonalDetail(){
        slPersonName.visible()
        llRemark.visible()
        slCompanyName.gone()
        slTaxNo.gone()
        slMoney.gone()
        slTime.gone()
        llExpand.gone()
        flExpand.gone()
    }

    fun showCompanyDetail(){
        slPersonName.gone()
        llRemark.gone()
        slCompanyName.visible()
        slTaxNo.visible()
        slMoney.visible()
        slTime.visible()
        llExpand.visible()
        flExpand.visible()
    }
}
