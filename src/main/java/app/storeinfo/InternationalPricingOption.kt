/*
 * Serializable record pairing an optional country code with an optional currency code, each null
 * when absent.
 */
package app.storeinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.storeInfo.InternationalPricingOption")
data class InternationalPricingOption(
    val countryCode: String? = null,
    val currencyCode: String? = null
)
