/*
 * Serializable option holding a name, a list of values and a list of hex codes, each empty when
 * absent from input.
 */
package product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.product.OptionConfig")
data class OptionConfig(
    val name: String = "",
    val values: List<String> = emptyList(),
    val hexCodes: List<String> = emptyList()
)
