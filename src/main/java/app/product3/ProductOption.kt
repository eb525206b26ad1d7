/*
 * Describes a product option by name and values, where colour options also carry a separate list
 * of hex codes.
 */
package app.product3

sealed class ProductOption {
    data class Color(
        val name: String,
        val values: List<String>,
        val hexCodes: List<String>
    ) : ProductOption()

    data class Other(
        val name: String,
        val values: List<String>
    ) : ProductOption()
}
