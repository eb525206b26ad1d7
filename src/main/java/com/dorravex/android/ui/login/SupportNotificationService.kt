/*
 * Sends the email and name stored in shared preferences to the Intercom and Zendesk modules. The
 * values are read when the call is made, so it should run after preferences have been updated.
 */
package com.dorravex.android.ui.login

import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.modules.intercom.VennIntercom
import com.dorravex.android.modules.zendesk.VennZendesk
import javax.inject.Inject

class SupportNotificationService @Inject constructor(
    private val vennSharedPreferences: VennSharedPreferences
) {

    fun registerLatestPreferences() {
        // Intercom gets only the email, while Zendesk also gets the first and last name.
        VennIntercom.register(vennSharedPreferences.email)
        VennZendesk.register(
            email = vennSharedPreferences.email,
            firstName = vennSharedPreferences.firstName,
            lastName = vennSharedPreferences.lastName
        )
    }
}
