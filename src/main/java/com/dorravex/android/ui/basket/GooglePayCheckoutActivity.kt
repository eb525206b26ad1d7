package com.dorravex.android.ui.basket

import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import app.basket.actions.BasketActions
import app.basket5.GooglePayCheckoutActivityBase
import app.basket5.GooglePayFlowData
import checkout.GooglePayFlowDataService
import checkout.TotalCostService
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import databinding.GooglePayCheckoutBinding
import app.dispatch3.ActionDispatcher
import disposables.addTo
import extensions.setHasText
import app.di.GooglePayConfig
import logging.Logger2
import app.basket4.BasketRepository
import app.rx.applySchedulers
import scrolling.AppBarElevationListener

import co.tapcart.app.id_QaPyGxehK5.R

import java.math.BigDecimal
import javax.inject.Inject

class GooglePayCheckoutActivity : GooglePayCheckoutActivityBase() {

    @Inject
    lateinit var paymentHelper: GooglePayConfig

    @Inject
    lateinit var cardSelectionCallback: BasketActions

    lateinit var flowData: GooglePayFlowData
    lateinit var basketTotal: BigDecimal

    lateinit var binding: GooglePayCheckoutBinding

    @Inject
    lateinit var basketRepository: BasketRepository

    @Inject
    lateinit var priceFormatter: PriceFormatter

    @Inject
    lateinit var dispatcher: ActionDispatcher

    @Inject
    lateinit var totalCostService: TotalCostService

    @Inject
    lateinit var googlePayFlowDataService: GooglePayFlowDataService

    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * Read lazily on first use. Throws IllegalArgumentException if the extra is missing or not a
     * String.
     */
    private val flowId: String by lazy {
        requireNotNull(intent?.extras?.get("GOOGLE_PAY_FLOW_ID") as? String) { "GOOGLE_PAY_FLOW_ID" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GooglePayCheckoutBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        with(binding) {
            scrollLayout.setOnScrollChangeListener(AppBarElevationListener(appBarLayout))

            toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
            // Back navigation closes this screen without any further step.
            toolbar.setNavigationOnClickListener { finish() }

            continueOrderButton.setOnClickListener { }
        }

        // Lookup by the intent's flow id; if nothing is stored, finish and return, so flowData
        // stays unset and the views below are never filled.
        val flowData = googlePayFlowDataService.items[flowId] ?: run {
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
                // Runs after setupAddress so each layout reflects the text that call just wrote.
                addressLine1InputLayout.setHasText(addressLine1EditText.text.toString().length > 0)
                addressLine2InputLayout.setHasText(addressLine2EditText.text.toString().length > 0)
                cityInputLayout.setHasText(cityEditText.text.toString().length > 0)
                countryInputLayout.setHasText(countryEditText.text.toString().length > 0)
                provinceInputLayout.setHasText(provinceEditText.text.toString().length > 0)
                countryInputLayout.setHasText(countryEditText.text.toString().length > 0)
                postcodeInputLayout.setHasText(postcodeEditText.text.toString().length > 0)
            }
            cardDescriptionTextView.text = flowData.cardDescription
        }

        // A null country code is sent as an empty string. basketTotal is only set once this emits,
        // so reading it earlier throws. The subscription is disposed with the activity.
        totalCostService.getTotal(flowData.shippingAddress.countryCode.orEmpty())
            .applySchedulers()
            .subscribe({ total -> basketTotal = total }, { Logger2.error(it) })
            .addTo(createDestroyDisposables)
    }

    /**
     * The throwable may be null; it is logged only when present. Pressing OK closes the checkout
     * screen.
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

    override fun getScreenName(): String = "google_pay_checkout"
}
