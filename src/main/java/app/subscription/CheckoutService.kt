/*
 * Declares three reactive checkout calls that each take a CheckoutOrderRequest and emit a distinct
 * response type.
 */
package app.subscription

import app.model.CheckoutOrderRequest
import app.model.CreateCheckoutResponse
import app.model.CreateOrderResponse
import app.model.OrderResponse
import io.reactivex.Observable
import retrofit2.http.QueryMap
import java.util.HashMap

interface CheckoutService {

    fun createCheckout(orderRequest: CheckoutOrderRequest?): Observable<CreateOrderResponse>

    fun createPayment(orderRequest: CheckoutOrderRequest?): Observable<OrderResponse>

    /**
     * Unlike the other two calls, this one needs a non-null request, and its query-map values may
     * be null.
     */
    fun checkoutWithQuery(checkoutRequest: CheckoutOrderRequest, @QueryMap queryParams: HashMap<String, String?>): Observable<CreateCheckoutResponse>

}
