package app.subscription

import app.model.CheckoutOrderRequest
import app.model.CreateCheckoutResponse
import app.model.CreateOrderResponse
import app.model.CreatePaymentResponse
import ft.h_2
import mz.u_2
import java.util.HashMap

interface CheckoutService {

    fun createCheckout(orderRequest: CheckoutOrderRequest): h_2<CreateOrderResponse>

    fun createPayment(orderRequest: CheckoutOrderRequest): h_2<CreatePaymentResponse>

    /**
     * Takes the same request type as createCheckout and createPayment, plus separate query
     * parameters.
     */
    fun checkoutWithQuery(checkoutRequest: CheckoutOrderRequest, @u_2 queryParams: HashMap<String, String>): h_2<CreateCheckoutResponse>

}
