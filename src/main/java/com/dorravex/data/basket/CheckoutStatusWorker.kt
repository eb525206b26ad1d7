package com.dorravex.data.basket

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import co.tapcart.app.id_QaPyGxehK5.R
import kotlinx.coroutines.delay
import network.VennEndpoint
import repository.BasketRepository
import settings.ShopifySharedPreferences
import settings.VennConfig
import timber.log.Timber
import tracking.Analytics
import java.math.BigDecimal

internal class CheckoutStatusWorker(
    context: Context,
    params: WorkerParameters,
    private val vennEndpoint: VennEndpoint,
    private val vennConfig: VennConfig,
    private val analytics: Analytics,
    private val basketRepository: BasketRepository,
    private val shopifySharedPreferences: ShopifySharedPreferences
) :
    CoroutineWorker(context, params) {

    private var checkoutFulfilled = false
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private var failureCount = 0
    private var basketAmount: BigDecimal? = null

    override suspend fun doWork(): Result {
        setForeground(getForegroundInfo())

        Timber.d("CHECKOUT STATUS WORKER INITIALIZED")

        // A missing id throws here, outside the try, so it is not turned into Result.failure.
        val checkoutId = inputData.getString("CHECKOUT_ID")!!
        // Only a Double value is used; a missing or differently typed value becomes zero, e.g.
        // 12.5 gives 12.5.
        basketAmount = BigDecimal.valueOf(inputData.keyValueMap["BASKET_AMOUNT"] as? Double ?: 0.0)

        return try {
            // Polls every three seconds with no other limit, until an order id appears or the
            // fifth request fails.
            while (!checkoutIsFulfilled(checkoutId)) {
                delay(3000L)
            }
            // Runs however the loop ended; emptyBasket itself checks whether an order id was seen.
            emptyBasket()
            Result.success()
        } catch (e: Exception) {
            // Anything reading the error from the output data must use this exact key.
            Result.failure(workDataOf("ERROR_MESSSAGE" to e.localizedMessage))
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notificationChannelId = "NOTIFICATION_CHANNEL_ID"

        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(notificationChannelId, "Default channel", importance)
            channel.description = "Used for general notifications"
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(applicationContext, notificationChannelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(applicationContext.getString(R.string.checkout_notification_title))
            .setOngoing(true)
            .setSilent(true)

        val notification = builder.build()

        return ForegroundInfo(1, notification)
    }

    /**
     * Returns true once the checkout has an order id. A failed request returns false,
     * which continues the polling, unless it is the fifth failure, which is rethrown.
     */
    private suspend fun checkoutIsFulfilled(checkoutId: String): Boolean {
        return try {
            Timber.d("CHECKOUT STATUS WORKER POLLING")
            // A null or empty order id counts as not yet fulfilled.
            checkoutFulfilled = !vennEndpoint.getCheckout(checkoutId).orderId.isNullOrEmpty()
            checkoutFulfilled
        } catch (e: Exception) {
            failureCount++
            if (failureCount == 5) throw e else false
        }
    }

    /**
     * Empties the basket only if an earlier check found the order fulfilled.
     */
    private fun emptyBasket() {
        // This guard keeps a checkout without an order id from emptying the basket.
        if (!checkoutFulfilled) return

        Timber.d("Checkout completed, emptying basket")
        analytics.trackCheckout(
            basketRepository.lineItems,
            basketAmount!!,
            vennConfig.shopifyConfig().shopDomain
        )
        // The variant ids are read from lineItems before clear() runs.
        shopifySharedPreferences.saveBasketItemIds( basketRepository.lineItems.map { it.variantId }.toList() )
        basketRepository.clear()
    }
}
