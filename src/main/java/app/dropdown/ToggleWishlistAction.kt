/*
 * Acts as a no-argument function that hands the stored store and the item's link to
 * dispatchBasketDefault.
 */
package app.dropdown

import app.venn.core.BasketStore
import theme.navbar.NavigationBarOptionsItem

class ToggleWishlistAction(
    private val repository: BasketStore,
    private val item: NavigationBarOptionsItem
) : () -> Unit {
    override fun invoke() {
        BasketStore.BasketStoreDefaults.dispatchBasketDefault(repository, item.link)
    }
}
