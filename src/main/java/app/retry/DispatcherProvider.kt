/*
 * Supplies the coroutine dispatchers behind ReactiveSources: stateStream runs on IO, eventStream
 * on Default and errorStream on Main. Each getter returns the shared Dispatchers instance.
 */
package app.retry

import app.venn.core.ReactiveSources
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class DispatcherProvider : ReactiveSources {

    override val stateStream: CoroutineDispatcher
        get() = Dispatchers.IO

    override val eventStream: CoroutineDispatcher
        get() = Dispatchers.Default

    override val errorStream: MainCoroutineDispatcher
        get() = Dispatchers.Main
}
