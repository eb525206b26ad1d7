/*
 * A closed set of checkout events and navigation requests. The objects carry no data; the data
 * classes carry a product id, an error message or a web checkout URL.
 */
package app.checkout

sealed class CheckoutAction {
    object Load : CheckoutAction()
    object Dismiss : CheckoutAction()
    object Pay : CheckoutAction()
    object Close : CheckoutAction()
    object Back : CheckoutAction()
    data class ToProduct(val productId: String) : CheckoutAction()
    object Refresh : CheckoutAction()
    data class Error(val message: String) : CheckoutAction()
    data class ToVariationSelector(val productId: String) : CheckoutAction()
    data class ToWebCheckout(val url: String) : CheckoutAction()
}
