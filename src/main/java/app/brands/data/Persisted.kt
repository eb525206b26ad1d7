/*
 * Serializable record of one brand's four string fields, as stored in the preferences JSON.
 */
package app.brands.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.data.brands.Persisted")
data class Persisted(
    val id: String,
    val parentId: String,
    val name: String,
    val image: String,
)
