/*
 * Background WorkManager job that clears the stored region by setting it to null and always
 * reports success.
 */
package com.dorravex.android.ui

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.venn.core.AppSettings

class SharedPreferenceCleanerWorker(
    appContext: Context,
    params: WorkerParameters,
    private val vennSharedPreferences: AppSettings
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        vennSharedPreferences.setRegion(null)
        return Result.success()
    }
}
