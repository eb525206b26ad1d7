/*
 * Reads the Adjust key from the application's string resources and hands it, with the application,
 * to VennAdjust to start Adjust tracking.
 */
package com.dorravex.android.application

import com.dorravex.android.R
import com.dorravex.android.modules.adjust.VennAdjust
import javax.inject.Inject
import timber.log.Timber

class AdjustInitialiser @Inject constructor(
  private val mainApplication: MainApplication
) {

  fun init() = with(mainApplication) {
    Timber.i("Initialising Adjust...")
    val adjustToken = getString(R.string.adjust_key)

    VennAdjust.init(mainApplication, adjustToken)
  }

}
