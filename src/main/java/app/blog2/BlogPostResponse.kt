/*
 * Serializable blog post record: every text field and the image are nullable and default to null,
 * and tags defaults to an empty list, so JSON lacking those keys still decodes without error.
 */
package app.blog2

import app.shared.image.ImageConfig
import kotlinx.serialization.Serializable

@Serializable
data class BlogPostResponse(
    val id: String? = null,
    val createdAt: String? = null,
    val title: String? = null,
    val image: ImageConfig? = null,
    val url: String? = null,
    val body: String? = null,
    val bodyHtml: String? = null,
    val pageHtml: String? = null,
    val bodyMarkdown: String? = null,
    val tags: List<String> = emptyList()
) {
    companion object {}
}
