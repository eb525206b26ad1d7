/*
 * Companion hooks for Adjust analytics; init and analyticsEvent do nothing and isEnabled always
 * returns false.
 */
package com.dorravex.android.modules.adjust

import android.app.Application
import android.os.Bundle

class VennAdjust {
    companion object {

        fun init(application: Application, appToken: String) {
        }

        fun analyticsEvent(eventName: String, bundle: Bundle) {

        }

        fun isEnabled(): Boolean = false
    }
}
