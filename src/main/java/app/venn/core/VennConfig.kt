/*
 * Holds resettable app configuration: replaceable info, themes, analytics store data, module lists
 * and mode flags.
 */
package app.venn.core

import app.store.StoreInfo
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ThemeConfig

/**
 * App configuration.
 */
interface VennConfig : Resettable {
    var info: InfoConfig
    val theme2: ThemeConfig
    /**
     * Unless overridden, this simply returns theme2.
     */
    val themeConfig: ThemeConfig
        get() = theme2
    val analytics: StoreInfo
    val modules: List<ModuleConfig>
    val isDebug: Boolean
    val moduleGroups: List<List<ModuleConfig>>
    val isDemoMode: Boolean
    val isRtl: Boolean
}
