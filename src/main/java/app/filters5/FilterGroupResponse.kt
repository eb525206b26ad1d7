/*
 * Serializable group of filters decoded from JSON; every field defaults to null, so absent keys
 * are allowed.
 */
package app.filters5

import io.FilterValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class FilterGroupResponse(
	@SerialName("id") val id: String? = null,
	@SerialName("title") val title: String? = null,
	@SerialName("selectType") val selectType: String? = null,
	@SerialName("filters") val filters: List<FilterValue>? = null,
)
