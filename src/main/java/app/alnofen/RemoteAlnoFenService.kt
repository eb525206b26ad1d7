package app.alnofen

import app.bids.UserBid
import app.bids.AlnoFenService
import app.venn.core.AppSettings
import products.ProductsService

class RemoteAlnoFenService(
    val api: BidsApi,
    val vennSharedPreferences: AppSettings,
    val productsServices: ProductsService,
) : AlnoFenService {

    override suspend fun getAlnoFen(): List<UserBid> {
        val paymentMethod = vennSharedPreferences.paymentMethod
        // With no saved payment method, the request still goes out with an empty id and email.
        val customerId = paymentMethod?.id ?: ""
        val customerEmail = paymentMethod?.email ?: ""
        val bids = api.getCustomerBids(customerId, customerEmail)
        val products = productsServices.getSavedProducts(bids.map { it.productId })

        // Each bid is paired with its own product by id (getSavedProducts keeps the cache's order);
        // a bid whose product is not returned throws NoSuchElementException.
        return bids.map { bid -> UserBid(products.first { it.id == bid.productId }, bid) }
    }
}
