/*
 * Serializable post holding a list of link objects and nullable text fields.
 */
package app.subscription

@kotlinx.serialization.Serializable
data class ShoppableInstagramPost(
  val links: List<ShoppableInstagramPostLink> = listOf(),
  val imageUrl: String? = "",
  val instagramUsername: String? = "",
  val postedAt: String? = "",
  val title: String? = "",
  val instagramLink: String? = "",
)
