/*
 * Resolves the active store key. A non-empty override saved in LocaleSharedPreferences wins;
 * otherwise the key comes from string resources, and both a null and an empty override fall back
 * to it.
 */
package com.dorravex.android.application

import android.content.Context
import com.dorravex.android.R
import com.dorravex.android.data.LocaleSharedPreferences
import javax.inject.Inject

class Constants @Inject constructor(
  private val context: Context,
  private val localeSharedPreferences: LocaleSharedPreferences
) {

  val storeKey: String
    get() {
      val storeKeyOverride = localeSharedPreferences.storeKeyOverride
      return if (storeKeyOverride.isNullOrEmpty()) {
        context.getString(R.string.store_key)
      } else {
        storeKeyOverride
      }

    }
}
