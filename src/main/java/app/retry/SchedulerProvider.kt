/*
 * Implements DualFlowProvider with RxJava schedulers. Each getter call returns the shared
 * scheduler from Schedulers or AndroidSchedulers, so this class holds no state of its own.
 */
package app.retry

import app.venn.core.DualFlowProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * primaryFlow uses Schedulers.io(); secondaryFlow is the Android main thread.
 */
class SchedulerProvider : DualFlowProvider {

    override val primaryFlow: Scheduler
        get() = Schedulers.io()

    override val secondaryFlow: Scheduler
        get() = AndroidSchedulers.mainThread()
}
