package app.calendar

import app.venn.core.VennConfig
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable

class HomepageIndexHolder(
    private val vennConfig: VennConfig
) {
    /**
     * Read once from the config when the holder is built.
     */
    val initialHomepageIndex = BehaviorRelay.createDefault(vennConfig.info.initialHomepageIndex)

    /**
     * Drops the info config held in memory when subscribed, so the next read loads the copy that
     * the last config fetch cached.
     */
    val refreshInfoConfig: Completable
        get() = Completable.fromAction { vennConfig.reset() }
}
