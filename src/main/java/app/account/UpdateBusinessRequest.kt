package app.account

import kotlinx.serialization.Serializable

/**
 * The business that BusinessDetailsFragment saves: the form's fields, and those it does not show
 * copied from the stored business.
 */
@Serializable
data class UpdateBusinessRequest(
    val id: String,
    val businessType: String,
    val businessName: String,
    val branchLocationLatitude: Double?,
    val branchLocationLongitude: Double?,
    val businessPhoneNumber: String,
    val tradeLicense: String,
    val vatNumber: String,
    val defaultSlotFb: String?,
    val maxOrdersPerSlot: Int?,
    val maxOrdersPerSlotWeekend: Int?,
    val latitude: Double?,
    val longitude: Double?,
    val bookingLocationType: String?,
)
