// Stand-in for AndroidKTX's PagerLazyFragment: a pager page that builds its views and data the first time it is resumed.
package com.lxj.androidktx.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class PagerLazyFragment : Fragment() {

    private var initialized = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onResume() {
        super.onResume()
        if (!initialized) {
            initialized = true
            initView()
            initData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        initialized = false
    }
}
