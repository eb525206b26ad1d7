/*
 * Converts between the widget's raw value in minor units and a BigDecimal amount, scaling by ten
 * to the power decimalDigits.
 */
package com.dorravex.android.ui.common.util

import com.blackcat.currencyedittext.CurrencyEditText
import java.math.BigDecimal
import kotlin.math.pow

fun CurrencyEditText.getBigDecimalAmount(): BigDecimal {
    val conversionFactor = 10.0.pow(decimalDigits)
        .toLong()
        .toBigDecimal()
    // With 2 decimal digits, a raw value of 1234 divided by 100 gives 12.34.
    return rawValue.toBigDecimal()
        .divide(conversionFactor)
}

fun CurrencyEditText.setBigDecimalAmount(amount: BigDecimal?) {
    // A null amount leaves the field unchanged; toBigInteger drops any extra fraction, so 12.345
    // sets 1234.
    amount ?: return
    val conversionFactor = 10.0.pow(decimalDigits)
        .toBigDecimal()
    setValue(
        amount.multiply(conversionFactor)
            .toBigInteger()
            .toLong()
    )
}
