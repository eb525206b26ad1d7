/*
 * Runs the checkout screen. It builds the view binding by hand, styles it from the remote theme
 * config, fills the customer form from stored settings and starts payment. startCheckout validates
 * the form and saves the entered values to vennSharedPreferences. It then either submits the order
 * directly through checkoutSDK or first maps the basket into a summary and hands the result to
 * BasketCheckoutCallback. checkoutSDK opens the checkout page and asks basketViewModel to poll for
 * completion. onResume collects checkoutStatus and closes the screen on success. Rx subscriptions
 * share disposables, which onDestroy disposes.
 */
package com.dorravex.android.ui.basket

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import co.tapcart.app.store.R
import com.google.android.play.core.review.ReviewManagerFactory
import com.dorravex.android.ui.account.AddressView
import com.dorravex.model.config.toFontType
import com.dorravex.presentation.basket.BasketViewModel
import app.model.Address
import app.model.CheckoutUserError
import app.crypto.AppBarScrollListener
import app.crypto.NoOpAction
import databinding.ActivityCheckoutV2Binding
import app.calendar.FontProvider
import app.calendar.AppNavigator
import app.login.CustomerService
import app.login.SessionResetter
import app.venn.core.AppSettings
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import app.basket4.BasketRepository
import app.basket4.BasketService
import app.basket4.CheckoutStatus
import app.checkout2.AddressCheckoutRepository
import app.basket.actions.BasketActions
import app.basket5.BasketCache
import app.basket5.CheckoutDependencies as BlogService
import app.basket5.ShippingBasketMapper as CheckoutSummaryMapper
import app.basket5.CheckoutV2InjectableActivity
import app.basket5.CheckoutActivityV2Listener
import com.google.android.gms.tasks.OnCompleteListener
import app.basket5.BasketCheckoutCallback
import androidx.core.graphics.toColorInt
import com.dorravex.android.ui.common.widget.showOkDialog as showOneButtonDialog
import app.views.value
import logging.Logger
import rx.retryExponentially
import colors.ColorConfigBinder.applyTextColor as setTextColorConfig
import validation.isValidEmail
import app.ui.util.setVisible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import java.math.BigDecimal
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Screen activity whose services are plain lateinit fields, so they must be assigned before
 * onCreate reads them.
 */
class CheckoutActivityV2 : CheckoutV2InjectableActivity() {

    /**
     * Assigned in onCreate; any method that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCheckoutV2Binding

    /**
     * The viewModels delegate creates the view model lazily on first access, scoped to this
     * activity, so it survives configuration changes.
     */
    private val basketViewModel: BasketViewModel by viewModels()

    /**
     * None of these services is set in this class; reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customerService: CustomerService
    lateinit var checkoutSummaryFlow: BasketCache
    lateinit var supportNotificationService: SessionResetter
    lateinit var analyticsService: PriceFormatter
    lateinit var typefaces: FontProvider
    lateinit var vennConfig: VennConfig
    lateinit var vennSharedPreferences: AppSettings
    lateinit var checkoutSummaryService: BlogService
    lateinit var checkoutService: AddressCheckoutRepository
    lateinit var basketRepository: BasketRepository
    lateinit var basketService: BasketService
    lateinit var paymentStatusService: AppNavigator
    lateinit var addressValidator: BasketActions

    /**
     * Starts at zero and is only read in this class, by checkoutSDK, which passes it to
     * pollForCheckoutCompletion.
     */
    var basketTotal: BigDecimal = BigDecimal.ZERO

    /**
     * Kept so that each onResume can tell whether a status collector is already running and avoid
     * starting a second one.
     */
    private var checkoutStatusJob: Job? = null

    /** The screen's subscriptions, disposed with it. */
    val disposables = CompositeDisposable()

    // Which pay button started the checkout
    enum class PayMethod {
        // Decides which button shows the loading state, and whether a card payment may skip the
        // basket summary step in startCheckout.
        CREDIT,
        CARD
    }

