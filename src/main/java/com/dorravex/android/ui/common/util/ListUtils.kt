/*
 * The index wraps modulo size (5 in 3 items gives 2); negative indexes and empty lists give null.
 */
package com.dorravex.android.ui.common.util

fun <T> List<T?>.getOrNullWrapped(index: Int): T? = this.getOrNull(
    if (index == 0 || size == 0) {
        0
    } else {
        index % size
    }
)
