/*
 * Wraps each item in FirstValueStream, counting emissions with scan, so only the first has
 * isFirstValue true.
 */
@file:JvmName("FirstValueStreamKt")

package com.dorravex.android.util

import io.reactivex.Observable

fun <T> Observable<T>.asFirstValueStream(): Observable<FirstValueStream<T>> = this
    .map { Pair(1, it) }
    .scan { acc, latest ->
        Pair(acc.first + latest.first, latest.second)
    }
    .map { FirstValueStream(it.first == 1, it.second) }
