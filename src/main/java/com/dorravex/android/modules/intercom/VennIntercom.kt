/*
 * Companion entry points for Intercom: init, logout, register and showIntercom do nothing,
 * isEnabled always returns false and getIconDrawable always returns null.
 */
package com.dorravex.android.modules.intercom

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable

class VennIntercom {
    companion object {

        fun init(application: Application, apiKey: String, appId: String) {
        }

        fun isEnabled(apiKey: String, appId: String): Boolean = false

        fun logout() {
        }

        fun register(email: String?) {
        }

        fun showIntercom() {
        }

        fun getIconDrawable(context: Context): Drawable? = null
    }
}
