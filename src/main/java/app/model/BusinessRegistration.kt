package app.model

import kotlinx.serialization.Serializable

/**
 * A business customer's registration details. Coordinates stay null when absent; text fields
 * default to empty strings.
 */
@Serializable
data class BusinessRegistration(
    val businessName: String = "",
    val businessPhoneNumber: String = "",
    val branchLocationLatitude: Double? = null,
    val branchLocationLongitude: Double? = null,
    val businessType: String = "",
    val tradeLicense: String = "",
    val vatNumber: String = ""
)
