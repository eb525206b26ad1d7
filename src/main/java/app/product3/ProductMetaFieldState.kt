package app.product3

/**
 * A plain key-value pair; nothing here prevents duplicate keys.
 */
data class ProductMetaFieldState(
    val key: String,
    val value: String
)
