/*
 * Shows a centered dialog with a title and a message; tapping confirm runs onConfirm and then
 * closes the dialog.
 */
package com.nortalix.jvc.popup

import android.content.Context
import android.widget.TextView

import com.nortalix.jvc.R
import com.lxj.androidktx.core.click
import com.lxj.xpopup.core.CenterPopupView

class CommonConfirmPopup(
    context: Context,
    var title: String,
    var message: String,
    var onConfirm: () -> Unit
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_common_confirm
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvMessage).text = message
        // onConfirm runs before dismiss, and only this button triggers it.
        findViewById<TextView>(R.id.tvConfirm).click {
            onConfirm()
            dismiss()
        }
    }
}
