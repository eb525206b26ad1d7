package app.currency

import com.blackcat.currencyedittext.CurrencyEditText
import java.math.BigDecimal

/**
 * Reads amounts typed into currency fields.
 */
object CurrencyInputs {
    /** The field's amount, from its raw value in minor units, e.g. 1250 with two decimals gives 12.50. */
    fun readBigDecimal(input: CurrencyEditText): BigDecimal = BigDecimal.valueOf(input.rawValue, input.decimalDigits)
}
