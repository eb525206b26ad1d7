/*
 * Lazy delegates that read a fragment argument on first access, using the default when the value
 * is absent or not of type T.
 */
package com.dorravex.android.ui.common.util

import androidx.fragment.app.Fragment

inline fun <reified T> Fragment.extra(
    key: String,
    default: T? = null
) = lazy {
    val value = arguments?.get(key)
    if (value is T) value else default
}

/**
 * @throws IllegalArgumentException if its corresponding value does not exist
 */
inline fun <reified T> Fragment.extraNotNull(
    key: String,
    default: T? = null
) = lazy {
    val value = arguments?.get(key)
    // The exception message is the key.
    requireNotNull(if (value is T) value else default) { key }
}
