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
    val vatNumber: String = "",
    // Kept as stored and sent back unchanged by BusinessDetailsFragment, which does not show them.
    val id: String? = null,
    val defaultSlotFb: String? = null,
    val maxOrdersPerSlot: Int? = null,
    val maxOrdersPerSlotWeekend: Int? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val bookingLocationType: String? = null
)
