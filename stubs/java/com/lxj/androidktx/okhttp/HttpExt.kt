// Stand-in for AndroidKTX's okhttp helpers: "path".http().params(..).post<T>() makes a real OkHttp POST (form, or multipart with files) and parses the JSON answer with Gson.
@file:JvmName("HttpExt")

package com.lxj.androidktx.okhttp

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.lang.reflect.Type

/** Base URLs that relative paths are resolved against: the global one, or one per tag. */
object OkExt {
    var globalBaseUrl = ""
    val baseUrls = HashMap<String, String>()
    val client = OkHttpClient()
}

class HttpRequest(val url: String) {
    val params = LinkedHashMap<String, Any>()

    fun params(map: Map<String, Any>): HttpRequest {
        params.putAll(map)
        return this
    }
}

private fun resolve(url: String, baseUrlTag: String): String {
    if (url.startsWith("http://") || url.startsWith("https://")) return url
    val base = OkExt.baseUrls[baseUrlTag] ?: OkExt.globalBaseUrl
    return base.trimEnd('/') + "/" + url.trimStart('/')
}

fun String.http(baseUrlTag: String = ""): HttpRequest = HttpRequest(resolve(this, baseUrlTag))

@JvmName("httpOf")
fun http(url: String, baseUrlTag: String = ""): HttpRequest = url.http(baseUrlTag)

/** The parsed answer, or null when the request fails or the status is not 2xx. */
inline fun <reified T> HttpRequest.post(): Deferred<T?> {
    val type = object : TypeToken<T>() {}.type
    return GlobalScope.async(Dispatchers.IO) { postNow<T>(type) }
}

@PublishedApi
internal fun <T> HttpRequest.postNow(type: Type): T? {
    val body: RequestBody = if (params.values.any { it is File }) {
        MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            params.forEach { (k, v) ->
                if (v is File) addFormDataPart(k, v.name, RequestBody.create(MediaType.parse("application/octet-stream"), v))
                else addFormDataPart(k, v.toString())
            }
        }.build()
    } else {
        FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v.toString()) } }.build()
    }
    return try {
        OkExt.client.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
            if (response.isSuccessful) Gson().fromJson<T>(response.body()!!.string(), type) else null
        }
    } catch (e: Exception) {
        null
    }
}
