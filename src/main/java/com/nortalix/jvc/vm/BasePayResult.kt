/*
 * Response wrapper for payment service calls; success means status 200.
 */
package com.nortalix.jvc.vm

data class BasePayResult<T>(
    var status: Int = 0,
    var message: String = "",
    var data: T? = null
) {
    fun success() = status == 200
}
