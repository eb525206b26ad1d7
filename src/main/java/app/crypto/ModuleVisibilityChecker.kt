/*
 * Decides whether a configured module is shown from its visibilityCondition string. Modules that
 * need bookmarks show only when the wishlist has entries, modules that need a login show only
 * while the selection store reports an active selection, and every other module shows.
 */
package app.crypto

import app.venn.core.SelectionStore
import app.venn.core.WishlistRepository
import com.dorravex.model.config.ModuleConfig

class ModuleVisibilityChecker(
    private val bookmarkRepository: WishlistRepository,
    private val shopifySharedPreferences: SelectionStore
) {
    fun shouldShow(moduleConfig: ModuleConfig): Boolean {
        return when (moduleConfig.visibilityCondition) {
            "bookmarksRequired" -> bookmarkRepository.getAll().isNotEmpty()
            "logInRequired" -> shopifySharedPreferences.isSelectionActive()
            else -> true // Default case if visibilityCondition is null or unrecognized
        }
    }
}
