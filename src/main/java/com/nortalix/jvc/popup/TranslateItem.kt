/*
 * Holds one language pair: display names plus numeric language codes.
 */
package com.nortalix.jvc.popup

data class TranslateItem(
    var from: String,
    var target: String,
    var fromLang: Int,
    var targetLang: Int
)
