/*
 * Logs a screen_view analytics event. The given title becomes the screen_name parameter and the
 * class's simple name becomes screen_class.
 */
package app.crypto

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Tracks screen views via Firebase.
 */
class AnalyticsTracker(context: Context) {

    @SuppressLint("MissingPermission")
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun trackScreenView(clazz: Class<*>, title: String) {
        val bundle = bundleOf(
            "screen_name" to title,
            "screen_class" to clazz.simpleName
        )
        analytics.logEvent("screen_view", bundle)
    }

}
