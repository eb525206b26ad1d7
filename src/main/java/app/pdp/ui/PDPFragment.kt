/*
 * Shows one product page in Compose, choosing the product from fragment arguments (an id, a
 * handle, or both) in the activity-scoped product view model, to which the page view model is then
 * linked. The page view model's state decides what is drawn: nothing before it is ready, then
 * either a story redirect or the product page with its button callbacks. The add-to-bag and
 * wishlist callbacks read the shared view model's current state at click time. Basket results
 * arrive as events collected for the view lifecycle and go to the injected result handler, and
 * detaching resets the shared gallery position to zero.
 */
package app.pdp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.crypto.AddToBasketResultHandler
import app.crypto.AnalyticsTracker
import app.crypto.ShopView
import app.dropdown.VennIconProvider
import app.dropdown.LocalWishlistIcons
import app.dropdown.renderVenn
import app.basket4.BasketRepository.BasketEvent
import app.modular.product.StateHolder
import app.modular.product.VariationSelectorBottomSheet
import app.module.view.ModuleViewFactory
import app.storeinfo.LinkConfig
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import com.dorravex.presentation.pdp.PDPViewModel
import presentation.pdp.PageState
import presentation.product.state.ProductViewState
import presentation.product.state.ViewState
import presentation.product.state.setVisibleProductByHandleCoroutine
import javax.inject.Inject
import kotlinx.coroutines.launch

class PDPFragment : StoryFragmentBase() {

    @Inject
    lateinit var resourceProvider: VennIconProvider

    @Inject
    lateinit var router: ShopView

    @Inject
    lateinit var productGalleryPositionTracker: StateHolder;

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var moduleFactory: ModuleViewFactory

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    @Inject
    lateinit var buttonLinker: BasketStore

    /**
     * Scoped to this fragment, so each page instance has its own page state.
     */
    private val pdpViewModel: PDPViewModel by viewModels()

    /**
     * Activity-scoped and public, so the same instance is shared with other fragments of the
     * activity and with ButtonActionHandler, and choosing a product here changes what they
     * observe.
     */
    val modularProductViewModel: ModularProductViewViewModel by activityViewModels()

    @Inject
    lateinit var addToBasketViewUtil: AddToBasketResultHandler

    override fun getScreenName(): String {
        return "product"
    }

    /**
     * Read once on first access, and a missing or non-String value gives null.
     */
    private val productIdArgument: String? by lazy {
        arguments?.get("productId") as? String
    }

    private val productHandleArgument: String? by lazy {
        arguments?.get("productHandle") as? String
    }

   /**
    * If both arguments are present, both are applied: the id is set directly, and the handle
    * lookup is launched after it. The lookup runs in the view model's scope rather than the
    * view's, so destroying the view does not cancel it.
    */
   override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        productIdArgument?.let {
            modularProductViewModel.setVisibleProductById(productId = it, optionId = null)
        }
        productHandleArgument?.let {
            modularProductViewModel.viewModelScope.launch {
                modularProductViewModel.setVisibleProductByHandleCoroutine(handle = it)
            }
        }
        // Linked after selection has been requested, and its state is what the content below
        // collects.
        pdpViewModel.setupWithModularProductViewViewModel(modularProductViewModel)

