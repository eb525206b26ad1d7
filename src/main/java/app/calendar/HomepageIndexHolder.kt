package app.calendar

import app.venn.core.VennConfig
import com.jakewharton.rxrelay2.BehaviorRelay

class HomepageIndexHolder(
    vennConfig: VennConfig
) {
    /**
     * Read once from the config when the holder is built.
     */
    val initialHomepageIndex = BehaviorRelay.createDefault(vennConfig.info.initialHomepageIndex)
}
