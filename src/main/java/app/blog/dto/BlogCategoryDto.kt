package app.blog.dto

import kotlinx.serialization.Serializable

/**
 * A blog category as the API sends it; BlogCategory is read and written through it. Every field
 * may be absent.
 */
@Serializable
data class BlogCategoryDto(
    val id: String? = null,
    val name: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val handle: String? = null,
)
