/*
 * Defines two intended payment choices, and asString maps each to a fixed snake_case string.
 */
package com.dorravex.android.model

enum class IntendedPaymentType {
    payWithCredit,
    payWithCheckout,
}

fun IntendedPaymentType.asString(): String =
    when (this) {
        IntendedPaymentType.payWithCredit -> "pay_with_credit"
        IntendedPaymentType.payWithCheckout -> "pay_with_checkout"
    }
