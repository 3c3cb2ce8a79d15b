// Stand-in for AndroidKTX's ShapeTextView: a TextView whose background fill colour can be set in code.
package com.lxj.androidktx.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /** solid: the fill colour; a shape background keeps its corners and stroke. */
    fun setup(solid: Int): ShapeTextView {
        val shape = (background as? GradientDrawable)?.mutate() as? GradientDrawable ?: GradientDrawable()
        shape.setColor(solid)
        background = shape
        return this
    }
}
