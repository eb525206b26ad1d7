/*
 * Passes the stored email, user name and device token to the support client and the identity
 * setter.
 */
package app.login

import app.intercom.IntercomSupport
import app.support.SupportIdentity
import app.venn.core.AppSettings

class SessionResetter(private val preferences: AppSettings) {
    fun clearSession() {
        IntercomSupport.IntercomClient.registerUser(preferences.email)
        SupportIdentity.IdentitySetter.setIdentity(preferences.email, preferences.userName, preferences.deviceToken)
    }
}
