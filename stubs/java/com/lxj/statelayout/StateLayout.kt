// Stand-in for StateLayout (li-xiaojun): shows its content, a loading spinner, an empty view or an error view, one at a time.
package com.lxj.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var contentView: View? = null
    var loadingView: View? = null
    var emptyView: View? = null
    var errorView: View? = null
    private var retryAction: ((View) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) contentView = getChildAt(0)
    }

    /** Layouts of the empty (nullLayout) and error states; retryAction runs when either is tapped. */
    fun config(nullLayout: Int = 0, errorLayout: Int = 0, retryAction: ((View) -> Unit)? = null): StateLayout {
        if (nullLayout != 0) emptyView = add(LayoutInflater.from(context).inflate(nullLayout, this, false))
        if (errorLayout != 0) errorView = add(LayoutInflater.from(context).inflate(errorLayout, this, false))
        this.retryAction = retryAction
        return this
    }

    private fun add(view: View): View {
        view.visibility = View.GONE
        view.setOnClickListener { retryAction?.invoke(it) }
        addView(view)
        return view
    }

    private fun show(view: View?) {
        for (i in 0 until childCount) getChildAt(i).visibility = if (getChildAt(i) === view) View.VISIBLE else View.GONE
    }

    fun showContent() = show(contentView)

    fun showLoading() {
        if (loadingView == null) loadingView = add(ProgressBar(context)).also { (it.layoutParams as LayoutParams).gravity = Gravity.CENTER }
        show(loadingView)
    }

    fun showEmpty() {
        if (emptyView == null) emptyView = add(TextView(context).apply { text = "Nothing here yet"; gravity = Gravity.CENTER })
        show(emptyView)
    }

    /** Without an error layout the empty view stands for the error too. */
    fun showError() {
        if (errorView == null) showEmpty() else show(errorView)
    }
}
