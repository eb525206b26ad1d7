/*
 * Sends the build number to the business-form save call of the login service's API client.
 */
package app.login

import app.subscription.VennEndpointClient
import com.dorravex.android.ui.login.LoginViewModel

suspend fun LoginViewModel.addNoteToCustomer(buildNumber: String) =
    loginService.shopifyApi.api.saveBusinessForm(
        VennEndpointClient.RequestBody(
            buildNumber
        )
    )
