// Stand-in for AndroidKTX's view extensions (core): click, visibility, enabling, size, margins, compound drawables, lists and pagers.
package com.lxj.androidktx.core

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder

fun <T : View> T.click(action: (view: View) -> Unit): T {
    setOnClickListener { action(it) }
    return this
}

fun <T : View> T.gone(): T {
    visibility = View.GONE
    return this
}

fun <T : View> T.visible(): T {
    visibility = View.VISIBLE
    return this
}

fun View.isVisible() = visibility == View.VISIBLE

fun View.animateGone(duration: Long = 300) {
    animate().alpha(0f).setDuration(duration).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }.start()
}

fun View.animateVisible(duration: Long = 300) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}

fun <T : View> T.enable(): T {
    isEnabled = true
    alpha = 1f
    return this
}

/** Disabled and drawn at the given alpha; callers name it alphaDis or alpha. */
fun <T : View> T.disable(alphaDis: Float = 0.5f, alpha: Float = alphaDis): T {
    isEnabled = false
    this.alpha = alpha
    return this
}

fun <T : View> T.height(height: Int): T {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)).also { it.height = height }
    return this
}

fun <T : View> T.widthAndHeight(width: Int, height: Int): T {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(width, height)).also {
        it.width = width
        it.height = height
    }
    return this
}

/** Int.MAX_VALUE keeps a margin as it is; callers name the top margin topMargin or top. */
fun <T : View> T.margin(
    leftMargin: Int = Int.MAX_VALUE,
    topMargin: Int = Int.MAX_VALUE,
    rightMargin: Int = Int.MAX_VALUE,
    bottomMargin: Int = Int.MAX_VALUE,
    top: Int = topMargin
): T {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return this
    if (leftMargin != Int.MAX_VALUE) lp.leftMargin = leftMargin
    if (top != Int.MAX_VALUE) lp.topMargin = top
    if (rightMargin != Int.MAX_VALUE) lp.rightMargin = rightMargin
    if (bottomMargin != Int.MAX_VALUE) lp.bottomMargin = bottomMargin
    layoutParams = lp
    return this
}

/** Compound drawables (resource ids, 0 for none) drawn size x size px. */
fun TextView.sizeDrawable(size: Int, leftDrawable: Int = 0, topDrawable: Int = 0, rightDrawable: Int = 0, bottomDrawable: Int = 0): TextView =
    sizeDrawable(size, size, leftDrawable, topDrawable, rightDrawable, bottomDrawable)

/** Compound drawables (resource ids, 0 for none) drawn width x height px. */
fun TextView.sizeDrawable(width: Int, height: Int, leftDrawable: Int = 0, topDrawable: Int = 0, rightDrawable: Int = 0, bottomDrawable: Int = 0): TextView {
    val drawables = listOf(leftDrawable, topDrawable, rightDrawable, bottomDrawable).map { id ->
        if (id == 0) null else ContextCompat.getDrawable(context, id)?.also { it.setBounds(0, 0, width, height) }
    }
    setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
    return this
}

fun RecyclerView.vertical(): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    return this
}

/** A 1 px line of the given colour between rows. */
fun RecyclerView.divider(color: Int, size: Int = 1): RecyclerView {
    val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    decoration.setDrawable(GradientDrawable().apply {
        setColor(color)
        setSize(0, size)
    })
    addItemDecoration(decoration)
    return this
}

fun <T> RecyclerView.bindData(data: List<T>, layoutId: Int, bindFn: (holder: ViewHolder, t: T, position: Int) -> Unit): RecyclerView {
    adapter = object : EasyAdapter<T>(data, layoutId) {
        override fun bind(holder: ViewHolder, t: T, position: Int) = bindFn(holder, t, position)
    }
    return this
}

fun ViewPager.bindFragment(fm: FragmentManager, fragments: List<Fragment>): ViewPager {
    adapter = object : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int) = fragments[position]
        override fun getCount() = fragments.size
    }
    return this
}
