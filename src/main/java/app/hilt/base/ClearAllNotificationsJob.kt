/*
 * Clears all restock alerts for the activity's current product. The remote removal runs on the
 * activity's stateStream dispatcher. On success a toast confirms it and the activity closes. Any
 * exception instead shows a generic error toast and leaves the activity open. The inner job sends
 * the request with the saved FCM token, drops that product's entries from preferences and records
 * an analytics event.
 */
package app.hilt.base

import android.widget.Toast

import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.product.RestockNotificationBottomSheetActivity

import app.basket.actions.showDialog
import kotlinx.coroutines.withContext
import app.subscription.RestockNotificationRequest

internal class ClearAllNotificationsJob(
    private val activity: RestockNotificationBottomSheetActivity
) {

    suspend operator fun invoke() {
        try {
            withContext(activity.dispatcherProvider.stateStream) {
                ClearRemoteNotificationsJob(activity).invoke()
            }
            Toast.makeText(
                activity,
                R.string.remove_all_notifications,
                Toast.LENGTH_SHORT
            ).show()
            activity.finish()
        } catch (e: Exception) {
            Toast.makeText(
                activity,
                R.string.generic_error_occurred,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    inner class ClearRemoteNotificationsJob(
        private val activity: RestockNotificationBottomSheetActivity
    ) {
        suspend operator fun invoke() {
            val service = activity.restockNotificationsService
            val productId = activity.productId
            val fcmToken = service.vennSharedPreferences.fcmToken
            val removal = service.store!!.api.removeAllRestockNotifications(
                RestockNotificationRequest(fcmToken, productId, ""),
            )
            // Once the server has removed them, the product's saved alerts go and the removal is
            // tracked.
            removal.doOnNext {
                service.vennSharedPreferences.setCoupons(service.vennSharedPreferences.coupons.filter { it.productId != productId })
            }.map { service.analytics.showDialog("removed_restock_notifications") }.blockingLast()
        }
    }
}
