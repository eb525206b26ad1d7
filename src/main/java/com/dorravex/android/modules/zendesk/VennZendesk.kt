/*
 * Companion entry points for Zendesk: init, showHelpCenter and register do nothing, and isEnabled
 * always returns false whatever arguments it gets.
 */
package com.dorravex.android.modules.zendesk

import android.app.Activity
import android.app.Application

class VennZendesk {
    companion object {

        private var zenndeskIsInitialised = false

        fun init(application: Application, zendeskUrl: String, appId: String, clientId: String) {
        }

        fun isEnabled(zendeskUrl: String?, appId: String?, clientId: String?): Boolean = false

        fun showHelpCenter(activity: Activity) {
        }

        fun register(email: String?, firstName: String?, lastName: String?) {
        }
    }
}
