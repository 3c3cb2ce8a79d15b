/*
 * Shows the recharge order list in a pull-to-refresh recycler view driven by RechargeVM, and the
 * title bar's right action opens FaPiaoActivity. initView attaches an adapter built on the VM's
 * listData and sets up the state layout's empty view. initData hands the recycler, refresh layout
 * and state layout to the VM through bindRecyclerView.
 */
package com.nortalix.jvc.activity.recharge

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortalix.jvc.R
import com.nortalix.jvc.activity.BaseTitleActivity
import com.nortalix.jvc.adapter.RechargeOrderAdapter
import com.nortalix.jvc.vm.RechargeVM
import com.lxj.androidktx.core.getVM
import com.lxj.androidktx.core.startActivity
import com.lxj.androidktx.core.string
import com.lxj.androidktx.core.vertical
import com.lxj.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RechargeRecordActivity : BaseTitleActivity() {

    override fun getBodyLayout(): Int = R.layout.refresh

    override fun onRightClick() {
        super.onRightClick()
        startActivity<FaPiaoActivity>()
    }

    override fun initView() {
        super.initView()
        titleBar().setup(title = string(R.string.me_service_recharge_list), rightText = "开发票")

        findViewById<StateLayout>(R.id.stateLayout).setBackgroundColor(Color.parseColor("#FAFAFC"))
        // The !! throws if listData holds null here, so the VM must have a list value before this
        // adapter is built.
        findViewById<RecyclerView>(R.id.recyclerView).vertical().adapter = RechargeOrderAdapter(rechargeVM.listData.value!!)
        // The lambda given to config calls rechargeVM.refresh(), so the state layout can reload
        // the list itself.
        findViewById<StateLayout>(R.id.stateLayout).config(nullLayout = R.layout.include_null_view){
            rechargeVM.refresh()
        }
        // The safe calls skip this silently when there is no empty view or it lacks the iv or tv
        // views.
        findViewById<StateLayout>(R.id.stateLayout).emptyView?.findViewById<ImageView>(R.id.iv)?.setImageResource(R.mipmap.null_bg_orders)
        findViewById<StateLayout>(R.id.stateLayout).emptyView?.findViewById<TextView>(R.id.tv)?.text=string(R.string.purchase_list_null)
    }

    /**
     * Created once, on first access, and shared by initView and initData.
     */
    val rechargeVM by lazy { getVM(RechargeVM::class.java) }
    override fun initData() {
        rechargeVM.bindRecyclerView(
            this,
            findViewById<RecyclerView>(R.id.recyclerView),
            findViewById<SmartRefreshLayout>(R.id.smartRefresh),
            stateLayout = findViewById<StateLayout>(R.id.stateLayout),true)
    }
}
