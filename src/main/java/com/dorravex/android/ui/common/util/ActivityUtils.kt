/*
 * Lazy delegates read an intent extra on first access and keep it only if it is of type T,
 * otherwise using the default; extraNotNull throws IllegalArgumentException carrying the key when
 * that result is null.
 */
package com.dorravex.android.ui.common.util

import android.app.Activity

inline fun <reified T : Any> Activity.extra(key: String, default: T? = null) = lazy {
    val value = intent?.extras?.get(key)
    if (value is T) value else default
}

inline fun <reified T : Any> Activity.extraNotNull(key: String, default: T? = null) = lazy {
    val value = intent?.extras?.get(key)
    val result = if (value is T) value else default
    result ?: throw java.lang.IllegalArgumentException(key)
}
