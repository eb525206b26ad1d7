/*
 * A Timber tree that forwards logs to Crashlytics. INFO messages become log breadcrumbs. ERROR
 * messages set the priority, tag and message keys, attach the Firebase user id when one exists,
 * and record a non-fatal exception.
 */
package com.dorravex.android.application

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

  private val CRASHLYTICS_KEY_PRIORITY = "priority"
  private val CRASHLYTICS_KEY_TAG = "tag"
  private val CRASHLYTICS_KEY_MESSAGE = "message"

  /**
   * Priorities other than INFO and ERROR, such as DEBUG or WARN, are dropped.
   */
  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    if (priority == Log.INFO) {
      FirebaseCrashlytics.getInstance()
        .log(message)
    } else if (priority == Log.ERROR) {
      FirebaseCrashlytics.getInstance()
        .setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority)
      FirebaseCrashlytics.getInstance()
        .setCustomKey(CRASHLYTICS_KEY_TAG, tag ?: "")
      FirebaseCrashlytics.getInstance()
        .setCustomKey(CRASHLYTICS_KEY_MESSAGE, message)

      val fbUser = FirebaseAuth.getInstance().uid
      fbUser?.let { user ->
        FirebaseCrashlytics.getInstance()
          .setUserId(user)
      }

      // When there is no throwable, a RuntimeException is built from the message, so an error log
      // without an exception is still recorded.
      if (t == null) {
        FirebaseCrashlytics.getInstance()
          .recordException(RuntimeException(message))
      } else {
        FirebaseCrashlytics.getInstance()
          .recordException(t)
      }
    }
  }

}
