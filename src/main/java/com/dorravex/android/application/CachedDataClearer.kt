/*
 * Groups wipes by the event that needs them. A language change resets the Dagger scope and the
 * info config cache. A logout clears customer preferences, cached addresses and Shopify
 * preferences. A store change runs both and then clears the clone-store preferences.
 */
package com.dorravex.android.application

import com.dorravex.android.data.ShopifySharedPreferences
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.shopify.ShopifyAddressService
import javax.inject.Inject

class CachedDataClearer @Inject constructor(
  private val mainApplication: MainApplication,
  private val infoConfigFileCache: InfoConfigFileCache,
  private val vennSharedPreferences: VennSharedPreferences,
  private val shopifySharedPreferences: ShopifySharedPreferences,
  private val shopifyAddressService: ShopifyAddressService
) {

  fun clearOnLanguageChange() {
    mainApplication.resetDaggerScope()
    infoConfigFileCache.clearCache()
  }

  fun clearOnLogout() {
    vennSharedPreferences.clearOnLogout()
    shopifyAddressService.clearCache()
    shopifySharedPreferences.clear()
  }

  fun clearOnStoreChange() {
    clearOnLogout()
    clearOnLanguageChange()
    vennSharedPreferences.clearOnCloneStoreChange()
  }

}
