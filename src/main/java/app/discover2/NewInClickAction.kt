package app.discover2

class NewInClickAction(
    private val shopFragment: ShopFragment,
    private val categoryId: String
) : () -> Unit {
    /**
     * Logs "viewed_new_in" before opening the configured new-in category, passing this category id
     * along.
     */
    override fun invoke() {
        shopFragment.analytics.logEvent("viewed_new_in")
        shopFragment.requireRouter().openLinkWithDefaults(shopFragment.requireVennConfig().getInfo().discoverMoreNewInCategoryId, categoryId)
    }
}
