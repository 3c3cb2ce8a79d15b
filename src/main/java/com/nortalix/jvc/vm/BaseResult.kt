package com.nortalix.jvc.vm

import com.nortalix.lib_base.common.Constant

/**
 * The app server's answer envelope {"code","msg","data"}, as the okhttp helpers parse it.
 */
data class BaseResult<T>(
    var code: String = "",
    var msg: String = "",
    var data: T? = null
) {
    fun success() = code == Constant.ErrorCode.SUCCESS.code
}
