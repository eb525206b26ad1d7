/*
 * Wraps the Intercom SDK client. The messenger can be opened at any time, but user registration
 * does nothing unless enabled is true. When it does run, it registers an identified user by email,
 * or an unidentified user when the email is null.
 */
package app.intercom

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration

/**
 * Intercom support for the app.
 */
object IntercomSupport {
    /**
     * Needs to be set to true to enable Intercom.
     */
    var enabled: Boolean = false

    fun showIntercomMessenger() {
        Intercom.client().displayMessenger()
    }

    object IntercomClient {
        fun isConfigValid(apiKey: String, appId: String): Boolean {
            // Only empty strings fail here; blank strings pass.
            return apiKey.isNotEmpty() && appId.isNotEmpty()
        }

        fun registerUser(email: String?) {
            if (!enabled) {
                return
            }
            if (email != null) {
                val userAttributes = Registration.create()
                    .withEmail(email)
                Intercom.client().registerIdentifiedUser(userAttributes)
            } else {
                Intercom.client().registerUnidentifiedUser()
            }
        }
    }
}
