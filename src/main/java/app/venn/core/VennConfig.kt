package app.venn.core

import app.store.StoreInfo
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ThemeConfig

/**
 * App configuration.
 */
interface VennConfig : Resettable {
    val info: InfoConfig
    fun setInfo(info: InfoConfig?)
    val themeConfig: ThemeConfig
    /**
     * Named analytics but typed StoreInfo; CurrencyResolver reads its default pricing currency.
     */
    val analytics: StoreInfo
    val modules: List<ModuleConfig>
    val isDebugModeEnabled: Boolean
    val moduleGroups: List<List<ModuleConfig>>
    val isDemoModeEnabled: Boolean
    val isRTL: Boolean
}
