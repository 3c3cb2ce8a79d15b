/*
 * Runs a two-step payment request and publishes the resulting parameter string through
 * payParamResult. getPayParam first posts user and product details to create an order and keeps
 * its outtradeno in orderNo. It then posts that number with a seconds timestamp and a genSign
 * signature to the pay service. A failed status at either step posts an error and ends with null.
 */
package com.nortalix.jvc.vm

import androidx.lifecycle.ViewModel
import com.nortalix.common.model.Order
import com.nortalix.jvc.util.getUserInfo
import com.nortalix.lib_base.common.Constant
import com.nortalix.lib_base.util.SPUtil
import com.lxj.androidktx.core.md5
import com.lxj.androidktx.livedata.StateLiveData
import com.lxj.androidktx.okhttp.http
import com.lxj.androidktx.okhttp.post

class OrderPayVM : ViewModel() {

    val payParamResult = StateLiveData<String>()

    var orderNo = ""

    val signKey = "YOUR_SIGN_KEY"

    /**
     * 获取支付获取参数
     */
    fun getPayParam(prodId: String) {
        payParamResult.launchAndSmartPost {

            val orderNo = "service-order/order/webpaymthod"
                .http()
                .params(
                    mapOf(
                        "enterpriseid" to (SPUtil.get("enterpriseid", "") as String),
                        "identity" to (SPUtil.get("identity", "") as String),
                        "userid" to getUserInfo(this).user_id.toString(),
                        "username" to getUserInfo(this).nickname,
                        "paytype" to "APP",
                        "commodityid" to prodId
                    )
                )
                .post<BaseResult<Order>>()
                .await()
            // A null order response ends the block with null; no error is posted here.
            if (orderNo == null) return@launchAndSmartPost null
            if (orderNo != null && !orderNo.success()) {
                payParamResult.postError(orderNo.msg)
                return@launchAndSmartPost null
            } else {
                // The local orderNo shadows this property, so the qualified receiver is needed; a
                // missing trade number stores an empty string.
                this@OrderPayVM.orderNo = orderNo?.data?.outtradeno ?: ""
            }

            val payParam =
                "pay/ali"
                    .http(baseUrlTag = Constant.HttpHostTag.PayService)
                    .params(hashMapOf("orderNumber" to orderNo?.data?.outtradeno.toString(), "timestamp" to (System.currentTimeMillis() / 1000).toString())
                        .also {
                            // The signature covers orderNumber and timestamp only, since it is
                            // computed before sign is added.
                            it["sign"] = genSign(it)
                        })
                    .post<BasePayResult<String>>()
                    .await()
            // A null response skips this check, so the block returns null data without an error.
            if (payParam != null && !payParam.success()) {
                payParamResult.postError(payParam.message)
                return@launchAndSmartPost null
            }
            payParam?.data
        }
    }

    /**
     * Keys are sorted, e.g. orderNumber=A and timestamp=5 hash "orderNumber=A&timestamp=5&key="
     * plus signKey, returned as lowercase MD5.
     */
    fun genSign(m: Map<String, String>): String {
        return m.toSortedMap().map { entry -> "${entry.key}=${entry.value}" }.joinToString("&").run {
            "${this}&key=${signKey}".md5().lowercase()
        }
    }

}
