/*
 * Runs the checkout screen: it fills the address, phone and customer fields from their
 * repositories, keeps the latest basket total, and asks the view model to start checkout when the
 * continue button is tapped. The view model's events then either open the web checkout with extra
 * query parameters or show an error dialog. While the screen is resumed, a coroutine watches the
 * checkout status; on success it may ask for an in-app review and then closes the screen. Every Rx
 * subscription is added to createDestroyDisposable, so it is disposed when the activity is
 * destroyed.
 */
package com.dorravex.android.ui.basket

import account.AddressRepository
import account.CustomerRepository
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.basket5.CheckoutInjectableActivity
import app.basket4.BasketRepository
import app.basket4.BasketService
import app.basket4.CheckoutStatus
import app.checkout.CheckoutAction
import co.tapcart.app.id_QaPyGxehK5.R
import com.google.android.play.core.review.ReviewManagerFactory
import com.dorravex.presentation.basket.BasketViewModel
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import app.account.ShopifyCustomerDetails
import databinding.ActivityCheckoutBinding
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import app.calendar.AppNavigator
import app.checkout2.AddressCheckoutRepository
import com.dorravex.android.ui.common.widget.showOkDialog
import rx.toSingle
import app.login.SessionResetter
import app.basket.actions.BasketActions
import app.basket.actions.showDialog
import app.crypto.AppBarScrollListener

class CheckoutActivity : CheckoutInjectableActivity() {
    @Inject lateinit var checkoutService: AppNavigator

    @Inject lateinit var analytics: BasketActions

    @Inject lateinit var cartService: SessionResetter

    lateinit var binding: ActivityCheckoutBinding

    @Inject lateinit var vennConfig: VennConfig

    @Inject lateinit var paymentService: AddressCheckoutRepository

    @Inject lateinit var basketRepository: BasketRepository

    @Inject lateinit var shopifyCustomerDetailsService: CustomerRepository

    @Inject lateinit var basketService: BasketService

    @Inject lateinit var shopifyAddressService: AddressRepository

    @Inject lateinit var vennSharedPreferences: AppSettings

    /**
     * Created lazily on first use and scoped to this activity, so the button handler, the event
     * observer and the status collector all share one instance.
     */
    private val viewModel: BasketViewModel by viewModels()
    /**
     * Written only by onBasketGiven; stays zero until the total cost stream delivers a value.
     */
    private var basketTotal: BigDecimal = BigDecimal.ZERO
    /**
     * Kept so that onResume can tell whether a status collector is still running and avoid
     * launching a second one.
     */
    private var checkoutJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen's BasketViewModel forgets the saved discount code when it is made; the code
        // that the basket applied goes with the checkout.
        vennSharedPreferences.currencyCode.let { code -> viewModel.also { vennSharedPreferences.setCurrencyCode(code) } }
        analytics.showDialog("start_checkout")
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The listener is given the app bar so that it can react to scrolling of the scroll
        // layout.
        binding.scrollLayout.setOnScrollChangeListener(AppBarScrollListener(binding.appBarLayout))

        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Fetch errors are only printed, so the address view keeps its previous state when loading
        // fails.
        shopifyAddressService.fetchAddress()
            .toSingle()
            .subscribe({ address ->
                binding.addressView.setupAddress(address)
            }, { it.printStackTrace() })
            .addTo(createDestroyDisposable)

        binding.phoneNumberView.setupPhoneNumber(vennSharedPreferences.phone)

        // Use the cached customer if there is one, load it when logged in, else start with empty details
        val customerService = shopifyCustomerDetailsService
        val cachedCustomer = customerService.cachedCustomer
        // Three cases in order: a cached customer is used as is; otherwise, when the shared
        // preferences report an active selection, the details are fetched; otherwise the form
        // starts blank. For example, with no cache and no active selection, first name, last name
        // and email are each set to "".
        val customerDetails: Single<ShopifyCustomerDetails> = if (cachedCustomer != null) {
            Single.just(cachedCustomer)
        } else if (customerService.shopifySharedPreferences.isSelectionActive()) {
            // fromCallable defers the fetch until subscription. The two doOnSuccess steps run in
            // order, so the cache is filled before onCustomerLoaded is called.
            Single.fromCallable { customerService.fetchCustomerDetails() }
                .doOnSuccess { customerService.cachedCustomer = it }
                .doOnSuccess { customerService.onCustomerLoaded(it) }
        } else {
            Single.just(ShopifyCustomerDetails("", "", ""))
        }

