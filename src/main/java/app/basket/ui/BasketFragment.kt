/*
 * Builds the basket screen as a Compose view that draws the activity-scoped view model's basket
 * state. A remembered flag switches the screen between the checkout content and a terms dialog.
 * The click callbacks handed to the checkout content either start or cancel checkout on the view
 * model or post CheckoutAction events to it. onViewCreated routes those events back through a
 * CallbackAdapter tied to the view lifecycle. Any pending checkout is cancelled each time the
 * fragment resumes and when its view is destroyed.
 */
package app.basket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.basket.compose.showCheckoutContent
import app.basket.compose.showTermsDialog
import app.cards.ui.ProductCardFactory
import app.checkout.CheckoutAction
import app.crypto.ShopView
import app.crypto.ThemeVariant
import app.crypto.ToolbarStyle
import app.dropdown.LocalVennConfig
import app.dropdown.LocalWishlistIcons
import app.dropdown.VennIconProvider
import app.dropdown.renderVenn
import logging.Logger2
import app.venn.core.AppSettings
import app.venn.core.BasketStore
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import com.dorravex.presentation.basket.BasketViewModel
import javax.inject.Inject

class BasketFragment : HiltBaseFragment() {
    // View Model
    val viewModel by createViewModelLazy(
        viewModelClass = BasketViewModel::class,
        storeProducer = {
            requireActivity().viewModelStore
        },
        factoryProducer = {
            val activity = requireActivity() as? HasDefaultViewModelProviderFactory
            activity?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
        },
    )
    /**
     * Built on first use; it keeps this fragment and reads viewModel through it, so it must not be
     * touched before the fragment is attached.
     */
    private val productListener by lazy { BasketProductListener(this) }

    @Inject
    lateinit var resourceProvider: VennIconProvider

    @Inject
    lateinit var productCardProvider: ProductCardFactory

    @Inject
    lateinit var router: ShopView

    @Inject
    lateinit var buttonLinker: BasketStore

    @Inject
    lateinit var localFormat: PriceFormatter

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var vennSharedPreferences: AppSettings

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val ctx = requireContext()
        return ComposeView(ctx).apply {
            setContent {
                // Each new basketState value recomposes the screen; while the value is null,
                // nothing is drawn under the providers.
                val uiState = viewModel.basketState.collectAsState()
                // When terms is true, the terms dialog replaces the checkout content. Both flags
                // use remember, so they survive recomposition but reset when the view is rebuilt.
                val terms = remember { mutableStateOf(false) }
                val showDialog = remember { mutableStateOf(false) }

                renderVenn(vennConfig, ThemeVariant.HYPATIA) {
                    // Exposes the injected icon provider, config and the stored payment method to
                    // the composables below without passing them as parameters.
                    CompositionLocalProvider(
                        LocalWishlistIcons provides resourceProvider,
                        LocalResourceProvider provides vennSharedPreferences.paymentMethod,
                        LocalVennConfig provides vennConfig,
                    ) {
                        uiState.value?.let {
                            if (terms.value.not()) {
                                // The toolbar style comes from the "BUNDLE_FRAGMENT_STYLE"
                                // argument, matched by enum name, and is NoActionBar when the
                                // argument is missing. A name that matches no constant makes
                                // valueOf throw IllegalArgumentException.
                                showCheckoutContent(
                                    it,
                                    productCardProvider,
                                    localFormat,
                                    arguments?.getString("BUNDLE_FRAGMENT_STYLE")?.let { style ->
                                        ToolbarStyle.valueOf(style)
                                    } ?: ToolbarStyle.NoActionBar,
                                    productListener,
                                    buttonLinker,
                                    viewModel::onApplyClicked,
                                    {
                                        // With store selection on, this click asks for a refresh
                                        // instead of starting checkout.
                                        if (viewModel.vennConfig.info.storeSelection) {
                                            viewModel.mutableEvents.postValue(
                                                CheckoutAction.Refresh,
                                            )
                                        } else {
                                            viewModel.startCheckout()
                                        }
                                    },
                                    {
                                        // With checkout info configured, the first click only
                                        // opens the terms dialog. Once showDialog is true, or when
                                        // no checkout info exists, the click is routed. Web
                                        // checkout is tested before store selection, so it wins
                                        // when both flags are set.
                                        if (vennConfig.analytics.checkoutInfo != null && !showDialog.value) {
                                            terms.value = true
                                        } else {
                                            if (viewModel.vennConfig.info.webBasedCheckout) {
                                                Logger2.log("WEB CHECKOUT")
                                                viewModel.startCheckout()
                                            } else if (viewModel.vennConfig.info.storeSelection) {
                                                viewModel.mutableEvents.postValue(
                                                    CheckoutAction.Refresh,
                                                )
                                            } else {
                                                Logger2.log("TO CHECKOUT")
                                                viewModel.mutableEvents.postValue(
                                                    CheckoutAction.Close,
                                                )
                                            }
                                        }
                                    },
                                    {
                                        // The back-style click asks for a refresh under store
                                        // selection and posts Back otherwise.
                                        if (viewModel.vennConfig.info.storeSelection) {
                                            viewModel.mutableEvents.postValue(
                                                CheckoutAction.Refresh,
                                            )
                                        } else {
                                            viewModel.mutableEvents.postValue(
                                                CheckoutAction.Back,
                                            )
                                        }
                                    },
                                    vennConfig = vennConfig,
                                )
                            } else {
                                // Title and message become empty strings when there is no checkout
                                // info. Both flags are passed so the dialog can change them.
                                showTermsDialog(
                                    vennConfig.analytics.checkoutInfo?.title.orEmpty(),
                                    vennConfig.analytics.checkoutInfo?.message.orEmpty(),
                                    terms,
                                    showDialog,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancels checkout while the view model is still reachable, before the base class tears
        // down the view.
        viewModel.cancelCheckout()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, so any checkout left in
        // progress is dropped.
        viewModel.cancelCheckout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed with the view and added again
        // for each new view.
        viewModel.events.observe(
            viewLifecycleOwner,
            CallbackAdapter(this, 0),
        )
    }

    /**
     * Fixed name that this fragment reports through getScreenName.
     */
    override fun getScreenName(): String = "basket"
}
