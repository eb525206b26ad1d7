/*
 * Checkout screen state: either Idle or Ready with its pickup locations.
 */
package app.checkout4

sealed class CheckoutState {
    object Idle : CheckoutState()
    data class Ready(
        val pickLocations: List<PickupLocationState>
    ) : CheckoutState()
}
