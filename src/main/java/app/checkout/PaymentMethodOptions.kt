/*
 * Two flags: whether Google Pay is available and whether browser checkout will show.
 */
package app.checkout

data class PaymentMethodOptions(
    val isGooglePayAvailable: Boolean,
    val willShowBrowserCheckout: Boolean,
)
