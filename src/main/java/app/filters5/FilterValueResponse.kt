/*
 * Serializable name and value pair whose JSON key "default" maps to isDefault; every field is
 * nullable.
 */
package app.filters5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterValueResponse(
	@SerialName("name") val name: String? = null,
	@SerialName("value") val value: String? = null,
	@SerialName("default") val isDefault: Boolean? = null,
)
