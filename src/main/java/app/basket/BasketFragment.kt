/*
 * Runs the basket screen: it lists the basket's items, shows an empty state, keeps a total line of
 * units and price, styles the checkout area from the app config, and drives web checkout. onCreate
 * builds the list adapter once, onCreateView inflates the binding, and onViewCreated wires the
 * streams and listeners, so the binding exists before any subscriber touches it. Streams tied to
 * the view go into viewDisposables, cleared in onDestroyView, while the checkout request and the
 * syncing subscription go into disposables, disposed in onDestroy. A click starts the button
 * loading, startWebBasedCheckout opens the store page and hands the latest total to the
 * ViewModel's polling, and onResume collects checkoutStatus to react to a successful checkout.
 */
package app.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.basket4.BasketRepository
import app.basket4.BasketService
import app.basket4.CheckoutStatus
import app.cards.ui.ProductCardFactory
import app.basket.actions.BasketActions as Analytics
import app.checkout2.AddressCheckoutRepository as CheckoutAttribution
import app.core.AppConfig
import app.venn.core.AppSettings
import app.venn.core.PriceFormatter
import app.venn.core.DualFlowProvider as SchedulersProvider
import app.venn.core.SyncStatus
import app.crypto.ElevationScrollListener
import app.crypto.ShopView
import app.crypto.ToolbarStyle
import app.crypto.TypefaceProvider
import app.plp.tasks.ProductViewMapper
import app.venn.core.WishlistRepository as BasketVariantHandler
import co.tapcart.app.id_QaPyGxehK5.R
import com.google.android.play.core.review.ReviewManagerFactory
import com.dorravex.android.ui.common.widget.showOkDialog
import com.dorravex.model.config.FontType
import com.dorravex.model.config.toFontType
import com.dorravex.presentation.basket.BasketViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.product.card.ViewUtils
import app.util.dpToPx
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class BasketFragment : HiltFragmentBase() {
    /**
     * Scoped to this fragment by viewModels(), so the same instance survives view recreation and
     * serves both pollForCheckoutCompletion and the checkoutStatus collected in onResume.
     */
    private val vm: BasketViewModel by viewModels()
    /**
     * Assigned in onCreateView; any subscriber that runs before that, or a read before it, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBasketBinding

    /**
     * Supplies the single-result stream in onViewCreated whose boolean toggles the Google Pay
     * button.
     */
    @Inject lateinit var releaseValues: SyncStatus
    @Inject lateinit var typefaces: TypefaceProvider
    @Inject lateinit var checkoutAttribution: CheckoutAttribution
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var productCardProvider: ProductCardFactory
    @Inject lateinit var productStateMapper: ProductViewMapper
    @Inject lateinit var productVariantHandler: BasketVariantHandler
    @Inject lateinit var scheduleProvider: SchedulersProvider
    @Inject lateinit var appSettings: AppSettings
    @Inject lateinit var vennConfig: AppConfig
    @Inject lateinit var basketView: ShopView
    @Inject lateinit var basketService: BasketService
    @Inject lateinit var basketRepository: BasketRepository
    @Inject lateinit var priceFormatter: PriceFormatter
    /**
     * Built in onCreate rather than per view, so the same adapter and its item list are reattached
     * each time onViewCreated runs.
     */
    private lateinit var basketItemAdapter: BasketItemAdapter
    /**
     * Lives for the whole fragment; dispose() in onDestroy makes it refuse any later additions.
     */
    private val disposables = CompositeDisposable()
    /**
     * Cleared, not disposed, in onDestroyView, so it can take new subscriptions when the view is
     * created again.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Holds the checkoutStatus collector so onResume starts a new one only when none is still
     * active.
     */
    private var checkoutJob: Job? = null
    /**
     * Latest basket cost from the combined cost stream; it stays ZERO until that stream first
     * emits and is what startWebBasedCheckout passes to polling.
     */
    private var total: BigDecimal = BigDecimal.ZERO

    /**
     * Read through value in onCreate, so the instance is created there and handed to the adapter.
     */
    private val productLayoutLazy = lazy { BasketProductActions(this) }

    /**
     * With no argument the style is NoActionBar; a string that names no ToolbarStyle constant
     * makes valueOf throw.
     */
    private val fragmentStyle: ToolbarStyle
        get() = when (val style = arguments?.getString(BUNDLE_FRAGMENT_STYLE)) {
            null -> ToolbarStyle.NoActionBar
            else -> ToolbarStyle.valueOf(style)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        basketItemAdapter = BasketItemAdapter(
            vennConfig,
            productCardProvider,
            productStateMapper,
            productLayoutLazy.value
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBasketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // launchWhenResumed pauses the collector while the fragment is below RESUMED, and
        // collectLatest cancels handling of an older status when a newer one arrives.
        if (checkoutJob?.isActive != true) checkoutJob = lifecycleScope.launchWhenResumed {
            vm.checkoutStatus.collectLatest {
                if (it is CheckoutStatus.Success) {
                    // With reviews turned off the only reaction to success is ending the button's
                    // loading state.
                    if (vennConfig.info.doNotAskForAndroidReviews) {
                        stopButtonLoading()
                        return@collectLatest
                    }

                    // The review flow is requested first and launched only if that request
                    // succeeds; a failed request shows nothing.
                    val manager = ReviewManagerFactory.create(requireActivity())
                    manager
                        .requestReviewFlow()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                manager.launchReviewFlow(requireActivity(), task.result)
                            }
                        }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addOnScrollListener(ElevationScrollListener(binding.appBarLayout))

        // A configured title gets its first character title-cased, so "my bag" shows as "My bag";
        // with no title the label depends on isDropStore.
        binding.titleTextView.text = vennConfig.info.basketTitle?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } ?: when (vennConfig.info.isDropStore) {
            true -> getString(R.string.label_my_entry)
            false -> getString(R.string.basket)
        }

        binding.recyclerView.adapter = basketItemAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        loadBasket()

        // zip pairs the two streams emission by emission; only the count half is used, and a count
        // of 0 shows the empty view.
        Observable.zip(
            basketService.getBasketItemsWithProducts(),
            basketService.observeBasketCount(),
        ) { basketItemsWithProducts, productCount ->
            Pair(basketItemsWithProducts, productCount)
        }
            .observeOn(scheduleProvider.secondaryFlow)
            .subscribeOn(scheduleProvider.primaryFlow)
            .subscribe({ (_, productCount) ->
                binding.emptyBasketView.isVisible = productCount == 0
            }, Throwable::printStackTrace)
            .addTo(viewDisposables)

        // The total line counts units, not lines: two of one variation and one of another make 3.
        Observable.combineLatest(
            basketService.observeTotalCost(),
            basketService.observeBasketItems().map { items -> items.sumOf { it.quantity } },
        ) { cost, count -> Pair(cost, count) }
            .observeOn(scheduleProvider.secondaryFlow)
            .subscribeOn(scheduleProvider.primaryFlow)
            .subscribe({ (cost, count) ->
                total = cost
                // A count of exactly 1 picks the singular text; 0 or 3 units pick the plural one,
                // both formatted with the count and the formatted cost.
                val format = if (count == 1) R.string.items_total_singular else R.string.items_total
                binding.totalTextView.text = getString(format, count, priceFormatter.formatPrice(cost))
            }, Throwable::printStackTrace)
            .addTo(viewDisposables)

        // Because a missing argument means NoActionBar, the title is hidden unless a different
        // style was passed in.
        binding.titleTextView.isGone = fragmentStyle == ToolbarStyle.NoActionBar

        binding.checkoutButton.setOnClickListener {
            // The in-app checkout is a screen of its own; the button loads until a web checkout completes.
            if (!vennConfig.info.webBasedCheckout) return@setOnClickListener basketView.onEmpty()
            // Loading stays on until stopButtonLoading runs, on a refused or failed checkout or on
            // success with reviews turned off.
            binding.checkoutButton.isLoading = true
            startWebBasedCheckout()
        }

        binding.googlePayButton.setOnClickListener {
            Timber.d("googlePayButton clicked!")
        }

        // A non-null cart theme takes over the styling of the checkout button and total; otherwise
        // the basket message and the theme2 settings apply.
        val cartConfig = vennConfig.theme2.dorsaTorTheme
        if (cartConfig != null) {
            binding.bottomButtonsLineAbove.isGone = true

            cartConfig.checkoutButtonColor?.let { color ->
                binding.checkoutButton.setButtonBackgroundColor(color)
            }

            // An absent size reaches applyTextStyle as 0f, and an absent font type falls back to
            // regular.
            val fontSize = cartConfig.checkoutButtonFontSize ?: 0f
            val fontColor = cartConfig.checkoutButtonFontColor
            val parsedColor = fontColor?.color?.let { ViewUtils.parseColor(it) }
            val fontType = cartConfig.checkoutButtonFontType?.toFontType() ?: FontType.regular

            binding.checkoutButton.applyTextStyle(
                textSize = fontSize,
                textColor = parsedColor,
                fontType = fontType,
                isAllCaps = false
            )

            // Sets both spacer views beside the buttons to 32 dp, converted to pixels.
            binding.buttonMarginStart.layoutParams.width = 32.dpToPx
            binding.buttonMarginEnd.layoutParams.width = 32.dpToPx

            binding.totalTextView.isAllCaps = true

            cartConfig.totalFontSize?.let { tfs ->
                binding.totalTextView.textSize = tfs.toFloat()
            }

            cartConfig.totalFontColor?.color?.let { c ->
                binding.totalTextView.setTextColor(ViewUtils.parseColor(c))
            }

            cartConfig.totalFontType?.let { tf ->
                typefaces.typefaceByName(tf)?.let { typeface ->
                    binding.totalTextView.typeface = typeface
                }
            }
        } else {
            // The message view is made visible only when a basket message is configured.
            vennConfig.info.basketMessage?.let { text ->
                binding.apply {
                    basketMessageTextView.visibility = View.VISIBLE
                    basketMessageTextView.text = text
                }
            }

            vennConfig.theme2.basketMessageFontType?.let {
                typefaces.typefaceByName(it)?.let { typeface ->
                    binding.basketMessageTextView.typeface = typeface
                }
            }
            vennConfig.theme2.basketLabelFontSize?.let {
                // The size goes through toInt(), so only whole sizes reach the view.
                binding.basketMessageTextView.textSize = it.toInt().toFloat()
            }
            vennConfig.theme2.basketMessageFontColor?.color?.let {
                binding.basketMessageTextView.setTextColor(ViewUtils.parseColor(it))
            }
            vennConfig.theme2.basketCTAButtonColor?.let {
                binding.checkoutButton.setButtonBackgroundColor(it)
            }
            vennConfig.theme2.basketCTAUppercase?.let {
                binding.checkoutButton.setAllCaps(it)
            }
        }

        // Google Pay is offered only while the wallet is ready. Only a true emission changes the checkout
        // button, putting it into loading. A false emission leaves its current state as it is.
        releaseValues.getSyncingFlow()
            .observeOn(Schedulers.from { scheduleProvider.secondaryFlow.scheduleDirect(it) })
            .subscribeOn(Schedulers.from { scheduleProvider.primaryFlow.scheduleDirect(it) })
            .doOnSuccess { isSyncing ->
                binding.googlePayButton.isVisible = isSyncing
                // isSyncing is the emitted boolean; only true touches the checkout button.
                if (isSyncing) {
                    binding.checkoutButton.isLoading = true
                }
            }
            .doOnError { it.printStackTrace() }
            .subscribe()
            .let { disposables.add(Disposable.fromAction(it::dispose)) }
    }

    /**
     * Public and callable again; each call adds a new item subscription alongside any earlier one
     * still running.
     */
    fun loadBasket() {
        // This container is local and separate from the fragment's disposables. It is disposed
        // when the item stream completes or the view is destroyed.
        val disposables = CompositeDisposable().also { viewDisposables.add(it) }

        disposables.add(
            basketService.observeBasketItems()
                .observeOn(scheduleProvider.secondaryFlow)
                .subscribeOn(scheduleProvider.primaryFlow)
                .doOnComplete { disposables.dispose() }
                .subscribe({
                    // Every emitted list replaces the adapter's list whole, and
                    // notifyDataSetChanged redraws all rows.
                    basketItemAdapter.basketItems = it
                    basketItemAdapter.notifyDataSetChanged()
                }, Throwable::printStackTrace)
        )
    }

    /** Opens the store's checkout page for the basket, then polls until the checkout is completed. */
    private fun startWebBasedCheckout() {
        // The result arrives on secondaryFlow, and the subscription belongs to the fragment-scoped
        // disposables, so it is not cleared in onDestroyView.
        checkoutAttribution.webBasedCheckout()
            .observeOn(scheduleProvider.secondaryFlow)
            .subscribeOn(scheduleProvider.primaryFlow)
            .subscribe({ state ->
                // A refused checkout (a sold-out line) opens no page and leaves the button usable again.
                state.success?.let {
                    // A null URL reaches openStore as an empty string.
                    basketView.openStore(it.webUrl.orEmpty())
                    // A null checkout id is passed as "", and the total is whatever the cost
                    // stream last delivered.
                    lifecycleScope.launch { vm.pollForCheckoutCompletion(it.id ?: "", total) }
                } ?: stopButtonLoading()
            }, {
                // A failed request says so and leaves the button usable again.
                showOkDialog(R.string.checkout_error_title, R.string.checkout_error_occurred)
                stopButtonLoading()
                // The error is logged after the dialog is shown and the button is released.
                Timber.e(it)
            })
            .addTo(disposables)
    }

    /**
     * Shared by the refused checkout, the failed request and a successful checkout with reviews
     * turned off.
     */
    private fun stopButtonLoading() {
        binding.checkoutButton.isLoading = false
    }

    override fun getScreenName(): String = "basket"

    companion object {
        /**
         * Argument key read by fragmentStyle; its value must be the name of a ToolbarStyle
         * constant.
         */
        const val BUNDLE_FRAGMENT_STYLE = "BUNDLE_FRAGMENT_STYLE"
    }
}
