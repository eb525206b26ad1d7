/*
 * Click callback that records a "viewed_new_in" dialog event, then opens the configured new-in
 * category link with this action's category ID.
 */
package app.discover2

import app.basket.actions.showDialog

class NewInClickAction(
    private val shopFragment: ShopFragment,
    private val categoryId: String
) : () -> Unit {
    override fun invoke() {
        shopFragment.analytics.showDialog("viewed_new_in")
        shopFragment.requireRouter().openLink(shopFragment.requireVennConfig().info.discoverMoreNewInCategoryId, categoryId)
    }
}
