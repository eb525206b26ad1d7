/*
 * Serializable key/value pair whose absent keys decode to empty strings instead of null.
 */
package product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.product.MetaFieldConfig")
data class MetaFieldConfig(
    val key: String = "",
    val value: String = "",
) {
    companion object
}
