package app.account

class LocationHolder {
  /**
   * Each update carries a pair of Double values to every holder of this instance.
   */
  val locationChannel = UpdateSubject<Pair<Double, Double>>()
}
