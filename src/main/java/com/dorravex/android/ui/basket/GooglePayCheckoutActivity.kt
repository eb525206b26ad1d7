/*
 * Shows a Google Pay checkout screen that fills a contact and address form from stored flow data
 * and asks the checkout SDK for a Google Pay card token. onCreate first wires the views and the
 * continue button, then looks up the flow data by the id from the launching intent, then requests
 * the basket total for the shipping country. If no flow data is found the activity finishes before
 * the form is filled. Token errors that throw a JSONException end in an error dialog whose OK
 * button closes the screen.
 */
package com.dorravex.android.ui.basket

import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import app.basket.actions.BasketActions
import app.basket5.GooglePayCheckoutActivityBase
import app.basket5.BasketDependencies
import app.basket5.GooglePayFlowData
import app.basket5.GooglePayTokenCallback
import app.checkout2.AddressCheckoutRepository
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import com.garvatro.android_sdk.CheckoutAPIClient
import databinding.GooglePayCheckoutBinding
import io.reactivex.rxkotlin.addTo
import extensions.setHasText
import app.di.GooglePayConfig
import logging.Logger2
import app.basket4.BasketRepository
import app.rx.applySchedulers
import app.crypto.AppBarScrollListener
import org.json.JSONException

import co.tapcart.app.id_QaPyGxehK5.R

import java.math.BigDecimal
import javax.inject.Inject

class GooglePayCheckoutActivity : GooglePayCheckoutActivityBase() {

    @Inject
    lateinit var checkoutConfig: GooglePayConfig

    @Inject
    lateinit var cardSelectionCallback: BasketActions

    lateinit var flowData: GooglePayFlowData
    /**
     * Set only when the total request below succeeds; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var basketTotal: BigDecimal

    lateinit var binding: GooglePayCheckoutBinding

    @Inject
    lateinit var addressFormatter: BasketRepository

    @Inject
    lateinit var priceFormatter: PriceFormatter

    @Inject
    lateinit var checkoutService: AddressCheckoutRepository

    @Inject
    lateinit var totalCostService: BasketDependencies

    @Inject
    lateinit var googlePayFlowDataService: GooglePayFlowDataService

    @Inject
    lateinit var shippingHelper: VennConfig

    /**
     * Throws IllegalArgumentException with the key as its message if the intent has no such extra
     * or the extra is not a String; it is first read by the flow data lookup below.
     */
    private val flowId: String by lazy {
        requireNotNull(intent?.extras?.get("GOOGLE_PAY_FLOW_ID") as? String) { "GOOGLE_PAY_FLOW_ID" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GooglePayCheckoutBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        with(binding) {
            scrollLayout.setOnScrollChangeListener(AppBarScrollListener(appBarLayout))

            toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
            toolbar.setNavigationOnClickListener { finish() }

            continueOrderButton.setOnClickListener {
                continueOrderButton.isLoading = true
                // Without the checkout gateway's key there is no one to make the card token: the
                // error is only logged, and the button keeps loading.
                if (!checkoutConfig.getIsSyncPaused()) {
                    Logger2.error(RuntimeException("Could not generate google pay token - no provider available"))
                    return@setOnClickListener
                }
                // A new client is built on every tap from the injected public key and environment,
                // and the token callback is registered before the request is made.
                val checkoutAPIClient = CheckoutAPIClient(this@GooglePayCheckoutActivity, checkoutConfig.publicKey, checkoutConfig.environment)
                checkoutAPIClient.setGooglePayListener(GooglePayTokenCallback(this@GooglePayCheckoutActivity))
                try {
                    checkoutAPIClient.generateGooglePayToken(flowData.googlePayToken)
                } catch (e: JSONException) {
                    showErrorDialog(RuntimeException("generateGooglePayToken JSONException", e))
                }
            }
        }

        // The click listener above reads flowData, which is only assigned here, so this lookup
        // must succeed before a tap can use it.
        val flowData = googlePayFlowDataService.map[flowId] ?: run {
            Logger2.warn("Could not find flow data")
            finish()
            return
        }
        this.flowData = flowData

        with(binding) {
            firstNameEditText.setText(flowData.firstName)
            lastNameEditText.setText(flowData.lastName)
            emailAddressEditText.setText(flowData.email)
            addressView.setupAddress(flowData.shippingAddress)
            // Mark each address field that already holds text as filled
            with(addressView.binding) {
                addressLine1InputLayout.setHasText(addressLine1EditText.text.toString().length > 0)
                addressLine2InputLayout.setHasText(addressLine2EditText.text.toString().length > 0)
                cityInputLayout.setHasText(cityEditText.text.toString().length > 0)
                countryInputLayout.setHasText(countryEditText.text.toString().length > 0)
                countyInputLayout.setHasText(countyEditText.text.toString().length > 0)
                countryInputLayout.setHasText(countryEditText.text.toString().length > 0)
                postcodeInputLayout.setHasText(postcodeEditText.text.toString().length > 0)
            }
            cardDescriptionTextView.text = flowData.cardDescription
        }

        // A null country code is passed as an empty string; on error the failure is only logged
        // and basketTotal stays unset.
        totalCostService.getTotal(flowData.shippingAddress.countryCode.orEmpty())
            .applySchedulers()
            .subscribe({ total -> basketTotal = total }, { Logger2.error(it) })
            .addTo(createDestroyDisposable)
    }

    /**
     * Logs the throwable only when it is non-null, but shows the dialog either way; pressing OK
     * finishes the activity.
     */
    fun showErrorDialog(throwable: Throwable?) {
        throwable?.let { Logger2.error(it) }
        AlertDialog.Builder(this)
            .setTitle(R.string.google_pay_error_dialog_title)
            .setMessage(R.string.google_pay_error_dialog_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                finish()
            }
            .show()
    }

    /**
     * This fixed name is what getScreenName reports for this screen.
     */
    override fun getScreenName(): String = "google_pay_checkout"
}
