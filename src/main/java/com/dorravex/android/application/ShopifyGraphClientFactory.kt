/*
 * Hands out a single Shopify GraphClient per singleton instance.
 */
package com.dorravex.android.application

import android.content.Context
import com.shopify.buy3.GraphClient
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShopifyGraphClientFactory @Inject constructor(
    private val context: Context,
    private val vennConfig: VennConfig,
) {

    private var graphClient: GraphClient? = null

    /**
     * The client is built on the first call from the store URL and storefront token held at that
     * moment; later calls return the same client even if the config has since changed.
     */
    fun get(): GraphClient {
        if (graphClient == null) {
            graphClient = GraphClient.build(
                context,
                vennConfig.infoConfig.storeUrl,
                vennConfig.infoConfig.storefrontAccessToken,
            )
        }
        return graphClient!!
    }
}