        customerDetails
            .toSingle()
            .subscribe(::onCustomerGiven) { it.printStackTrace() }
            .addTo(createDestroyDisposable)

        // Each delivered total is stored by onBasketGiven.
        basketService.observeTotalCost()
            .toSingle()
            .subscribe(::onBasketGiven, { it.printStackTrace() })
            .addTo(createDestroyDisposable)

        binding.continueOrderButton.setOnClickListener {
            // The spinner stays on until an error event or finishCheckout turns it off.
            binding.continueOrderButton.isLoading = true
            viewModel.startCheckout()
        }

        // The checkout's answer: its page opens with the stored "key~value" parameters appended;
        // items no longer sold were taken out of the basket, which the basket alert tells; any
        // other failure shows the checkout error.
        viewModel.events.observe(this) { event ->
            when (event) {
                is CheckoutAction.ToWebCheckout -> checkoutService.openStore(Uri.parse(event.url).buildUpon().apply {
                    // Each stored entry is split on "~": the first part is the key and the second
                    // is the value. "source~app" appends source=app, and in "a~b~c" the trailing
                    // "c" is ignored.
                    vennSharedPreferences.utmParams.map { it.split("~") }.forEach { appendQueryParameter(it[0], it[1]) }
                }.toString())
                // Load shows the basket-specific error text rather than the general checkout
                // error, then re-enables the button.
                CheckoutAction.Load -> {
                    showOkDialog(R.string.checkout_error_title, R.string.basket_checkout_error_occurred) {}
                    binding.continueOrderButton.isLoading = false
                }
                // Pay and Error take the same path, so both show the general checkout error.
                CheckoutAction.Pay, is CheckoutAction.Error -> showCheckoutError()
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The condition is true when there is no job yet or when the earlier job has ended.
        // launchWhenResumed pauses collection while the screen is not resumed.
        if (checkoutJob?.isActive != true) checkoutJob = lifecycleScope.launchWhenResumed {
            // collectLatest cancels the handling of an older status if a newer one arrives first.
            viewModel.checkoutStatus.collectLatest { status ->
                if (status is CheckoutStatus.Success) {
                    // When the config disables review prompts, the screen finishes straight away
                    // on success.
                    if (vennConfig.info.doNotAskForAndroidReviews) return@collectLatest finishCheckout()

                    val manager = ReviewManagerFactory.create(this@CheckoutActivity)
                    val request = manager.requestReviewFlow()
                    // Both branches finish the screen. The review flow is launched but not
                    // awaited, so finish is called right after it starts.
                    request.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            manager.launchReviewFlow(this@CheckoutActivity, task.result)
                            finishCheckout()
                        } else {
                            // If there's an error, the user might not be eligible to show the review flow
                            finishCheckout()
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the spinner before closing, so the button is not left loading.
     */
    private fun finishCheckout() {
        binding.continueOrderButton.isLoading = false
        finish()
    }

    // region success handlers

    private fun onBasketGiven(total: BigDecimal) {
        basketTotal = total
    }

    /**
     * Blank details from the no-login case clear all three fields.
     */
    private fun onCustomerGiven(customer: ShopifyCustomerDetails) {
        binding.firstNameEditText.setText(customer.firstName)
        binding.lastNameEditText.setText(customer.lastName)
        binding.emailAddressEditText.setText(customer.emailAddress)
    }

    // endregion success handlers

    // region error handlers

    internal fun showCheckoutError() {
        // Shared by the Pay and Error events; it also re-enables the continue button.
        showOkDialog(R.string.checkout_error_title, R.string.checkout_error_occurred) {}
        binding.continueOrderButton.isLoading = false
    }

    // endregion error handlers

    override fun getScreenName(): String = "checkout"
}
