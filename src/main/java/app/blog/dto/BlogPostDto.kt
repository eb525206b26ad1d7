package app.blog.dto

import app.shared.image.ImageConfig
import kotlinx.serialization.Serializable

/**
 * A blog post as the API sends it; BlogPost is read and written through it. Every field may be
 * absent.
 */
@Serializable
data class BlogPostDto(
    val id: String? = null,
    val createdAt: String? = null,
    val title: String? = null,
    val image: ImageConfig? = null,
    val url: String? = null,
    val body: String? = null,
    val bodyHtml: String? = null,
    val pageHtml: String? = null,
    val bodyMarkdown: String? = null,
    val tags: List<String> = emptyList(),
)
