/*
 * A singleton map of checkout data by string key, plus a relay that replays the latest completion
 * key.
 */
package com.dorravex.android.ui.basket

import com.jakewharton.rxrelay2.BehaviorRelay
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CheckoutDataFlow @Inject constructor() {
    var checkoutData = mutableMapOf<String, CheckoutData>()
    var checkoutCompletionObservable = BehaviorRelay.create<String>()
}
