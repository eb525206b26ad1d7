/*
 * Serializable postal address whose fields all have defaults, so input missing any field still
 * decodes; province alone defaults to null.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name differs from the class name.
 */
@Serializable
@SerialName("com.dorravex.model.CheckoutRequestAddress")
public data class Address2(
        val addressLine1: String = "",
        val addressLine2: String = "",
        val city: String = "",
        val province: String? = null,
        val zip: String = "",
        val country: String = ""
)
