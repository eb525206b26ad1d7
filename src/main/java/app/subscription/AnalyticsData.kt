/*
 * Serializable payload holding a list of UTM parameter strings, empty by default.
 */
package app.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.network.AnalyticsData")
data class AnalyticsData(
    val utm_params: List<String> = emptyList()
)
