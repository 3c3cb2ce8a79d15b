/*
 * Invoice submission screen whose form switches between a personal mode and a company mode.
 * getBodyLayout supplies the body layout and initView sets the title after the base setup. The two
 * show methods set opposite visibility on the same eight views, so calling either one fully
 * replaces the state left by the other.
 */
package com.nortalix.jvc.activity.recharge

import com.nortalix.jvc.R
import com.nortalix.jvc.activity.BaseTitleActivity
import com.lxj.androidktx.core.gone
import com.lxj.androidktx.core.string
import com.lxj.androidktx.core.visible
import android.view.View

////发票提交页面
class FaPiaoSubmitActivity : BaseTitleActivity() {

    /**
     * Each getter calls findViewById on every access instead of caching the view, so every read
     * looks the view up again in the current layout.
     */
    private val slPersonName get() = findViewById<View>(R.id.slPersonName)
    private val llRemark get() = findViewById<View>(R.id.llRemark)
    private val slCompanyName get() = findViewById<View>(R.id.slCompanyName)
    private val slTaxNo get() = findViewById<View>(R.id.slTaxNo)
    private val slMoney get() = findViewById<View>(R.id.slMoney)
    private val slTime get() = findViewById<View>(R.id.slTime)
    private val llExpand get() = findViewById<View>(R.id.llExpand)
    private val tvExpand get() = findViewById<View>(R.id.tvExpand)

    override fun getBodyLayout(): Int {
        return R.layout.activity_fapiao_submit
    }

    override fun initView() {
        super.initView()
        titleBar().setup(title = string(R.string.fapiao_detail))
    }

    //展示个人信息
    fun showPersonalDetail() {
        // Personal mode shows only the name and remark rows. It hides all company fields and the
        // expand row and text with gone, so they take no space.
        slPersonName.visible()
        llRemark.visible()
        slCompanyName.gone()
        slTaxNo.gone()
        slMoney.gone()
        slTime.gone()
        llExpand.gone()
        tvExpand.gone()
    }

    //展示企业信息
    fun showCompanyDetail() {
        // Each view here gets the opposite visibility to showPersonalDetail, so switching in
        // either direction leaves no field from the other mode visible.
        slPersonName.gone()
        llRemark.gone()
        slCompanyName.visible()
        slTaxNo.visible()
        slMoney.visible()
        slTime.visible()
        llExpand.visible()
        tvExpand.visible()
    }

    override fun initData() {
    }
}
