/*
 * Wraps the endpoint client's loyalty calls. Summary and wallet pass requests go straight through,
 * and their errors reach the caller. The download reward request depends on a settings flag and a
 * configured reward.
 */
package app.modules

import app.subscription.VennEndpointClient
import app.venn.core.AppSettings
import app.venn.core.VennConfig

class LoyaltyService(
    private val vennConfig: VennConfig,
    private val vennSharedPreferences: AppSettings,
    private val rewardClient: VennEndpointClient
) {

    suspend fun getLoyaltySummary() = rewardClient.api.getLoyaltySummary()

    suspend fun getWalletPass() = rewardClient.api.getLoyaltyWalletPass()

    suspend fun getAppDownloadReward() {
        if (vennSharedPreferences.isTrackingEnabled) return

        // Stops when either loyaltyInfo or its appDownloadReward is null.
        vennConfig.info.loyaltyInfo?.appDownloadReward ?: return

        try {
            val response = rewardClient.api.downloadReward()

            if (response.isSuccessful) {
                // The cache is cleared only after a successful response.
                vennSharedPreferences.clearCache()
            }
        } catch (_: Exception) {
            // Failures are ignored
        }
    }

}
