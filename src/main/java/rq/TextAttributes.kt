/*
 * Serializable text style with optional font size, font type, font color and background.
 */
package rq

import com.dorravex.model.config.ColorConfig
import com.dorravex.model.config.FontType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted keys decode as null, and the SerialName sets the type name used in serialized output.
 */
@Serializable
@SerialName("com.dorravex.ui.modular.product.shared.TextAttributes")
data class TextAttributes(
    val fontSize: Int? = null,
    val fontType: FontType? = null,
    val fontColor: ColorConfig? = null,
    val backgroundColor: ColorConfig? = null,
)
