/*
 * One start screen entry, made of an image URL and an optional link configuration.
 */
package app.start.state

import app.storeinfo.LinkConfig

data class StartFragmentReadyStateItem(
    val imageUrl: String,
    val linkConfig: LinkConfig?
)
