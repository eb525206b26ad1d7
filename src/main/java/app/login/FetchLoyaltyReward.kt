/*
 * Asks the loyalty service for the app-download reward, dropping any return value.
 */
package app.login

import com.dorravex.android.ui.login.LoginViewModel

suspend fun LoginViewModel.fetchLoyaltyReward() {
    loyaltyService.getAppDownloadReward()
}
