/*
 * Returns the currency code the user chose in preferences, falling back to the info config's
 * currency code when none is stored.
 */
package com.dorravex.android.application

import com.dorravex.android.data.VennSharedPreferences
import javax.inject.Inject

class CurrencySelectedService @Inject constructor(
  private val vennConfig: VennConfig,
  private val vennSharedPreferences: VennSharedPreferences
) {

  val currencyCodeSelected: String
    get() = vennSharedPreferences.currencyCodeSelected
            ?: vennConfig.infoConfig.currencyCode
}
