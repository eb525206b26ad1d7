/*
 * Holds one product metadata entry as a plain string key and value.
 */
package app.product3

data class ProductMetaField(
    val key: String,
    val value: String
)
