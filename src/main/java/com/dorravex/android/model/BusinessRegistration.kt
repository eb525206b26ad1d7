/*
 * Business sign-up details parsed from JSON; text fields default to empty, and the branch
 * coordinates stay null when absent.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessRegistration(
    val businessName: String = "",
    val businessPhoneNumber: String = "",
    val branchLocationLatitude: Double? = null,
    val branchLocationLongitude: Double? = null,
    val businessType: String = "",
    val tradeLicense: String = "",
    val vatNumber: String = ""
)
