/*
 * Holds one option name and its value as plain strings.
 */
package app.product3

data class ProductVariationOption(
    val name: String,
    val value: String,
)
