/*
 * A singleton relay that passes picked coordinates from one screen to another.
 */
package com.dorravex.android.ui.account

import com.jakewharton.rxrelay2.PublishRelay
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationPickedService @Inject constructor() {
    /**
     * The pair is latitude and longitude; only current subscribers receive each value.
     */
    val locationRelay = PublishRelay.create<Pair<Double, Double>>()
}
