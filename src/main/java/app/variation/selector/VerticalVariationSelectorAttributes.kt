/*
 * Serializable settings for the vertical variation selector: list background, padding, cell
 * spacing and nested card attributes.
 */
package app.variation.selector

import com.dorravex.model.config.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any of these
 * keys.
 */
@Serializable
@SerialName("com.dorravex.ui.modular.product.vverticalvariationselector.VVerticalVariationSelectorAttributes")
data class VVerticalVariationSelectorAttributes(
    // Venn composable properties
    val backgroundColor: ColorConfig? = null,
    val padding: Int = 0,
    val cellSpacing: Int = 0,

    // Variation card properties
    val variationCard: VVerticalVariationCardAttributes = VVerticalVariationCardAttributes(),
)
