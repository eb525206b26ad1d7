/*
 * Keeps this device's FCM topic subscriptions in line with the products bought by the stored
 * email. Those products are fetched through OrdersProductsRepository using the configured
 * purchases tag. When the feature flag, email or tag is missing, the worker only unsubscribes from
 * the topics listed in sessionTags. Otherwise it fetches the products first, then drops the old
 * topics, stores the new handles and subscribes to each one. Any exception ends the run with
 * failure.
 */
package com.dorravex.android.application

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.callback2.OrdersProductsRepository
import app.venn.core.AppSettings
import app.venn.core.VennConfig

@HiltWorker
class PushNotificationTopicSubscriptionWorker
    @AssistedInject
    constructor(
        @Assisted context: Context,
        @Assisted params: WorkerParameters,
        private val ordersProductsRepository: OrdersProductsRepository,
        private val vennSharedPreferences: AppSettings,
        private val vennConfig: VennConfig,
    ) : CoroutineWorker(context, params) {
        override suspend fun doWork(): Result {
            val email = vennSharedPreferences.email
            val purchasesTag =
                vennConfig
                    .info
                    .productsFromOrders
                    ?.purchasesTag
            // Get purchased product handles to subscribe to additional topics
            // unsubscribe from all existing topics stored on the device

            val firebaseMessaging = FirebaseMessaging.getInstance()

            // Any one of these makes the run end: the flag is off, the email is null or blank, or
            // the tag is null or blank. Success is still returned, so WorkManager does not rerun
            // the work.
            if (!vennConfig.info.registerPurchasedProductHandlesAsPushTopics ||
                email.isNullOrBlank() ||
                purchasesTag == null ||
                purchasesTag.isBlank()
            ) {
                // If not, or we don't have the required parameters, remove all existing topics
                vennSharedPreferences.sessionTags.forEach { tag ->
                    firebaseMessaging.unsubscribeFromTopic(tag)
                }
                return Result.success()
            }

            // The products are fetched before anything is unsubscribed, so a failed fetch leaves
            // the current subscriptions in place.
            try {
                val purchasedProducts =
                    ordersProductsRepository.getProductsFromOrders(email, purchasesTag)

                vennSharedPreferences.sessionTags.forEach { tag ->
                    firebaseMessaging.unsubscribeFromTopic(tag)
                }

                val handles = purchasedProducts.map { it.extractHandle() }
                vennSharedPreferences.setWishlist(ArrayList(handles))

                // The Firebase subscribe calls return Tasks that are not awaited, so success is
                // reported before the subscriptions complete.
                handles.forEach { handle ->
                    firebaseMessaging.subscribeToTopic(handle)
                }

                return Result.success()
            } catch (e: Exception) {
                return Result.failure()
            }
        }
    }
