/*
 * Builds one Shopify GraphClient for the store URL on first use and reuses it afterwards; the
 * private storefront token is used in place of the public one whenever it is set.
 */
package app.di

import android.content.Context
import app.venn.core.VennConfig
import com.shopify.buy3.GraphClient

class StorefrontClientProvider(
    private val context: Context,
    private val vennConfig: VennConfig
) {
    private var storefrontClient: GraphClient? = null

    fun getClient(): GraphClient {
        // The config is read only on the first call, so later changes to it do not reach the
        // client.
        if (storefrontClient == null) {
            storefrontClient = GraphClient.build(
                context,
                vennConfig.info.storeUrl,
                vennConfig.info.privateStorefrontAccessToken ?: vennConfig.info.storefrontAccessToken
            )
        }
        return storefrontClient!!
    }
}
