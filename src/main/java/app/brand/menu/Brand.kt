/*
 * Holds one brand's id, parent id, name and image as plain values.
 */
package app.brand.menu

data class Brand(
    val id: String,
    val parentId: String,
    val name: String,
    val image: String,
)
