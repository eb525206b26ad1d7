package app.di

import account.GraphClientHolder
import app.preferences.ShopifySessionStore
import app.subscription.VennEndpointClient
import app.venn.core.AppSettings
import dk.UpdateSubject

/**
 * shopifySharedPreferences and userSession are var, so they can be replaced after construction.
 */
class ConfigComponents(
    val generalPreferences: VennEndpointClient?,
    val vennSharedPreferences: AppSettings,
    val infoConfigService: JudgeMeResponse,
    var shopifySharedPreferences: ShopifySessionStore,
    var userSession: GraphClientHolder?,
) {
    init {
        UpdateSubject<Any>()
    }

    val buffer = jt.a_2(0)

}
