package app.calendar

import app.venn.core.VennConfig

class HomepageIndexHolder(
    vennConfig: VennConfig
) {
    /**
     * Read once from the config when the holder is built.
     */
    val initialHomepageIndex = dk.b.v(vennConfig.info.initialHomepageIndex)
}