        return ComposeView(requireContext()).also { composeView ->
            composeView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            composeView.setContent {
                // PageState.Initial is used until the page view model emits its first state.
                val state = pdpViewModel.state.collectAsState(PageState.Initial)

                renderVenn(vennConfig) {
                    // Everything drawn inside can read the injected icon provider through
                    // LocalWishlistIcons.
                    CompositionLocalProvider(
                        LocalWishlistIcons provides resourceProvider
                    ) {
                        // Any state other than Initial or Ready draws nothing.
                        when (val currentState = state.value) {
                            is PageState.Initial -> Box(
                                contentAlignment = Alignment.Center
                            ) {
                                // An empty centered spacer leaves the screen blank while the page
                                // is loading.
                                Spacer(Modifier)
                            }

                            is PageState.Ready -> {
                                // A Ready state with the outfit picker shown reports
                                // outfit_builder. Every other Ready state reports product, the
                                // same value getScreenName returns.
                                val screenName = if (currentState.outfitPickerState is PageState.OutfitPickerState.Show) {
                                    "outfit_builder"
                                } else {
                                    "product"
                                }

                                // Sent once per screen name while the Ready branch stays in
                                // composition.
                                LaunchedEffect(screenName) {
                                    analyticsService.trackScreenView(
                                        composeView::class.java,
                                        screenName
                                    )
                                }

                                // Story-tagged products are routed by id instead of rendering the product page
                                val isStory: Boolean =
                                    currentState.product.product?.splitTags()
                                        ?.contains("venn-story") == true ||
                                        currentState.product.product?.splitTags()
                                            ?.contains("venn-product-story") == true

                                // A story is routed only when the config flag is on. A page opened
                                // by handle has no id argument and routes the loaded product's id.
                                if (vennConfig.info.vennStories && isStory) {
                                    // The id argument takes precedence when present. For example,
                                    // a page opened with productId "A" routes "A" and not the
                                    // loaded product's id.
                                    val storyId = productIdArgument ?: currentState.product.id
                                    // Keyed on the id, so the router is called once per id while
                                    // this branch stays composed rather than on every
                                    // recomposition.
                                    LaunchedEffect(storyId) {
                                        router.showMessage(storyId)
                                    }
                                } else {
                                    showProductPage(
                                        pdpState = currentState,
                                        buttonLinker = buttonLinker,
                                        moduleFactory = moduleFactory,
                                        onBackPressed = {
                                            if (!requireActivity().supportFragmentManager.isStateSaved) {
                                                // Back is ignored once the activity's fragment
                                                // manager has saved its state, because popping the
                                                // back stack is not allowed after that point.
                                                requireActivity().onBackPressed()
                                            }
                                        },
                                        onBuyNowClicked = { BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, LinkConfig("buyNow")) }, onAddToBagClicked = {
                                            val state = modularProductViewModel.state.value
                                            if (state is ViewState.Ready) {
                                                // The checks run in order: a preview product goes to
                                                // the router by id, and a subscription-only product
                                                // without a chosen selling plan reports an error. If
                                                // neither applies, a chosen variation dispatches and
                                                // a missing one opens the variation sheet. For
                                                // example, a subscription-only product with a
                                                // variation but no selling plan reports an error
                                                // instead of dispatching.
                                                val selectedVariation = state.selectedVariation

                                                if (state.product.isPreview) {
                                                    router.showLabel(state.product.id)
                                                } else if (state.product.isSubscriptionOnly && selectedVariation?.selectedSellingPlan == null) {
                                                    // The error goes through the same result handler
                                                    // that receives BasketUpdated events in
                                                    // onViewCreated.
                                                    addToBasketViewUtil.handleAddToBasketResult(BasketEvent.Errored)
                                                } else if (selectedVariation != null) {
                                                    pdpViewModel.modularProductViewViewModel.dispatchSubscriptionAmount()
                                                } else {
                                                    VariationSelectorBottomSheet()
                                                        .show(requireActivity().supportFragmentManager, "variationSelectorTray")
                                                }
                                            } else {
                                                // The variation sheet also opens when the shared
                                                // state is not Ready yet.
                                                VariationSelectorBottomSheet()
                                                    .show(requireActivity().supportFragmentManager, "variationSelectorTray")
                                            }
                                        },
                                        onAddToWishlistClicked = {
                                            modularProductViewModel.let { vm ->
                                                val state = vm.state.value
                                                // Nothing happens unless the shared state is Ready
                                                // when clicked.
                                                if (state is ViewState.Ready) {
                                                    val currentState = vm.state.value
                                                    if (currentState is ViewState.Ready) {
                                                        val productID = currentState.product.id
                                                        val selectedVariation = currentState.selectedVariation
                                                        // A chosen variation's id is passed with the product
                                                        // id; without a selection the variation id is null.
                                                        vm.bookmarkRepository.toggleWishlist(
                                                            productID,
                                                            selectedVariation?.variationId
                                                        )

                                                        // The wishlist flag is read back from the repository
                                                        // after the toggle instead of being flipped locally.
                                                        // It is then written into the shared view model's
                                                        // state, keeping the rest of the product state as it
                                                        // was.
                                                        vm.state.value = currentState.copy(
                                                            product = currentState.product.copy(
                                                                isInWishlist = vm.bookmarkRepository.isInWishlist(
                                                                    productID
                                                                )
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        },
                                        altListener = ButtonActionHandler(this@PDPFragment)
                                    )
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle scope, so collection stops when the view is destroyed and
        // starts again when a new view is created.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only BasketUpdated events are acted on, and their result goes to the injected
            // handler; every other event is ignored.
            modularProductViewModel.events.collect {
                when (it) {
                    is ProductViewState.BasketUpdated -> addToBasketViewUtil.handleAddToBasketResult(it.result)
                    else -> {}
                }
            }
        }
    }

    override fun onDetach() {
        // The injected gallery position holder is set back to 0 before detaching, so the next
        // product page starts from position 0.
        productGalleryPositionTracker.state.value = DEFAULT_POSITION
        super.onDetach()
    }

    /**
     * Each factory sets exactly one argument key, so a fragment built here has either an id or a
     * handle but never both.
     */
    companion object ProductFragmentFactory {
        private const val DEFAULT_POSITION = 0

        fun newInstanceWithId(productId: String): PDPFragment =
            PDPFragment().apply { arguments = bundleOf("productId" to productId) }

        fun newInstanceWithHandle(productHandle: String): PDPFragment =
            PDPFragment().apply { arguments = bundleOf("productHandle" to productHandle) }
    }
}
