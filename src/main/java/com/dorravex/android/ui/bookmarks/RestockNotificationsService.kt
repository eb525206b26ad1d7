/*
 * Keeps server-side restock notifications, keyed by the stored FCM token, in step with a locally
 * stored list of product and variation records. The endpoint call is made first, and the local
 * records change only in doOnNext when that call emits. An errored call therefore leaves them as
 * they were. hasRestockNotification answers from the local records alone, with no network call.
 */
package com.dorravex.android.ui.bookmarks

import com.dorravex.android.data.RestockNotificationRecord
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.network.VennEndpoint
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class RestockNotificationsService @Inject constructor(
    private val vennEndpoint: VennEndpoint,
    private val vennSharedPreferences: VennSharedPreferences
) {

    fun hasRestockNotification(productId: String, variantId: String): Boolean =
        vennSharedPreferences.restockNotifications.contains(
            RestockNotificationRecord(productId, variantId)
        )

    /**
     * isNotificationSet picks the create endpoint when true and the delete endpoint when false.
     * The same flag decides whether the local record is added or removed.
     */
    fun setRestockNotification(productId: String, variationId: String, isNotificationSet: Boolean): Observable<Unit> =
        vennSharedPreferences.run {
            val fcmToken = vennSharedPreferences.fcmToken
            // An empty token makes the returned Observable fail at once. No endpoint call is made
            // and no local record changes.
            if (fcmToken.isEmpty()) {
                Observable.error(RuntimeException("Fcm token was empty - cant set restock"))
            } else {
                val call =
                    if (isNotificationSet) vennEndpoint.createRestockNotification(
                        fcmToken,
                        productId,
                        variationId
                    ) else vennEndpoint.deleteRestockNotification(
                        fcmToken,
                        productId,
                        variationId
                    )

                call.doOnNext {
                    Timber.d("Updating restock notification record for $productId, $variationId")
                    val restockNotificationRecord = RestockNotificationRecord(productId, variationId)
                    if (isNotificationSet) {
                        Timber.d("Created restock notification for $productId, $variationId")
                        restockNotifications += restockNotificationRecord
                    } else if (restockNotifications.contains(restockNotificationRecord)) {
                        Timber.d("Removed restock notification for $productId, $variationId")
                        restockNotifications -= restockNotificationRecord
                    }
                }
            }
        }

    /**
     * Unlike setRestockNotification, this does not check for an empty token and passes it to the
     * endpoint as it is.
     */
    fun removeAllRestockNotifications(productId: String): Observable<Unit> =
        vennSharedPreferences.run {
            val fcmToken = vennSharedPreferences.fcmToken
            vennEndpoint.removeAllRestockNotifications(fcmToken, productId).doOnNext {
                // Drops every local record for this product across all variations. For example,
                // (P,v1), (P,v2) and (Q,v1) leave only (Q,v1).
                vennSharedPreferences.restockNotifications =
                    vennSharedPreferences.restockNotifications.filter {
                        it.productId != productId
                    }
            }
        }

}
