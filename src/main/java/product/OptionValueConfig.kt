/*
 * Serializable name and value pair for an option, each defaulting to an empty string when missing.
 */
package product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.product.OptionValueConfig")
data class OptionValueConfig(
    val name: String = "",
    val value: String = ""
)
