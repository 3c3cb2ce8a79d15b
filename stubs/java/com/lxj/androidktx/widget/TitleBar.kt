// Stand-in for AndroidKTX's TitleBar: a left image, a centred title and a right text in one row.
package com.lxj.androidktx.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val leftImage = ImageView(context)
    private val title = TextView(context)
    private val rightText = TextView(context)

    init {
        addView(leftImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(rightText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
        rightText.gravity = Gravity.CENTER_VERTICAL
    }

    fun leftImageView(): ImageView = leftImage

    fun titleTextView(): TextView = title

    fun rightTextView(): TextView = rightText

    /** padding in px around the image. */
    fun setupLeftImage(imageRes: Int, padding: Int = 0): TitleBar {
        leftImage.setImageResource(imageRes)
        leftImage.setPadding(padding, padding, padding, padding)
        return this
    }

    /** size in px; 0 keeps the current size and color. */
    fun setupTitle(text: String, color: Int = 0, size: Int = 0): TitleBar = setupText(title, text, color, size)

    fun setupRightText(text: String, color: Int = 0, size: Int = 0): TitleBar = setupText(rightText, text, color, size)

    private fun setupText(view: TextView, text: String, color: Int, size: Int): TitleBar {
        view.text = text
        if (color != 0) view.setTextColor(color)
        if (size != 0) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        return this
    }

    /** Sets the texts given, leaving the others as they are. */
    fun setup(title: String? = null, rightText: String? = null): TitleBar {
        title?.let { this.title.text = it }
        rightText?.let { this.rightText.text = it }
        return this
    }
}
