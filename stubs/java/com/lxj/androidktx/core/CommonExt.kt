// Stand-in for AndroidKTX's common extensions (core): strings from resources, colour spans, md5, activities, view models, state observing.
package com.lxj.androidktx.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.lxj.androidktx.livedata.StateLiveData
import com.lxj.xpopup.core.BasePopupView
import java.security.MessageDigest

fun Context.string(id: Int): String = getString(id)

fun View.string(id: Int): String = context.getString(id)

fun Fragment.string(id: Int): String = getString(id)

fun RecyclerView.ViewHolder.string(id: Int): String = itemView.context.getString(id)

/** Colours the characters range.first until range.last (end exclusive). */
fun CharSequence.toColorSpan(range: IntRange, color: Int): SpannableString {
    val span = this as? SpannableString ?: SpannableString(this)
    span.setSpan(ForegroundColorSpan(color), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}

fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

inline fun <reified T : Activity> Context.startActivity() {
    val intent = Intent(this, T::class.java)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Activity.finishDelay(delay: Long = 300) {
    Handler(Looper.getMainLooper()).postDelayed({ finish() }, delay)
}

fun <T : ViewModel> ViewModelStoreOwner.getVM(clazz: Class<T>): T = ViewModelProvider(this).get(clazz)

/** The popup shows while the data loads and goes when it ends; an error message is toasted when autoShowError. */
fun <T> BasePopupView.observeState(
    owner: LifecycleOwner,
    liveData: StateLiveData<T>,
    onSuccess: () -> Unit = {},
    onError: () -> Unit = {},
    autoShowError: Boolean = false
) {
    liveData.state.observe(owner) { state ->
        when (state) {
            StateLiveData.State.Loading -> show()
            StateLiveData.State.Success -> {
                dismiss()
                onSuccess()
            }
            StateLiveData.State.Error -> {
                dismiss()
                if (autoShowError && !liveData.errMsg.isNullOrEmpty()) Toast.makeText(context, liveData.errMsg, Toast.LENGTH_SHORT).show()
                onError()
            }
            else -> dismiss()
        }
    }
}
