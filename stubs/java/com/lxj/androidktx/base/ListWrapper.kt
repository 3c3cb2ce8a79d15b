// Stand-in for AndroidKTX's ListWrapper: one page of a server list (records) and the page count.
package com.lxj.androidktx.base

data class ListWrapper<T>(
    var records: List<T>? = null,
    var pages: Int = 0
)
