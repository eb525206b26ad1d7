package app.numbers

import app.util.DimensionUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A configured padding in dp as pixels; no padding is 0.
 */
fun Int?.padding2px(): Int = DimensionUtils.dpToPx(this ?: 0)

/**
 * The whole-number share taken off [original] by this price, e.g. 30 of 40 gives "25".
 */
fun BigDecimal.percentageOf(original: BigDecimal): String {
    if (original.signum() == 0) return "0"
    return BigDecimal.valueOf(100)
        .subtract(divide(original, 2, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)))
        .toInt()
        .toString()
}
