/*
 * Disposal result for StorePickupMap's DisposableEffect: dispose removes the map observer from the
 * same lifecycle it was added to.
 */
package com.dorravex.ui.storepickup

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

internal class ObserverRegistration(
    val lifecycleOwner: LifecycleOwner,
    val observer: MapViewLifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
