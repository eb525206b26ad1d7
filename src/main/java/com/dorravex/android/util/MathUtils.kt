/*
 * Rounds a Double half up through its decimal string, so 2.675 at two places gives 2.68.
 */
package com.dorravex.android.util

import java.math.BigDecimal
import java.math.RoundingMode

fun Double.roundToDecimalPlaces(decimalPlaces: Int): Double {
    require(decimalPlaces >= 0)
    var bd = BigDecimal(this.toString())
    bd = bd.setScale(decimalPlaces, RoundingMode.HALF_UP)
    return bd.toDouble()
}
