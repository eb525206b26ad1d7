/*
 * Serializable loyalty tier summary whose private tierName is still encoded and is read only
 * through getTierName; all fields have defaults.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.LoyaltyTierSummary")
data class LoyaltyTierSummary(
    val id: String? = null,
    val tierIndex: Int = 0,
    private val tierName: String? = null
) {

    fun getTierName(): String? {
        return tierName
    }

    companion object
}
