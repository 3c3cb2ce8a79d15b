// Stand-in for AndroidKTX's AndroidKTX: keeps the application context the helpers use.
package com.lxj.androidktx

import android.content.Context

object AndroidKTX {

    lateinit var context: Context

    /** isDebug, defaultLogTag and sharedPrefName configure the library's logging and preferences, which are not stood in. */
    fun init(context: Context, isDebug: Boolean = false, defaultLogTag: String = "AndroidKTX", sharedPrefName: String = "AndroidKTX") {
        this.context = context.applicationContext
    }
}
