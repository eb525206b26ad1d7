package com.dorravex.android.ui.product

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * The daily subscription-expiry reminder that the push settings turn on; deleting a subscription
 * cancels it by its unique work name.
 */
class SubscriptionReminderWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        postReminder(applicationContext, 3, "Your subscription is about to expire.")
        return Result.success()
    }
}
