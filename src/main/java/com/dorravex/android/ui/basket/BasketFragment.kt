/*
 * Shows the shopping basket as a list with a running count-and-price total, and starts checkout
 * either through the router or through a web-based flow chosen by config. onCreate injects
 * dependencies and builds the adapter. onViewCreated then wires the views, subscribes to the
 * basket item and total streams, applies one of two theme paths, and asks Google Pay whether it
 * can pay. Each Rx subscription is added to createDestroyDisposable. In the web flow, a checkout
 * request either opens a URL and polls until completion, which empties the basket, logs the
 * purchase and may ask for a Play review, or returns user errors that remove invalid items and
 * show a dialog.
 */
package com.dorravex.android.ui.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.play.core.review.ReviewManagerFactory
import com.dorravex.android.R
import com.dorravex.android.application.Analytics
import com.dorravex.android.application.LocalFormat
import com.dorravex.android.application.ReleaseValues
import com.dorravex.android.application.VennConfig
import com.dorravex.android.application.googlepay.PaymentsUtil
import com.dorravex.android.model.config.DorsaTorThemeConfig
import com.dorravex.android.model.config.FontType
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.model.config.toFontType
import com.dorravex.android.network.CheckoutUserError
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.TabBarViewModel
import com.dorravex.android.ui.account.FragmentStyle
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setWidth
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.common.util.visibleOrInvisible
import com.dorravex.android.ui.common.widget.GooglePayButton
import com.dorravex.android.ui.common.widget.showOkDialog
import com.dorravex.android.ui.common.widget.VennButton
import com.dorravex.android.ui.module.util.setupWithRecyclerView
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject

class BasketFragment : BaseFragment() {

    companion object {

        private const val BUNDLE_FRAGMENT_STYLE = "BUNDLE_FRAGMENT_STYLE"

        /**
         * This is the only place the argument that fragmentStyle reads is written. The enum is
         * stored by name as a String so the Bundle can carry it across fragment recreation.
         */
        fun newInstance(fragmentStyle: FragmentStyle): BasketFragment {
            return BasketFragment().apply {
                arguments = bundleOf(
                    BUNDLE_FRAGMENT_STYLE to fragmentStyle.name
                )
            }
        }

    }

    /**
     * Rebuilt from the arguments on every access. It throws a NullPointerException if the fragment
     * was built without newInstance, and an IllegalArgumentException if the stored name matches no
     * FragmentStyle constant.
     */
    private val fragmentStyle: FragmentStyle get() {
        return FragmentStyle.valueOf(
            arguments?.getString(BUNDLE_FRAGMENT_STYLE)!!
        )
    }

    @Inject lateinit var basketRepository: BasketRepository
    @Inject lateinit var basketService: BasketService
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var router: Router
    @Inject lateinit var localFormat: LocalFormat
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var tabBarViewModel: TabBarViewModel
    @Inject lateinit var typefaces: Typefaces
    @Inject lateinit var checkoutService: CheckoutService
    @Inject lateinit var baseActivity: BaseActivity
    @Inject lateinit var releaseValues: ReleaseValues

    /**
     * Created in onCreate, before any view exists, and fed through setBasketItems by the basket
     * item subscription.
     */
    private lateinit var basketItemAdapter: BasketItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        screenName = "basket"
        super.onCreate(savedInstanceState)

        // Injection has to come before the adapter is built, because the adapter needs vennConfig.
        // If there is no component, the lateinit fields stay unset and the next line throws
        // UninitializedPropertyAccessException.
        getActivityComponent()?.inject(this)

