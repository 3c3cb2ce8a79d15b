/*
 * Holds the image URL read from an upload response.
 */
package com.nortalix.jvc.vm

data class UploadResult(
    var imageurl: String? = null,
)
