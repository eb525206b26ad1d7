/*
 * Empties the cached store data in one call: info config, categories, products and Shopify
 * addresses, and it also removes every basket item.
 */
package com.dorravex.android.application

import com.dorravex.android.shopify.ShopifyAddressService
import com.dorravex.android.ui.basket.BasketRepository
import com.dorravex.android.ui.data.CategoriesService
import com.dorravex.android.ui.data.ProductsService
import javax.inject.Inject

class CachedStoreDataClearer @Inject constructor(
  private val infoConfigFileCache: InfoConfigFileCache,
  private val categoriesService: CategoriesService,
  private val productsService: ProductsService,
  private val shopifyAddressService: ShopifyAddressService,
  private val basketRepository: BasketRepository
) {

  fun clearCaches() {
    infoConfigFileCache.clearCache()
    categoriesService.clearCache()
    productsService.clearCache()
    shopifyAddressService.clearCache()
    // Unlike the earlier steps, this removes basket contents rather than a cache, so the user's
    // bag is emptied as well.
    basketRepository.removeAll()
  }

}
