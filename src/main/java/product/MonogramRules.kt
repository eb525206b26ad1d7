/*
 * Serializable rule holding an optional maximum character count, null when absent from input.
 */
package product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.product.MonogramRules")
data class MonogramRules(
    val maxCharacters: Int? = null,
) {
    companion object
}
