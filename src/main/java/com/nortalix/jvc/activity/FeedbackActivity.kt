/*
 * Feedback screen: typing in etContent enables submit and updates a remaining-of-200 counter,
 * images picked through ImagePicker request 100 go into the uploader, and a submit tap sends the
 * trimmed text and image paths to FeedbackVM. observeState ties the loading dialog to
 * submitResult, with autoShowError set, and success shows a toast and finishes the screen after
 * 200 ms.
 */
package com.nortalix.jvc.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ToastUtils
import com.nortalix.jvc.R
import com.nortalix.jvc.vm.FeedbackVM
import com.lxj.androidktx.core.click
import com.lxj.androidktx.core.disable
import com.lxj.androidktx.core.enable
import com.lxj.androidktx.core.finishDelay
import com.lxj.androidktx.core.getVM
import com.lxj.androidktx.core.observeState
import com.lxj.androidktx.core.string
import com.lxj.androidktx.picker.ImagePicker
import com.lxj.xpopup.XPopup
import android.widget.EditText
import android.widget.TextView
import com.nortalix.jvc.view.ImageUploadView

class FeedbackActivity : BaseTitleActivity() {

    /**
     * Each getter calls findViewById on every access; no view reference is kept.
     */
    private val etContent get() = findViewById<EditText>(R.id.etContent)
    private val btnSubmit get() = findViewById<TextView>(R.id.btnSubmit)
    private val tvCount get() = findViewById<TextView>(R.id.tvCount)
    private val uploader get() = findViewById<ImageUploadView>(R.id.uploader)

    val feedbackVM by lazy { getVM(FeedbackVM::class.java) }

    val loadingDialog by lazy {
        XPopup.Builder(this)
            .animationDuration(200)
            .dismissOnTouchOutside(false)
            .asLoading()
    }

    override fun getBodyLayout() = R.layout.activity_feedback

    override fun initView() {
        super.initView()
        titleBar().setup(title = string(R.string.feedback_title))

        etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val len = s?.length ?: 0
                btnSubmit.apply {
                    // Submit is enabled only while the untrimmed text is non-empty.
                    if (len > 0) enable() else disable(alphaDis = 0.5f)
                }
                // Shows characters left, e.g. 37 typed characters give 163/200.
                tvCount.text = "${200 - len}/200"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Starts disabled because the watcher only runs once the text changes.
        btnSubmit.disable()

        uploader.setAddButtonClickAction {
            // Limits the pick to the free slots of a four-image total, e.g. 1 image already held
            // allows 3 more; request code 100 must match the check in onActivityResult.
            ImagePicker.startPicker(
                this,
                100,
                maxChooseCount = 4 - uploader.getImagePaths().size
            )
        }

        // The text is trimmed only here, not in the enable check above.
        btnSubmit.click {
            feedbackVM.submit(etContent.text.toString().trim(), uploader.getImagePaths())
        }
    }

    override fun initData() {
        loadingDialog.observeState(
            this,
            feedbackVM.submitResult,
            onSuccess = {
                ToastUtils.showShort(string(R.string.feedback_send_success))
                finishDelay(200)
            },
            autoShowError = true
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only picker returns that carry data, whatever the resultCode.
        if (data != null && requestCode == 100) {
            val images = ImagePicker.fetchResult(data)
            uploader.addImages(images)
        }
    }
}
