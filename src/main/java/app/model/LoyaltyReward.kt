/*
 * Serializable reward entry; every field is nullable, pointsRequired defaults to zero and the rest
 * to null.
 */
package app.model

import app.storeinfo.LinkConfig
import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyReward(
    val id: String? = null,
    val image: String? = null,
    val title: String? = null,
    val pointsRequired: Int? = 0,
    val link: LinkConfig? = null,
)
