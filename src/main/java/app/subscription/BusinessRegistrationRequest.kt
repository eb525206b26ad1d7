/*
 * Serializable request body whose only field is one business registration.
 */
package app.subscription

import app.model.BusinessRegistration
import kotlinx.serialization.Serializable

@Serializable
data class BusinessRegistrationRequest(
    val businessRegistration: BusinessRegistration,
)
