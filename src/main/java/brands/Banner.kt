/*
 * A banner is either Hidden or Visible, with an image URL and a category id.
 */
package brands

sealed class Banner() {
    object Hidden : Banner()
    data class Visible(val imageUrl: String, val categoryId: String) : Banner()
}
