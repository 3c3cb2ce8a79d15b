// Stand-in for AndroidKTX's PageListVM: a paged list; load() fetches page `page` and hands it to processData(), bindRecyclerView() wires refresh, paging and states.
package com.lxj.androidktx.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.lxj.androidktx.livedata.StateLiveData
import com.lxj.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class PageListVM<T> : ViewModel() {

    var page = 1
    var hasMore = true

    /** One list instance for the whole life of the model, so an adapter can wrap it. */
    val listData = StateLiveData<MutableList<T>>(mutableListOf())

    abstract fun load()

    fun refresh() {
        page = 1
        listData.postLoading()
        load()
    }

    fun loadMore() {
        page++
        load()
    }

    /** null means the page failed. */
    fun processData(listWrapper: ListWrapper<T>?) {
        if (listWrapper == null) {
            if (page > 1) page--
            listData.postError()
            return
        }
        val records = listWrapper.records ?: emptyList()
        Handler(Looper.getMainLooper()).post {
            val list = listData.value!!
            if (page == 1) list.clear()
            list.addAll(records)
            hasMore = page < listWrapper.pages
            listData.value = list
            if (list.isEmpty()) listData.postEmpty() else listData.postSuccess()
        }
    }

    fun bindRecyclerView(
        owner: LifecycleOwner,
        rv: RecyclerView,
        smartRefresh: SmartRefreshLayout? = null,
        stateLayout: StateLayout? = null,
        autoRefresh: Boolean = true
    ) {
        smartRefresh?.setOnRefreshListener { refresh() }
        smartRefresh?.setOnLoadMoreListener { loadMore() }
        listData.observe(owner) { rv.adapter?.notifyDataSetChanged() }
        listData.state.observe(owner) { state ->
            when (state) {
                StateLiveData.State.Loading -> if (smartRefresh?.isRefreshing != true) stateLayout?.showLoading()
                StateLiveData.State.Success, StateLiveData.State.Empty -> {
                    smartRefresh?.finishRefresh()
                    smartRefresh?.finishLoadMore()
                    smartRefresh?.setNoMoreData(!hasMore)
                    if (state == StateLiveData.State.Empty) stateLayout?.showEmpty() else stateLayout?.showContent()
                }
                StateLiveData.State.Error -> {
                    smartRefresh?.finishRefresh(false)
                    smartRefresh?.finishLoadMore(false)
                    if (listData.value.isNullOrEmpty()) stateLayout?.showError()
                }
                else -> {}
            }
        }
        if (autoRefresh) refresh()
    }
}
