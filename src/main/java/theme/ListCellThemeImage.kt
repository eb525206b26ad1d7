/*
 * Optional sizing for a list cell image; every field is nullable and defaults to null.
 */
package theme

import kotlinx.serialization.Serializable

@Serializable
data class ListCellThemeImage(
    val width: Int? = null,
    val heightMultiplier: Float? = null,
    val contentMode: String? = null
) {
    companion object
}
