// Stand-in for AndroidKTX's StateLiveData: a LiveData with a load state (loading, success, empty, error) and an error message.
package com.lxj.androidktx.livedata

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StateLiveData<T> : MutableLiveData<T> {

    enum class State { Idle, Loading, Success, Empty, Error }

    constructor() : super()
    constructor(value: T) : super(value)

    val state = MutableLiveData(State.Idle)
    var errMsg: String? = null

    @Volatile
    private var lastState = State.Idle

    private fun postState(s: State) {
        lastState = s
        state.postValue(s)
    }

    fun postLoading() = postState(State.Loading)

    fun postEmpty() = postState(State.Empty)

    fun postSuccess() = postState(State.Success)

    fun postError(msg: String? = null) {
        errMsg = msg
        postState(State.Error)
    }

    /** Runs block off the main thread: a value is posted as success, null as empty unless block posted an error, a throw as an error. */
    fun launchAndSmartPost(block: suspend CoroutineScope.() -> T?): Job = GlobalScope.launch {
        postLoading()
        try {
            val result = block()
            if (result != null) {
                postValue(result)
                postSuccess()
            } else if (lastState != State.Error) {
                postEmpty()
            }
        } catch (e: Exception) {
            postError(e.message)
        }
    }
}
