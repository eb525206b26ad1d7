/*
 * Helpers for optional uppercasing and for spotting GIF or WebP URLs by the extension of the last
 * path segment.
 */
package com.dorravex.android.ui.common.util

import android.net.Uri

fun String.setUppercase(isUppercase: Boolean): String {
    return if (isUppercase) this.uppercase() else this
}

fun String.isAnimatedUrl(): Boolean {
    val uri = Uri.parse(this)
    val segment = uri.pathSegments.lastOrNull() ?: return false
    // For example, "/img/a.b.gif" yields "gif", and a segment with no dot yields the whole name.
    val extension = segment.split(".").lastOrNull() ?: return false
    return extension == "gif" || extension == "webp"
}
