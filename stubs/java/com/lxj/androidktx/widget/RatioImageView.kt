// Stand-in for AndroidKTX's RatioImageView: an ImageView (no fixed ratio here).
package com.lxj.androidktx.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RatioImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
