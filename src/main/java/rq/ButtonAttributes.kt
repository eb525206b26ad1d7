/*
 * Serializable button style with normal and selected fonts, colors and borders, where every field
 * has a default so missing keys still decode.
 */
package rq

import com.dorravex.model.config.ColorConfig
import com.dorravex.model.config.FontType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both borders default to an empty BorderAttributes rather than null, so readers need no null
 * check.
 */
@Serializable
@SerialName("com.dorravex.ui.modular.product.shared.ButtonAttributes")
data class ButtonAttributes(
    val fontSize: Int? = null,
    val fontType: FontType? = null,
    val fontColor: ColorConfig? = null,
    val backgroundColor: ColorConfig? = null,
    val selectedColor: ColorConfig? = null,
    val selectedFontColor: ColorConfig? = null,
    val selectedBorder: BorderAttributes = BorderAttributes(),
    val border: BorderAttributes = BorderAttributes(),
)