        basketItemAdapter = BasketItemAdapter(vennConfig)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_basket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ties the app bar's behaviour to scrolling of the basket list.
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).setupWithRecyclerView(requireView().findViewById(R.id.recyclerView))
        requireView().findViewById<TextView>(R.id.titleTextView).text = getString(R.string.basket)

        // Both subscriptions start before theming, so the first item and total emissions may
        // arrive before the theme is applied.
        setupBasketItemsView()
        setupBasketTotal()

        // hide the fragment's own title when shown without an action bar
        requireView().findViewById<TextView>(R.id.titleTextView).visibility = if (fragmentStyle == FragmentStyle.NoActionBar) View.GONE else View.VISIBLE

        // The webBasedCheckout flag picks the in-app web flow with polling; otherwise checkout is
        // handed entirely to the router.
        requireView().findViewById<VennButton>(R.id.checkoutButton).setOnClickListener {
            if (vennConfig.infoConfig.webBasedCheckout) {
                startWebBasedCheckout()
            }
            else {
                router.goToCheckout()
            }
        }

        requireView().findViewById<GooglePayButton>(R.id.googlePayButton).setOnClickListener {
            router.goToGooglePay()
        }

        // A non-null new-style theme replaces the legacy per-field theme settings entirely; the
        // two paths are never combined.
        val theme = vennConfig.themeConfig.dorsaTorTheme

        if (theme != null) {
            setupWithNewTheme(theme)
        } else {
            setupWithLegacyTheme()
        }

        showGooglePayButtonIfAvailable()
    }

    private fun setupWithLegacyTheme() {
        // Each legacy setting is applied only when present, so a missing value leaves the layout's
        // default in place.
        vennConfig.infoConfig.basketMessage?.let {
            requireView().findViewById<TextView>(R.id.basketMessageTextView).isVisible = true
            requireView().findViewById<TextView>(R.id.basketMessageTextView).text = it
        }

        vennConfig.themeConfig.basketMessageFontType?.let {
            val tf = typefaces.getTypeface(it)

            if (tf != null) {
                requireView().findViewById<TextView>(R.id.basketMessageTextView).typeface = tf
            }
        }

        vennConfig.themeConfig.basketLabelFontSize?.let {
            // TextView.setTextSize(Float) interprets the number as scaled pixels (sp), so a config
            // value of 14 gives 14sp text.
            requireView().findViewById<TextView>(R.id.basketMessageTextView).textSize = it.toFloat()
        }

        vennConfig.themeConfig.basketMessageFontColor?.color?.let {
            requireView().findViewById<TextView>(R.id.basketMessageTextView).setTextColor(it.color())
        }

        vennConfig.themeConfig.basketCTAButtonColor?.let {
            requireView().findViewById<VennButton>(R.id.checkoutButton).setButtonBackgroundColor(it)
        }

        vennConfig.themeConfig.basketCTAUppercase?.let {
            requireView().findViewById<VennButton>(R.id.checkoutButton).setAllCaps(it)
        }
    }

    private fun setupWithNewTheme(theme: DorsaTorThemeConfig) {
        // The new theme hides the divider above the buttons, pads each side of the buttons with a
        // 32dp space, and forces the total into capitals.
        requireView().findViewById<View>(R.id.bottomButtonsLineAbove).isVisible = false
        theme.checkoutButtonColor?.let {
            requireView().findViewById<VennButton>(R.id.checkoutButton).setButtonBackgroundColor(it)
        }
        // setButtonText is always called, even when the theme gives no values; it then falls back
        // to a font size of 0F and FontType.regular.
        requireView().findViewById<VennButton>(R.id.checkoutButton).setButtonText(
            theme.checkoutButtonFontSize ?: 0F,
            theme.checkoutButtonFontColor?.color.color(),
            theme.checkoutButtonFontType?.toFontType() ?: FontType.regular
        )
        requireView().findViewById<Space>(R.id.buttonMarginStart).setWidth(32.dpToPx())
        requireView().findViewById<Space>(R.id.buttonMarginEnd).setWidth(32.dpToPx())
        requireView().findViewById<TextView>(R.id.totalTextView).isAllCaps = true

        theme.totalFontSize?.let {
            requireView().findViewById<TextView>(R.id.totalTextView).textSize = it
        }
        theme.totalFontColor?.color?.let {
            requireView().findViewById<TextView>(R.id.totalTextView).setTextColor(it.color())
        }
        theme.totalFontType?.let {
            // A font type that resolves to no typeface is skipped, keeping the layout's typeface.
            val tf = typefaces.getTypeface(it)

            if (tf != null) {
                requireView().findViewById<TextView>(R.id.totalTextView).typeface = tf
            }
        }
    }

    /**
     * The Google Pay button is shown only when the ready-to-pay task succeeds with true and
     * releaseValues also enables Google Pay; a null result counts as false. The listener is
     * registered with the activity, so the Play services Task removes it when the activity stops.
     */
    private fun showGooglePayButtonIfAvailable() {
        val request = PaymentsUtil.createIsReadyToPayRequest()
        val paymentsClient = PaymentsUtil.createPaymentsClient(requireActivity(), releaseValues.googlePayEnvironment)
        val task = paymentsClient.isReadyToPay(request)
        task.addOnCompleteListener(requireActivity()) { completedTask ->
            try {
                // isAdded guards the requireView calls against a callback that arrives after the
                // fragment is detached. A failed task only logs its exception and leaves the
                // button as it was.
                if (completedTask.isSuccessful && isAdded) {
                    TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.bottomButtons))
                    val googlePayAvailable = completedTask.result ?: false
                    requireView().findViewById<GooglePayButton>(R.id.googlePayButton).visibleOrGone(googlePayAvailable && releaseValues.isGooglePayEnabled)
                }
                else {
                    Timber.w(completedTask.exception)
                }
            } catch (exception: Throwable) {
                // Any exception thrown while updating the button is logged as a new
                // RuntimeException; the button keeps its current state.
                Timber.e(RuntimeException("Failed to show/hide google pay button"))
            }

        }
    }

    private fun setupBasketItemsView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = basketItemAdapter
            layoutManager = LinearLayoutManager(this@BasketFragment.context, RecyclerView.VERTICAL, false)
        }

        // An empty list hides the list, buttons and total with INVISIBLE, so they keep their
        // space, and shows the empty view. A non-empty list does the reverse. The adapter gets
        // every emission, including an empty one.
        basketService.observeBasketItems()
            .subscriptionDefaults()
            .subscribe({ items ->
                val isBasketEmpty = items.isEmpty()

                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibleOrInvisible(!isBasketEmpty)
                requireView().findViewById<LinearLayout>(R.id.bottomButtons).visibleOrInvisible(!isBasketEmpty)
                requireView().findViewById<TextView>(R.id.totalTextView).visibleOrInvisible(!isBasketEmpty)
                requireView().findViewById<TextView>(R.id.emptyBasketView).visibleOrGone(isBasketEmpty)

                basketItemAdapter.setBasketItems(items)
            }, { throwable ->
                Timber.e(throwable)
            })
            .addTo(createDestroyDisposable)
    }

    private fun setupBasketTotal() {
        // combineLatest emits nothing until both the cost and count streams have emitted once,
        // then emits again whenever either one changes.
        Observables.combineLatest(
            basketService.observeTotalCost(),
            basketService.observeTotalCount()
        )
            .subscriptionDefaults()
            .subscribe({ (totalPrice, totalCount) ->
                val countStr = totalCount.toString()
                val priceStr = localFormat.formatCurrency(totalPrice)
                // Only a count of exactly 1 uses the singular string. For example, 1 item at 9.50
                // formats through items_total_singular with "1" and the currency text, while 0 or
                // 3 items use items_total.
                val totalStr = if (totalCount == 1)
                    getString(R.string.items_total_singular, countStr, priceStr)
                else
                    getString(R.string.items_total, countStr, priceStr)

                requireView().findViewById<TextView>(R.id.totalTextView).text = totalStr
            }, { throwable ->
                Timber.e(throwable)
            })
            .addTo(createDestroyDisposable)
    }

    private fun startWebBasedCheckout() {
        // The loading state set here is cleared by stopLoading in the user-error path, in both
        // dialog helpers and in finishCheckout.
        requireView().findViewById<VennButton>(R.id.checkoutButton).setLoading(true)
        checkoutService.webBasedCheckout()
            .subscriptionDefaults()
            .subscribe({
                // A success result opens the returned web URL and then polls using the returned
                // checkout id. Without a success, user errors are handled only when the list is
                // not empty.
                it.success?.let { success ->
                    //open checkout then start polling
                    router.openCheckout(success.webUrl)
                    pollForCheckoutCompletion(success.id)
                } ?: run {
                    if (it.userErrors.isNotEmpty()){
                        processUserErrors(it.userErrors)
                        stopLoading()
                    }
                }
            }, { throwable ->
                showCheckoutCheckDetailsError()
                Timber.e(throwable)
            })
            .addTo(createDestroyDisposable)
    }

    /**
     * Only errors of type "InvalidBasket" are acted on; other types pass through the loop
     * unchanged. For example, [InvalidBasket(p1, v1), any other type] sets p1/v1 to quantity 0 and
     * shows the basket error dialog. A list with no InvalidBasket entry shows the generic dialog.
     */
    private fun processUserErrors(userErrors: List<CheckoutUserError>) {
        Timber.i("User errors occurred during checkout $userErrors")

        var removedInvalidBasketItem = false
        for (error in userErrors) {
            when (error.userErrorType) {
                "InvalidBasket" -> {
                    val productId = error.invalidBasketItemProductId
                    val variationId = error.invalidBasketItemVariationId

                    Timber.d("Removing invalid item from basket productId; $productId variationId: $variationId")

                    if (productId != null && variationId != null) {
                        // Setting the quantity to 0 is how the invalid item is taken out of the
                        // basket.
                        basketRepository.setQuantityInBasket(productId, variationId, 0)
                    }
                    else {
                        Timber.e(RuntimeException("Invalid basket item was not returned with product id and variation id"))
                    }

                    // The flag is set even when the ids are missing and nothing was removed, so
                    // the basket-specific dialog is still shown.
                    removedInvalidBasketItem = true
                }
            }
        }

        if (removedInvalidBasketItem) {
            showCheckoutBasketError()
        }
        else {
            showCheckoutCheckDetailsError()
        }
    }

    /**
     * Both dialog helpers end the checkout button's loading state after showing the dialog.
     */
    private fun showCheckoutCheckDetailsError() {
        showOkDialog(R.string.checkout_error_title, R.string.checkout_error_occurred)
        stopLoading()
    }

    private fun showCheckoutBasketError() {
        showOkDialog(R.string.checkout_error_title, R.string.basket_checkout_error_occurred)
        stopLoading()
    }

    private fun stopLoading() {
        requireView().findViewById<VennButton>(R.id.checkoutButton).setLoading(false)
    }

    /**
     * When the polled checkout completes, finishCheckout always runs. A review is requested only
     * when doNotAskForAndroidReviews is false. A polling error is only logged.
     */
    private fun pollForCheckoutCompletion(checkoutId: String) {
        checkoutService.pollUntilCheckoutCompletion(checkoutId)
            .subscriptionDefaults()
            .subscribe({
                // once the checkout completes, request a Play Store review unless disabled
                if (vennConfig.infoConfig.doNotAskForAndroidReviews) {
                    finishCheckout()
                } else {
                    finishCheckout()
                    requestReview()
                }
            }, { throwable ->
                Timber.e(throwable)
            })
            .addTo(createDestroyDisposable)
    }

    /**
     * Uses the Play In-App Review API with the injected activity. The review flow's outcome is
     * only logged. An unsuccessful request skips the flow without telling the user.
     */
    private fun requestReview() {
        val manager = ReviewManagerFactory.create(baseActivity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener {
            if (it.isSuccessful) {
                Timber.i("Review request was successful - starting flow")
                val reviewInfo = it.result
                val flow = manager.launchReviewFlow(baseActivity, reviewInfo)

                flow.addOnCompleteListener { _ ->
                    Timber.i("Finished review flow")
                }
            }
            else {
                Timber.i("Review request was not successful")
            }
        }
    }

    private fun finishCheckout() {
        Timber.d("Checkout completed, emptying basket")
        // The basket is emptied through the repository before the purchase is reported.
        basketRepository.removeAll()
        // Each total-cost value emitted is sent to analytics with the repository's current items
        // and the configured currency code.
        basketService.observeTotalCost()
            .subscriptionDefaults()
            .subscribe({ totalValue ->
                analytics.purchasedBasket(basketRepository.basketItems, totalValue, vennConfig.infoConfig.currencyCode)
            }, { throwable ->
                Timber.e(throwable)
            })
            .addTo(createDestroyDisposable)
        // Stops the checkout button's loading state when the checkout is finished.
        stopLoading()
    }
}
