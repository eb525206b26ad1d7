/*
 * Shares the gallery position through a singleton relay that starts at 0. Subscribers get the
 * latest value at once, and reset publishes 0 again.
 */
package com.dorravex.android.ui.product

import com.jakewharton.rxrelay2.BehaviorRelay

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductGalleryPositionTracker @Inject constructor() {
    val productGalleryPosition = BehaviorRelay.createDefault<Int>(0)

    fun setPosition(position: Int) {
        productGalleryPosition.accept(position)
    }

    fun reset() {
        productGalleryPosition.accept(0)
    }
}
