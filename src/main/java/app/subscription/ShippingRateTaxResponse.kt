/*
 * Serializable shipping rate and tax, kept as strings, with a taxes-included flag.
 */
package app.subscription

@kotlinx.serialization.Serializable
data class ShippingRateTaxResponse(
    val rate: String = "",
    val tax: String = "",
    val taxesIncluded: Boolean = false
)
