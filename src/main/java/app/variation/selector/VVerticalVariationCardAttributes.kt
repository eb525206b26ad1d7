/*
 * Serializable styling for one variation card. Every property has a default, so JSON keys left out
 * of the configuration fall back to these values.
 */
package app.variation.selector

import rq.BorderAttributes
import rq.ButtonAttributes
import rq.TextAttributes
import com.dorravex.model.config.ColorConfig
import kotlinx.serialization.Serializable
import theme.Elevation

@Serializable
data class VVerticalVariationCardAttributes(
    val backgroundColor: ColorConfig? = null,
    val elevation: Elevation = Elevation.NONE,
    val padding: Int = 0,
    val border: BorderAttributes = BorderAttributes(),
    val image: VVerticalVariationCardImage = VVerticalVariationCardImage(),
    val variationName: TextAttributes = TextAttributes(),
    val selectButton: ButtonAttributes = ButtonAttributes(),
)
