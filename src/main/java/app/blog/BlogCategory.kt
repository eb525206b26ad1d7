/*
 * Models a blog category whose serialized form is delegated to BlogCategoryDto. Decoding reads a
 * DTO and copies its five fields into a BlogCategory, and encoding builds a DTO from those same
 * fields, so the wire format is defined by the DTO alone.
 */
package app.blog

import app.blog.dto.BlogCategoryDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * All five properties are nullable, so null values decoded into the DTO pass through unchanged.
 */
@Serializable(with = BlogCategory.BlogCategorySerializer::class)
data class BlogCategory(
    val id: String?,
    val name: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val handle: String?
) {
    // Custom serializer for the BlogCategory class, mapped through BlogCategoryDto
    object BlogCategorySerializer : KSerializer<BlogCategory> {

        override fun deserialize(decoder: Decoder): BlogCategory {
            val remoteCategory = decoder.decodeSerializableValue(BlogCategoryDto.serializer())
            // Arguments are positional, so their order must stay id, name, createdAt, updatedAt,
            // handle in both the constructor and the DTO.
            return BlogCategory(
                remoteCategory.id,
                remoteCategory.name,
                remoteCategory.createdAt,
                remoteCategory.updatedAt,
                remoteCategory.handle
            )
        }

        /**
         * Reusing the DTO descriptor keeps the declared shape identical to what serialize and
         * deserialize actually read and write.
         */
        override val descriptor: SerialDescriptor
            get() = BlogCategoryDto.serializer().descriptor

        override fun serialize(encoder: Encoder, value: BlogCategory) {
            val remoteCategory = BlogCategoryDto(
                value.id,
                value.name,
                value.createdAt,
                value.updatedAt,
                value.handle
            )
            encoder.encodeSerializableValue(BlogCategoryDto.serializer(), remoteCategory)
        }
    }
}
