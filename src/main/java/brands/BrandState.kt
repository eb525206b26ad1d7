/*
 * Holds one brand's id, name, image, parent id and favourite flag.
 */
package brands

data class BrandState(
    val id: String,
    val name: String,
    val image: String,
    val parentId: String,
    val isFavourite: Boolean
)
