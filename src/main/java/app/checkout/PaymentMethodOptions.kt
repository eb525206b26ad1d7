package app.checkout

/**
 * The two flags are set independently; this type does not decide which applies when both are true.
 */
data class PaymentMethodOptions(
    val isGooglePayEnabled: Boolean,
    val shouldUseWebCheckout: Boolean,
)
