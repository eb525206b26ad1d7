package com.dorravex.android.util

/**
 * @param T the type of the wrapped value
 */
data class FirstValueStream<T>(val isFirstValue: Boolean, val value: T)
