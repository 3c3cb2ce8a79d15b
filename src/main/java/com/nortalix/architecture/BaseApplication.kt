/*
 * Installs multidex before the application starts and gives the application its own
 * ViewModelStore, created in onCreate and exposed through viewModelStore, so ViewModels can
 * outlive any single screen.
 */
package com.nortalix.architecture

import android.content.Context
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

open class BaseApplication : MultiDexApplication(), ViewModelStoreOwner {

    companion object {
        @JvmStatic
        lateinit var instance: MultiDexApplication
    }

    var mAppViewModelStore: ViewModelStore? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        mAppViewModelStore = ViewModelStore()
    }

    /**
     * Throws if read before onCreate has created the store.
     */
    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore!!
}
