/*
 * Sends feedback text, with optional image files, to the server and reports the outcome through
 * submitResult. submit uploads each image with uploadFile, gathers the returned URLs, then posts
 * the text and those URLs in one request, all inside submitResult's launchAndSmartPost block.
 */
package com.nortalix.jvc.vm

import androidx.lifecycle.ViewModel
import com.lxj.androidktx.livedata.StateLiveData
import com.lxj.androidktx.okhttp.http
import com.lxj.androidktx.okhttp.post
import java.io.File

class FeedbackVM: ViewModel() {
    val submitResult = StateLiveData<Any>()

    fun submit(content: String, images:List<String>? = null) {
        submitResult.launchAndSmartPost {
            val param = hashMapOf<String,Any>().apply {
                this["content"] = content
            }
            val images_url = mutableListOf<String>()
            images?.forEach {
                // Each upload is awaited before the next starts, so images go up one at a time in
                // list order; a null response or empty URL silently drops that image.
                val result = uploadFile(it).await()
                val path = result?.data?.imageurl ?: ""
                if (path.isNotEmpty()) { images_url.add(path) }
            }
            if (images_url.isNotEmpty()) {
                // URLs go as one comma-joined string, so "a" and "b" become "a,b"; with none, the
                // key is left out.
                param["imagesurl"] = images_url.joinToString(",")
            }
            val result = "service-login/captcha/sendErrorEmail".http().params(param).post<BaseResult<Any>>().await()
            // A null response or an explicit failure posts an error; only a successful response
            // yields the success value.
            if (result == null || !result.success()) {
                submitResult.postError(result?.msg ?: "")
                null
            } else {
                ""
            }
        }
    }

    fun uploadFile(path: String) = "service-login/captcha/sendErrorfile".http()
        .params(mapOf("files" to File(path)))
        .post<BaseResult<UploadResult>>()
}
