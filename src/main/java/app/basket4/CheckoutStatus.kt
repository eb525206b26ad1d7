/*
 * The states of a checkout: every state after Initial carries its checkout ID, and Failure may
 * also carry an error message.
 */
package app.basket4

sealed class CheckoutStatus {
    object Initial : CheckoutStatus()
    data class Polling(val checkoutID: String) : CheckoutStatus()
    data class Success(val checkoutID: String) : CheckoutStatus()
    data class Failure(val checkoutID: String, val errorMessage: String?) : CheckoutStatus()
}
