/*
 * A no-argument callback that, when invoked, passes the activity's config source and the stored
 * link config to dispatchBasketDefault.
 */
package com.dorravex.android.ui

import app.storeinfo.LinkConfig
import app.venn.core.BasketStore.BasketStoreDefaults.dispatchBasketDefault

class LinkButtonsAction(
    private val activity: BookingActivity,
    private val request: LinkConfig,
) : () -> Unit {
    override fun invoke() {
        dispatchBasketDefault(activity.configSource, request)
    }
}
