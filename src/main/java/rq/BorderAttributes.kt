/*
 * Border style for serialization, with an optional color and with radius and width defaulting to
 * zero.
 */
package rq

import com.dorravex.model.config.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName fixes the serialized type name regardless of package.
 */
@Serializable
@SerialName("com.dorravex.ui.modular.product.shared.BorderAttributes")
data class BorderAttributes(
    val color: ColorConfig? = null,
    val cornerRadius: Int = 0,
    val width: Int = 0,
)
