package app.retry

import app.venn.core.DualFlowProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import app.scheduler.Schedulers

/**
 * primaryFlow uses app.scheduler Schedulers.io(); secondaryFlow is the Android main thread.
 */
class SchedulerProvider : DualFlowProvider {

    override val primaryFlow: Scheduler
        get() = Schedulers.io()

    override val secondaryFlow: Scheduler
        get() = AndroidSchedulers.mainThread()
}
