package com.dorravex.android.ui.basket

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.basket.actions.BasketActions
import app.basket4.BasketRepository
import app.basket5.BasketCache
import app.basket5.CreditCheckoutReviewActivityBase
import app.basket5.ReviewSubmitClickListener
import app.calendar.AppNavigator
import app.checkout2.AddressCheckoutRepository
import app.model.CreateOrderResponse
import app.signup.CreditCheckoutReviewBinding
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger2

/**
 * Reviews an order on account credit (CheckoutActivityV2's credit button): the totals of the
 * checkout summary that the flow id names, then places the order with the summary's first shipping
 * rate. On success the basket is emptied and the order's page may be opened.
 */
class CreditCheckoutReviewActivity : CreditCheckoutReviewActivityBase() {
    lateinit var vennConfig: VennConfig
    lateinit var checkoutSummaryFlow: BasketCache
    lateinit var priceFormatter: PriceFormatter
    lateinit var checkoutService: AddressCheckoutRepository
    lateinit var analytics: BasketActions
    lateinit var basketRepository: BasketRepository
    lateinit var router: AppNavigator

    lateinit var binding: CreditCheckoutReviewBinding

    /** The screen's subscriptions, disposed with it. */
    val disposables = CompositeDisposable()

    /** The checkout flow's id, from the intent. */
    val checkoutData = lazy { intent.getStringExtra("CHECKOUT_DATA_FLOW_ID").orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreditCheckoutReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Without the flow's data there is nothing to review.
        val data = checkoutSummaryFlow.entries[checkoutData.value] ?: run {
            Logger2.warn("Could not find checkout data")
            finish()
            return
        }
        val summary = data.checkoutSummary
        val shippingRate = summary.shipingRates.firstOrNull()
        binding.shippingAddressTextView.text = listOfNotNull(data.shippingAddress.addressLine1, data.shippingAddress.city,
            data.shippingAddress.zip).filter { it.isNotEmpty() }.joinToString(", ")
        binding.subtotalTextView.text = priceFormatter.formatPrice(summary.subtotal)
        binding.shippingTextView.text = priceFormatter.formatPrice(shippingRate?.price)
        binding.taxTextView.text = priceFormatter.formatPrice(summary.taxTotal)
        binding.totalTextView.text = priceFormatter.formatPrice(summary.total)
        binding.placeOrderButton.setOnClickListener(ReviewSubmitClickListener(this, data, shippingRate))
    }

    /** A null success counts as a failure, whatever else the answer holds. */
    fun onOrderPlaced(response: CreateOrderResponse) {
        binding.placeOrderButton.setIsLoadingSafely(false)
        val order = response.success
        if (order == null) {
            AlertDialog.Builder(this).setTitle(R.string.checkout_error_title).setMessage(R.string.checkout_error_occurred)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }.show()
            return
        }
        // Emptied before the dialog opens, so it happens even if OK is never tapped.
        basketRepository.clearBasket()
        AlertDialog.Builder(this).setTitle(R.string.credit_payment_success_dialog_title)
            .setMessage(R.string.credit_payment_success_dialog_message)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // An empty address skips the order's page, but the screen still closes.
                if (order.webUrl.isNotEmpty()) {
                    router.openUrl(order.webUrl, false, true, getString(R.string.success))
                }
                finish()
            }.show()
        // The checkout that started this flow closes once it is done.
        checkoutSummaryFlow.updates.accept(checkoutData.value)
    }

    fun onOrderFailed(error: Throwable) {
        Logger2.error(error)
        binding.placeOrderButton.setIsLoadingSafely(false)
        AlertDialog.Builder(this).setTitle(R.string.checkout_error_title).setMessage(R.string.checkout_error_occurred)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun getScreenName(): String = "credit_checkout_review"
}
