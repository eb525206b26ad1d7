/*
 * Holds one carousel image's URL, optional link, module config and width. A width of zero or less
 * makes the image fill its parent.
 */
package app.ui.widget

import com.dorravex.model.config.ModuleConfig

import app.storeinfo.LinkConfig

data class VImageCarouselImageConfig(
    val imageWidth: Int,
    val link: LinkConfig?,
    val imageUrl: String,
    val moduleConfig: ModuleConfig
)
