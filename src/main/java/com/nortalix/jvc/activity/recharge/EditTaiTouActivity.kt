/*
 * Screen for adding or editing a header: it gives its body layout to the base title activity and
 * sets the title bar text in initView.
 */
package com.nortalix.jvc.activity.recharge

import com.nortalix.jvc.R
import com.nortalix.jvc.activity.BaseTitleActivity
import com.lxj.androidktx.core.string

/**
 * 添加、编辑台头页
 */
class EditTaiTouActivity: BaseTitleActivity() {
    override fun getBodyLayout(): Int = R.layout.activity_edit_taitou

    override fun initView() {
        super.initView()
        titleBar().setup(title = string(R.string.changyong_taitou))

    }

    override fun initData() {
    }
}