    /**
     * Starts listening for the checkout result, which checkoutSDK triggers through
     * pollForCheckoutCompletion.
     */
    override fun onResume() {
        super.onResume()

        // A new collector starts only when no job exists or the old one has ended. Example: pause
        // then resume keeps the same active job, so statuses are not handled twice.
        // launchWhenStarted suspends collection while the activity is stopped.
        if (checkoutStatusJob?.isActive != true) checkoutStatusJob = lifecycleScope.launchWhenStarted {
            // Only CheckoutStatus.Success is acted on; every other status emitted by the view
            // model is ignored here.
            basketViewModel.checkoutStatus.collectLatest { checkoutStatus ->
                if (checkoutStatus is CheckoutStatus.Success) {
                    // On success the activity either closes at once or asks for a Play review
                    // first and closes when the review flow ends.
                    if (vennConfig.info.doNotAskForAndroidReviews) {
                        resetPayButtons()
                        // Buttons are cleared before finishing, so they do not stay in the loading
                        // state if the activity lingers.
                        finish()
                    } else {
                        val manager = ReviewManagerFactory.create(this@CheckoutActivityV2)
                        // The review flow is shown only when the request succeeds. A failed
                        // request closes the activity at once.
                        manager.requestReviewFlow().addOnCompleteListener { request ->
                            if (request.isSuccessful) {
                                // The review result goes to CheckoutActivityV2Listener built with
                                // this activity; this branch does not call finish itself.
                                manager.launchReviewFlow(this@CheckoutActivityV2, request.result)
                                    .addOnCompleteListener(CheckoutActivityV2Listener(this@CheckoutActivityV2) as OnCompleteListener<Void>)
                            } else {
                                resetPayButtons()
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up the whole screen in one pass: views, theme, prefilled form, then the total-cost and
     * latest-checkout subscriptions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen's BasketViewModel forgets the saved discount code when it is made; the code
        // that the basket applied goes with the order.
        vennSharedPreferences.currencyCode.let { code -> basketViewModel.also { vennSharedPreferences.setCurrencyCode(code) } }
        // Inflated with no parent, so the root's layout params come from setContentView below, not
        // from a container.
        val view = layoutInflater.inflate(R.layout.activity_checkout_v2, null, false)

        // Looks up one child by id and throws a NullPointerException naming the resource when the
        // layout lacks it, so a missing view fails at startup rather than later.
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Arguments are positional and must follow the binding constructor's parameter order;
        // adding a view to the layout means inserting its lookup at the matching position.
        binding = ActivityCheckoutV2Binding(
            view as ConstraintLayout,
            findRequiredView(R.id.aboutYouSummaryTextView),
            findRequiredView(R.id.aboutYouTitleTextView),
            findRequiredView(R.id.appBarLayout),
            findRequiredView(R.id.billingShippingAddressView),
            findRequiredView(R.id.detailsAddressDivider),
            findRequiredView(R.id.emailAddressEditText),
            findRequiredView(R.id.emailAddressInputLayout),
            findRequiredView(R.id.firstNameEditText),
            findRequiredView(R.id.firstNameInputLayout),
            findRequiredView(R.id.lastNameEditText),
            findRequiredView(R.id.lastNameInputLayout),
            findRequiredView(R.id.payWithCardButton),
            findRequiredView(R.id.payWithCreditButton),
            findRequiredView(R.id.phoneNumberView),
            findRequiredView(R.id.scrollLayout),
            findRequiredView(R.id.titleTextView),
            findRequiredView(R.id.toolbar),
            findRequiredView(R.id.totalAmountTextView),
            findRequiredView(R.id.totalTextView),
            findRequiredView(R.id.yourBasketTextView)
        )

        setContentView(binding.root)
        binding.apply {
            // Scrolling the form is reported to the app bar through AppBarScrollListener.
            scrollLayout.setOnScrollChangeListener(AppBarScrollListener(appBarLayout))

            toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
            // The toolbar arrow behaves the same as the system back action.
            toolbar.setNavigationOnClickListener { onBackPressed() }
            payWithCardButton.setOnClickListener {
                startCheckout(PayMethod.CARD)
            }
        }

        // Shown only when customer credit is enabled; the click listener is attached either way,
        // but a hidden button receives no clicks.
        binding.payWithCreditButton.setVisible(vennConfig.info.customerCreditEnabled)
        binding.payWithCreditButton.setOnClickListener {
            startCheckout(PayMethod.CREDIT)
        }

        // When a checkout theme exists, every styled view is configured from it. Without one, only
        // the spacer colour and the shared CTA button colour from themeConfig apply.
        val checkoutTheme = vennConfig.themeConfig.checkoutTheme
        if (checkoutTheme != null) {
            // Both pay buttons get the same border and background, so the two choices look alike.
            binding.payWithCreditButton.applyBorder(
                bgColor = checkoutTheme.ctaBackgroundColor,
                borderColor = checkoutTheme.ctaButtonBorderColor,
                borderWidth = checkoutTheme.ctaButtonBorderWidth,
                borderRadius = checkoutTheme.ctaButtonCornerRadius
            )

            binding.payWithCardButton.applyBorder(
                bgColor = checkoutTheme.ctaBackgroundColor,
                borderColor = checkoutTheme.ctaButtonBorderColor,
                borderWidth = checkoutTheme.ctaButtonBorderWidth,
                borderRadius = checkoutTheme.ctaButtonCornerRadius
            )

            // textColor is null when ctaFontColor or its color is null. toColorInt throws
            // IllegalArgumentException for a string it cannot parse.
            binding.payWithCreditButton.applyTextStyle(
                textSize = checkoutTheme.ctaFontSize,
                textColor = checkoutTheme.ctaFontColor?.color?.toColorInt(),
                fontType = checkoutTheme.ctaFontType?.toFontType(),
                isAllCaps = false
            )
            binding.payWithCardButton.applyTextStyle(
                textSize = checkoutTheme.ctaFontSize,
                textColor = checkoutTheme.ctaFontColor?.color?.toColorInt(),
                fontType = checkoutTheme.ctaFontType?.toFontType(),
                isAllCaps = false
            )

            // Each optional theme value is applied only when present; a null value leaves the
            // layout default in place.
            checkoutTheme.sectionSummaryFontColor?.run {
                setTextColorConfig(this, binding.aboutYouSummaryTextView)
            }

            checkoutTheme.sectionSummaryFontSize?.run {
                binding.aboutYouSummaryTextView.textSize = this.toFloat()
            }

            checkoutTheme.sectionSummaryFontType?.run {
                // typefaceByName may return null, in which case the view keeps its current
                // typeface.
                val typeface = typefaces.typefaceByName(this)
                typeface?.run {
                    binding.aboutYouSummaryTextView.typeface = this
                }
            }

            // Summary styling also reaches into the address view's billing title and switch. The
            // switch colour is set directly with toColorInt rather than through
            // setTextColorConfig.
            val summaryAddressView = binding.billingShippingAddressView
            checkoutTheme.sectionSummaryFontColor?.run {
                setTextColorConfig(this, summaryAddressView.binding.billingTitle)
                summaryAddressView.binding.shippingAddressIsTheSameSwitch.setTextColor(color.toColorInt())
            }

            checkoutTheme.sectionSummaryFontSize?.run {
                summaryAddressView.binding.billingTitle.textSize = this.toFloat()
                summaryAddressView.binding.shippingAddressIsTheSameSwitch.textSize = this.toFloat()
            }

            checkoutTheme.sectionSummaryFontType?.run {
                // Uses the address view's own font provider rather than this activity's typefaces.
                val typeface = summaryAddressView.typefaces.typefaceByName(this)
                typeface?.run {
                    summaryAddressView.binding.billingTitle.typeface = this
                    summaryAddressView.binding.shippingAddressIsTheSameSwitch.typeface = this
                }
            }

            checkoutTheme.sectionTitleFontColor?.run {
                setTextColorConfig(this, binding.aboutYouTitleTextView)
            }

            checkoutTheme.sectionTitleFontSize?.run {
                binding.aboutYouTitleTextView.textSize = this.toFloat()
            }

            checkoutTheme.sectionTitleFontType?.run {
                val typeface = typefaces.typefaceByName(this)
                typeface?.run {
                    binding.aboutYouTitleTextView.typeface = this
                }
            }

            // Same view as summaryAddressView; title styling goes to the billing label and hint.
            val titleAddressView = binding.billingShippingAddressView
            checkoutTheme.sectionTitleFontColor?.run {
                setTextColorConfig(this, titleAddressView.binding.billingLabel)
                setTextColorConfig(this, titleAddressView.binding.billingHint)
            }

            checkoutTheme.sectionTitleFontSize?.run {
                titleAddressView.binding.billingLabel.textSize = this.toFloat()
                titleAddressView.binding.billingHint.textSize = this.toFloat()
            }

            checkoutTheme.sectionTitleFontType?.run {
                val typeface = titleAddressView.typefaces.typefaceByName(this)
                typeface?.run {
                    titleAddressView.binding.billingLabel.typeface = this
                    titleAddressView.binding.billingHint.typeface = this
                }
            }

            // Passed even when switchColor is null; how null is handled is up to the address view.
            binding.billingShippingAddressView.setSwitchColor(checkoutTheme.switchColor)

            checkoutTheme.totalFontColor?.run {
                setTextColorConfig(this, binding.totalTextView)
            }

            checkoutTheme.totalFontSize?.run {
                binding.totalTextView.textSize = this.toFloat()
            }

            checkoutTheme.totalFontType?.run {
                val typeface = typefaces.typefaceByName(this)
                typeface?.run {
                    binding.totalTextView.typeface = this
                }
            }

            checkoutTheme.totalPriceFontColor?.run {
                setTextColorConfig(this, binding.totalAmountTextView)
            }

            checkoutTheme.totalPriceFontSize?.run {
                binding.totalAmountTextView.textSize = this.toFloat()
            }

            checkoutTheme.totalPriceFontType?.run {
                val typeface = typefaces.typefaceByName(this)
                typeface?.run {
                    binding.totalAmountTextView.typeface = this
                }
            }

            checkoutTheme.yourBasketFontColor?.run {
                setTextColorConfig(this, binding.yourBasketTextView)
            }

            checkoutTheme.yourBasketFontSize?.run {
                binding.yourBasketTextView.textSize = this.toFloat()
            }

            checkoutTheme.yourBasketFontType?.run {
                val typeface = typefaces.typefaceByName(this)
                typeface?.run {
                    binding.yourBasketTextView.typeface = this
                }
            }

        } else {

            // The divider becomes visible only when a spacer colour is configured; otherwise it
            // keeps the layout's visibility.
            vennConfig.themeConfig.checkoutSpacerColor?.run {
                binding.detailsAddressDivider.visibility = View.VISIBLE
                binding.detailsAddressDivider.setBackgroundColor(color.toColorInt())
            }

            // One configured colour is applied to both pay buttons.
            vennConfig.themeConfig.basketCTAButtonColor?.run {
                binding.payWithCardButton.setButtonBackgroundColor(this)
                binding.payWithCreditButton.setButtonBackgroundColor(this)
            }
        }

        // A stored customer fills the form from its own fields. Without one, the fallback block
        // reads individually stored settings instead.
        vennSharedPreferences.customer?.run {
            binding.firstNameEditText.setText(firstName)
            binding.lastNameEditText.setText(lastName)
            binding.emailAddressEditText.setText(email)
            // A customer without a phone number gets an empty string rather than null.
            binding.phoneNumberView.setupPhoneNumber(phoneNumber ?: "")

            binding.billingShippingAddressView.setAddresses(
                billingAddress = billingAddress,
                shippingAddress = shippingAddress
            )

            // Refreshes the customer in the background with retries. Both the result and any error
            // are ignored, so the form shown is not updated from it.
            disposables.add(
                customerService.fetchCustomer(null)
                    .retryExponentially()
                    .subscribe({ }, { })
            )
        } ?: run {
            // Guest path: addresses come from the separately stored billing and shipping values.
            binding.billingShippingAddressView.setAddresses(
                billingAddress = vennSharedPreferences.billingAddress,
                shippingAddress = vennSharedPreferences.shippingAddress
            )

            // Each field is set only when a non-empty value is stored, so empty fields keep their
            // hints.
            if (!vennSharedPreferences.userName.isNullOrEmpty()) {
                binding.firstNameEditText.setText(vennSharedPreferences.userName)
            }

            if (vennSharedPreferences.localUserLastName.isNotEmpty()) {
                binding.lastNameEditText.setText(vennSharedPreferences.localUserLastName)
            }

            if (!vennSharedPreferences.email.isNullOrEmpty()) {
                binding.emailAddressEditText.setText(vennSharedPreferences.email)
            }

            if (vennSharedPreferences.phone.isNotEmpty()) {
                binding.phoneNumberView.setupPhoneNumber(vennSharedPreferences.phone)
            }
        }

        // Total cost updates are handed to CheckoutActivityV2Listener built with this activity;
        // errors are swallowed after retries.
        disposables.add(
            basketService.observeTotalCost()
                .retryExponentially()
                .subscribe(CheckoutActivityV2Listener(this), { })
        )

        // The latest checkout data is written back to settings only. The form above was already
        // filled, and this block does not touch the views.
        disposables.add(
            checkoutSummaryFlow.getLatestCheckoutData()
                .retryExponentially()
                .subscribe({
                    // A null emission is ignored and leaves the stored values unchanged.
                    if (it != null) {

                        it.billingAddress.let { address ->
                            vennSharedPreferences.setBillingAddress(address)
                        }

                        it.shippingAddress.let { address ->
                            vennSharedPreferences.setShippingAddress(address)
                        }

                        it.email.let { email ->
                            vennSharedPreferences.setEmail(email)
                        }

                        // The phone number is the only field checked for null before it is stored;
                        // the other fields are written as they come.
                        it.phoneNumber?.let { phone ->
                            vennSharedPreferences.setPhone(phone)
                        }

                        it.firstName.let { firstName ->
                            vennSharedPreferences.setUserName(firstName)
                        }

                        it.lastName.let { lastName ->
                            vennSharedPreferences.setLocalUserLastName(lastName)
                        }
                    }
                }, { })
        )
    }

    /**
     * Disposing before super stops Rx callbacks from reaching views after the activity starts
     * tearing down.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun getScreenName(): String = "checkout"

    /**
     * Validates the whole form, saves each valid value and then routes payment by method and
     * config. It returns early on the approval gate or on any invalid field.
     */
    fun startCheckout(payWith: PayMethod) {

        ///Account Approval
        val customer = vennSharedPreferences.customer
        // A missing customer counts as not approved. With accountApproval on, a guest or
        // unapproved customer only sees the dialog and nothing is validated.
        val isCustomerApproved = customer?.isManuallyApproved == true
        if (vennConfig.info.accountApproval && !isCustomerApproved) {
            showOneButtonDialog(
                R.string.waiting_for_approval,
                R.string.waiting_for_approval_description,
                NoOpAction
            )
            return
        }

        // Values are read once here and reused for saving and for the order, so later edits do not
        // affect this attempt.
        val firstName = binding.firstNameEditText.value
        val lastName = binding.lastNameEditText.value
        val email = binding.emailAddressEditText.value
        val phoneNumber = binding.phoneNumberView.getPhoneNumber()
        val billingAddress = binding.billingShippingAddressView.getBillingAddress()
        val shippingAddress = binding.billingShippingAddressView.getShippingAddress()

        var isFormValid = true

        // Old messages are cleared first so that errors from a previous attempt do not linger.
        binding.firstNameInputLayout.error = null
        binding.lastNameInputLayout.error = null
        binding.emailAddressInputLayout.error = null

        // Every layout is checked rather than stopping at the first, so all empty required fields
        // show an error together.
        listOf(
            binding.firstNameInputLayout,
            binding.lastNameInputLayout,
            binding.emailAddressInputLayout
        ).forEach { textInputLayout ->
            if (textInputLayout.editText?.value.isNullOrEmpty()) {
                textInputLayout.error = getString(R.string.required_field)
                isFormValid = false
            }
        }

        // Names are saved even if other fields turn out invalid, so they are prefilled next time.
        if (firstName.isNotEmpty()) {
            vennSharedPreferences.setUserName(firstName)
        }

        if (lastName.isNotEmpty()) {
            vennSharedPreferences.setLocalUserLastName(lastName)
        }

        // When the email fails isValidEmail, its message replaces any required-field message set
        // above.
        if (isValidEmail(email)) {
            vennSharedPreferences.setEmail(email)
        } else {
            binding.emailAddressInputLayout.error = getString(R.string.the_email_address_that_you_have_entered_is_invalid)
            isFormValid = false
        }
        // Runs on every attempt that passes the approval gate, whether or not the form is valid.
        supportNotificationService.clearSession()

        // Only a phone number accepted by the view's own validate is saved.
        if (binding.phoneNumberView.validate()) {
            vennSharedPreferences.setPhone(phoneNumber)
        } else {
            isFormValid = false
        }

        // Billing and shipping addresses are saved together, and only when the address view
        // reports them valid.
        if (binding.billingShippingAddressView.isValid()) {
            vennSharedPreferences.setBillingAddress(billingAddress)
            vennSharedPreferences.setShippingAddress(shippingAddress)
        } else {
            isFormValid = false
        }

        // All checks run before this return, so the user sees every error at once.
        if (!isFormValid) {
            return
        }

        // Only the button that was pressed shows loading; resetPayButtons clears both.
        when (payWith) {
            PayMethod.CREDIT -> binding.payWithCreditButton.setIsLoadingSafely(true)
            PayMethod.CARD -> binding.payWithCardButton.setIsLoadingSafely(true)
        }

        // Example: CARD with validateCheckout off goes straight to checkoutSDK. CREDIT, or CARD
        // with validateCheckout on, first builds a summary from the basket.
        if (!vennConfig.info.validateCheckout && payWith == PayMethod.CARD) {
            checkoutSDK(
                firstName = firstName,
                lastName = lastName,
                email = email,
                phoneNumber = phoneNumber,
                deliveryAddress = shippingAddress
            )
        } else {
            val summaryService = checkoutSummaryService
            // Reads the shipping address from the view again for the summary mapper.
            val summaryAddress = binding.billingShippingAddressView.getShippingAddress()
            // firstOrError takes the current basket once. An empty stream or any error that
            // outlasts the retries resets the buttons; success goes to BasketCheckoutCallback with
            // the captured form values.
            disposables.add(
                summaryService.basketService.observeBasketItems()
                    .firstOrError()
                    .flatMap(CheckoutSummaryMapper(summaryService, summaryAddress))
                    .retryExponentially()
                    .subscribe(
                        BasketCheckoutCallback(
                            this,
                            payWith,
                            firstName,
                            lastName,
                            email,
                            phoneNumber,
                            billingAddress,
                            shippingAddress
                        ),
                        { resetPayButtons() }
                    )
            )
        }
    }

    /**
     * Buttons are reset on both success and failure. The stored push token is sent along with the
     * customer details. The created checkout's page opens and the checkout is polled until it is
     * completed; a refused one shows its errors.
     */
    fun checkoutSDK(
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        deliveryAddress: Address?
    ) {
        // Each retry resubmits the whole order with the same details.
        disposables.add(
            checkoutService.submitOrder(
                deliveryAddress,
                firstName,
                lastName,
                email,
                phoneNumber,
                vennSharedPreferences.fcmToken
            )
                .retryExponentially()
                .subscribe({ response ->
                    resetPayButtons()
                    // A response without success is handed to handleCheckoutErrors; the buttons
                    // were already reset just above.
                    val checkout = response.success ?: return@subscribe handleCheckoutErrors(response.userErrors)
                    paymentStatusService.openStore(checkout.webUrl)
                    // Completion is reported through checkoutStatus, which the collector started
                    // in onResume handles.
                    basketViewModel.pollForCheckoutCompletion(checkout.id, basketTotal)
                }, {
                    resetPayButtons()
                })
        )
    }

    /**
     * Turns each user error into a field error, removes unavailable basket items and always ends
     * with one dialog and reset buttons. Unrecognised types appear only in the logged list.
     */
    fun handleCheckoutErrors(userErrors: List<CheckoutUserError>) {
        Logger.error("User errors occurred during checkout $userErrors")
        var invalidBasket = false
        userErrors.forEach {
            when (it.userErrorType) {
                "PhoneNumber" -> {
                    // The phone view's iconView must be a TextInputLayout, or this cast throws
                    // ClassCastException.
                    val phoneView = binding.phoneNumberView
                    (phoneView.binding.iconView as TextInputLayout).error =
                        phoneView.context.getString(R.string.the_phone_number_that_you_have_entered_is_invalid)
                }

                "InvalidBasket" -> {
                    // Any InvalidBasket entry switches the final dialog to the basket-specific
                    // message.
                    invalidBasket = true
                    val invalidProductId = it.invalidBasketItemProductId
                    val invalidVariantId = it.invalidBasketItemVariationId
                    Logger.debug("Removing invalid item from basket productId; $invalidProductId variationId: $invalidVariantId")

                    // Both ids are required; if either is missing nothing is removed and an error
                    // is logged instead.
                    if (invalidProductId != null && invalidVariantId != null) {
                        // Remove the item from the cart if it is no longer available.
                        basketRepository.addVariant(
                            productVariationId = invalidProductId,
                            variantId = invalidVariantId,
                            quantity = 0
                        )
                    } else {
                        Logger.error(RuntimeException("Invalid basket item was not returned with product id and variation id"))
                    }
                }

                "Email" -> {
                    binding.emailAddressInputLayout.error = getString(R.string.invalid_field)
                }

                "AddressZipCode" -> {
                    // Address problems are passed to the address view as one field from its own
                    // enum: zip code to POSTCODE, province to COUNTY.
                    binding.billingShippingAddressView.setAddressListener(AddressView.AddressViewField.POSTCODE)
                }

                "AddressCity" -> {
                    binding.billingShippingAddressView.setAddressListener(AddressView.AddressViewField.CITY)
                }

                "AddressProvince" -> {
                    binding.billingShippingAddressView.setAddressListener(AddressView.AddressViewField.COUNTY)
                }

                "AddressCountry" -> {
                    binding.billingShippingAddressView.setAddressListener(AddressView.AddressViewField.COUNTRY)
                }
            }
        }

        // Example: errors [Email, InvalidBasket] show the basket message, while [Email] alone
        // shows the general checkout message.
        if (invalidBasket) {
            showOneButtonDialog(
                R.string.checkout_error_title,
                R.string.basket_checkout_error_occurred,
                NoOpAction
            )
        } else {
            showOneButtonDialog(
                R.string.checkout_error_title,
                R.string.checkout_error_occurred,
                NoOpAction
            )
        }
        // Buttons leave the loading state after the dialog is shown.
        resetPayButtons()
    }

    /**
     * Clears loading on both buttons whichever one started the checkout, so neither stays stuck.
     */
    fun resetPayButtons() {
        binding.payWithCardButton.setIsLoadingSafely(false)
        binding.payWithCreditButton.setIsLoadingSafely(false)
    }

}
