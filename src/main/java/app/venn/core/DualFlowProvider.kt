package app.venn.core

import io.reactivex.rxjava3.core.Scheduler

/** Supplies primary and secondary reactive flows. */
interface DualFlowProvider {
    /**
     * Both flows share type m, so only their names tell them apart.
     */
    val primaryFlow: Scheduler
    val secondaryFlow: Scheduler
}
