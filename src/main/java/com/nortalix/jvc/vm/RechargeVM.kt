/*
 * Fetches one page of the current user's orders of type "3" and passes the result to the paging
 * base class.
 */
package com.nortalix.jvc.vm

import com.nortalix.common.model.Order
import com.nortalix.jvc.util.getUserInfo
import com.lxj.androidktx.base.ListWrapper
import com.lxj.androidktx.base.PageListVM
import com.lxj.androidktx.okhttp.http
import com.lxj.androidktx.okhttp.post
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RechargeVM : PageListVM<Order>() {
    override fun load() {
        GlobalScope.launch {
            // page comes from PageListVM; each request asks for 20 rows, posted and awaited in a
            // coroutine.
            val service = http("service-order/order/orderlist").params(
                mapOf(
                    "userid" to getUserInfo().user_id.toString(),
                    "ordertype" to "3",
                    "page" to page,
                    "pagenumber" to 20
                )
            ).post<BaseResult<ListWrapper<Order>>>().await()
            // A null result still calls processData, with null.
            processData(service?.data)
        }
    }
}
