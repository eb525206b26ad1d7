/*
 * Sends each tracked event to the AppsFlyer SDK, but only when userId is non-empty, so application
 * must be assigned before such a call.
 */
package analytics

import android.app.Application
import com.appsflyer.AppsFlyerLib
import app.plugins.AnalyticsPlugin

object AppsFlyerAnalytics : AnalyticsPlugin {
    lateinit var application: Application
    var userId: String = ""

    override fun track(eventName: String, args: Map<String, Any>) {
        if (userId.isNotEmpty()) {
            AppsFlyerLib.getInstance().logEvent(application, eventName, args)
        }
    }
}
