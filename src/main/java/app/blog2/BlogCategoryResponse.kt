/*
 * Serializable blog category record whose fields are all nullable and default to null, so JSON
 * missing any key still decodes.
 */
package app.blog2

import kotlinx.serialization.Serializable

@Serializable
data class BlogCategoryResponse(
    val id: String? = null,
    val name: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val handle: String? = null
) {
    companion object {

    }
}
