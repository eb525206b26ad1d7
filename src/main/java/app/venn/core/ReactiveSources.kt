/*
 * Exposes coroutine dispatchers for state, events and errors; the error one is a main dispatcher.
 */
package app.venn.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/** Combined reactive sources. */
interface ReactiveSources {
    val stateStream: CoroutineDispatcher
    val eventStream: CoroutineDispatcher
    val errorStream: MainCoroutineDispatcher
}
