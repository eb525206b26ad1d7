/*
 * Holds an optional VennEndpointClient together with the AppSettings and a BasketActions instance.
 */
package app.bookmarks2

import app.basket.actions.BasketActions
import app.venn.core.AppSettings
import app.subscription.VennEndpointClient

class BookmarksDependencies(
    val store: VennEndpointClient?,
    val vennSharedPreferences: AppSettings,
    val analytics: BasketActions,
)
