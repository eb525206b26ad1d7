/*
 * Represents a blog post and routes its serialization through BlogPostDto. deserialize decodes a
 * DTO and copies its ten fields into a BlogPost, and serialize does the reverse, so the encoded
 * shape is whatever the DTO declares.
 */
package app.blog

import app.blog.dto.BlogPostDto
import app.shared.image.ImageConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * tags is the only non-nullable property; every other value, including the image configuration,
 * may be null.
 */
@Serializable(with = BlogPost.BlogPostSerializer::class)
data class BlogPost(
    val id: String?,
    val createdAt: String?,
    val title: String?,
    val image: ImageConfig?,
    val url: String?,
    val body: String?,
    val bodyHtml: String?,
    val pageHtml: String?,
    val bodyMarkdown: String?,
    val tags: List<String>
) {
    // Custom serializer for the BlogPost class, mapped through BlogPostDto
    object BlogPostSerializer : KSerializer<BlogPost> {

        override fun deserialize(decoder: Decoder): BlogPost {
            val remoteBlog = decoder.decodeSerializableValue(BlogPostDto.serializer())
            // Fields are copied by position, so any reordering of the BlogPost or DTO parameters
            // must be mirrored here and in serialize.
            return BlogPost(
                remoteBlog.id,
                remoteBlog.createdAt,
                remoteBlog.title,
                remoteBlog.image,
                remoteBlog.url,
                remoteBlog.body,
                remoteBlog.bodyHtml,
                remoteBlog.pageHtml,
                remoteBlog.bodyMarkdown,
                remoteBlog.tags
            )
        }

        /**
         * Formats see the DTO's field layout because its descriptor is returned here.
         */
        override val descriptor: SerialDescriptor
            get() = BlogPostDto.serializer().descriptor

        override fun serialize(encoder: Encoder, value: BlogPost) {
            val remoteBlog = BlogPostDto(
                value.id,
                value.createdAt,
                value.title,
                value.image,
                value.url,
                value.body,
                value.bodyHtml,
                value.pageHtml,
                value.bodyMarkdown,
                value.tags
            )
            // Encoding writes the DTO, not BlogPost itself.
            encoder.encodeSerializableValue(BlogPostDto.serializer(), remoteBlog)
        }
    }
}
