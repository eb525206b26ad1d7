/*
 * Serializable request body holding a new customer's first and last names.
 */
package app.subscription

import kotlinx.serialization.Serializable

@Serializable
data class NewCustomerRequest(
    val firstName: String,
    val lastName: String
)
