/*
 * Shares one relay that emits pairs of Doubles only to current subscribers.
 */
package app.account

import com.jakewharton.rxrelay2.PublishRelay

class LocationHolder {
  val locationChannel: PublishRelay<Pair<Double, Double>> = PublishRelay.create()
}
