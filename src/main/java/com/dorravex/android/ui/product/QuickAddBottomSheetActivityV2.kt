/*
 * Shows a quick-add screen for the one product whose ID arrives in the launching intent. It
 * inflates its layout by hand, gathers the views into a binding and asks the view model to load
 * that product. Each Ready state with a new selection fetches the product from the repository. The
 * first such pass fills in the title, price, image strip and sheet background, then either adds
 * the configured variation selector views or opens a selector tray. Later passes only dispatch the
 * subscription amount for user-made picks, and a basket-update event hands its result to the
 * handler and closes the screen.
 */
package com.dorravex.android.ui.product

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crypto.AddToBasketResultHandler
import app.hilt.base.ProductImageAdapter
import app.hilt.base.QuickAddV2HiltActivity
import product.ProductVariationConfig
import catalog.getProductImages
import co.tapcart.app.client.R
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import core.AppConfig
import app.venn.core.PriceFormatter
import app.signup.LoadingScreenBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.model.StringPair
import app.modules2.ModuleViewFactory
import app.preferences.ScreenType
import app.pricing.PriceCalculator
import products.ProductRepository
import kotlinx.coroutines.rx2.awaitFirstOrNull
import app.basket4.BasketRepository
import app.modular.product.VariationSelectorBottomSheet
import presentation.product.state.ProductViewState
import presentation.product.state.ViewState
import app.util.DimensionUtils

class QuickAddBottomSheetActivityV2 : QuickAddV2HiltActivity()
{
    companion object
    {
        private const val NO_FLAGS = 0
    }

    /**
     * Resolved lazily; it is first read by the log call in onCreate, before super.onCreate, so a
     * missing or non-String extra throws IllegalArgumentException at that point.
     */
    private val productId: String by lazy {
        intent?.extras?.get("PRODUCT_ID_EXTRA") as? String
            ?: throw IllegalArgumentException("PRODUCT_ID_EXTRA")
    }

    /**
     * These lateinit fields are read only after super.onCreate and inside the flow collectors;
     * reading one before it is assigned throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var productService: ProductRepository
    @Inject
    lateinit var variantRepository: BasketRepository
    @Inject
    lateinit var vennConfig: AppConfig
    @Inject
    lateinit var moduleFactory: ModuleViewFactory
    @Inject
    lateinit var imagePreferenceContext: StringPair
    @Inject
    lateinit var localFormat: PriceFormatter
    @Inject
    lateinit var currencyHandler: PriceCalculator
    @Inject
    lateinit var addToBasketViewUtil: AddToBasketResultHandler

    private lateinit var binding: LoadingScreenBinding
    /**
     * Obtained through the viewModels delegate, so the view model is scoped to this activity and
     * outlives configuration changes.
     */
    private val viewModel: ModularProductViewViewModel by viewModels()

    override fun getScreenName(): String = "Quick Add Variant Selector Screen"

    /**
     * Built with the activity, but vennConfig is set on it in onCreate before it is attached to
     * the RecyclerView.
     */
    private val imageAdapter = ProductImageAdapter()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        Logger.e("Showing quick add bottom sheet v2 $productId")
        super.onCreate(savedInstanceState)

        // Inflated without a parent; the root is passed to setContentView once the binding is
        // built.
        val layout =
            layoutInflater.inflate(R.layout.activity_quick_add_bottom_sheet_v2, null, false)
        // a required view is absent from the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(id))
        // Each lookup falls back to missingView, so any absent ID aborts onCreate with that view's
        // resource name in the message.
        val bottomSheet = layout.findViewById<LinearLayout>(R.id.bottomSheet)
            ?: missingView(R.id.bottomSheet)
        val listContainer = layout.findViewById<LinearLayout>(R.id.listContainer)
            ?: missingView(R.id.listContainer)
        val titleTextView = layout.findViewById<TextView>(R.id.priceTextView)
            ?: missingView(R.id.priceTextView)

        val recyclerView = layout.findViewById<RecyclerView>(R.id.productImageRecyclerView)
            ?: missingView(R.id.productImageRecyclerView)
        val heading = layout.findViewById<TextView>(R.id.productTitleTextView)
            ?: missingView(R.id.productTitleTextView)
        // The root itself must be a CoordinatorLayout, otherwise this cast throws; the same root
        // fills two positions in the binding.
        val apBar = layout as CoordinatorLayout
        val container = layout.findViewById<FragmentContainerView>(R.id.selectorContent)
            ?: missingView(R.id.selectorContent)

        binding = LoadingScreenBinding(
            apBar,
            bottomSheet,
            listContainer,
            titleTextView,
            recyclerView,
            heading,
            apBar,
            container,
        )

        setContentView(apBar)

        // Tapping the app bar closes the screen without adding anything.
        binding.appBar.setOnClickListener {
            finish()
        }
        imageAdapter.vennConfig = vennConfig
        recyclerView.adapter = imageAdapter
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Starts the load; the results arrive through viewModel.state and are handled by the
        // collector below.
        viewModel.setVisibleProductById(productId, null)
        // The page's later answers (reviews, auction) copy a pick into new states: only a new pick adds again.
        val filteredUiStateFlow = viewModel.state.filterIsInstance<ViewState.Ready>().distinctUntilChangedBy { it.selectedVariation to it.userInput }
        filteredUiStateFlow.onEach { state ->
            val product = productService.observeProduct(productId).awaitFirstOrNull()
            if (product != null) {
                // Setup runs only while no selector views or selector tray have been added; once
                // either is shown, later Ready states skip it.
                if (listContainer.childCount == 0 && supportFragmentManager.findFragmentByTag("variationSelectorTray") == null) {
                    heading.text = product.name
                    // The shown price is computed against the first variation, or against null
                    // when the product has no variations.
                    val variantAtIdx0: ProductVariationConfig? = product.variations.getOrNull(0)
                    val discount = currencyHandler.calculateDiscount(product, variantAtIdx0)
                    val priceFormatted = localFormat.formatPrice(discount)
                    binding.titleText.text = priceFormatted
                    val configs = product.getProductImages(
                        imagePreferenceContext, ScreenType.PDP,vennConfig, false,

                        )
                    imageAdapter.imageUrls = configs.map { it.url }
                    imageAdapter.notifyDataSetChanged()
                    // set border radius', if it exists, to bottom sheet
                    val shape = GradientDrawable()
                    vennConfig.theme2.productPageTheme?.variationSelectorTrayTheme?.borderStyle?.let {
                        // The eight values are x/y radius pairs for top-left, top-right,
                        // bottom-right and bottom-left, so only the top corners are rounded; for
                        // example, cornerRadius 16 gives toPixels(16f) in the first four slots.
                        // Without a borderStyle the shape keeps square corners.
                        shape.cornerRadii = floatArrayOf(
                            DimensionUtils.toPixels(it.cornerRadius.toFloat()), // Top-left x radius
                            DimensionUtils.toPixels(it.cornerRadius.toFloat()), // Top-left y radius
                            DimensionUtils.toPixels(it.cornerRadius.toFloat()), // Top-right x radius
                            DimensionUtils.toPixels(it.cornerRadius.toFloat()), // Top-right y radius
                            0.0f, 0.0f, 0.0f, 0.0f
                        )
                    }
                    // set background color white
                    shape.setColor(Color.WHITE)
                    binding.frameContainer.background = shape

                    // Keeps only the three selector module types, in their configured order; every
                    // other module is left out of the sheet.
                    val filtered = vennConfig.modules.filter {
                        it.moduleType == "VColourPicker" || it.moduleType == "VSingleVariationSelector" ||
                                it.moduleType == "VDropdownVariationSelector"
                    }
                    filtered.forEach {
                        val v = moduleFactory.createView(
                            it, this
                        )
                        listContainer.addView(v)
                    }
                    // With no selector views added, the inline sheet is hidden and the tray
                    // fragment takes over; its tag is what the setup guard checks on later states.
                    if (filtered.isEmpty()) {
                        // no selector modules configured, so show the selector tray instead
                        binding.rootLayout.visibility = View.GONE
                        val bottomSheet = VariationSelectorBottomSheet()
                        bottomSheet.show(supportFragmentManager, "variationSelectorTray")
                        // Only onDestroy acts, so dismissing the tray also finishes the activity;
                        // the other callbacks are empty.
                        bottomSheet.lifecycle.addObserver(object : DefaultLifecycleObserver {
                            override fun onCreate(owner: LifecycleOwner) {
                            }
                            override fun onStart(owner: LifecycleOwner) {
                            }
                            override fun onStop(owner: LifecycleOwner) {
                            }
                            override fun onResume(owner: LifecycleOwner) {
                            }
                            override fun onPause(owner: LifecycleOwner) {
                            }
                            override fun onDestroy(owner: LifecycleOwner) {
                                finish()
                            }
                        })
                    }
                }

                // Checked on every new pick, not only during setup, so each user-made selection
                // dispatches the subscription amount.
                if (state.selectedVariation != null) {
                    // Both conditions must hold: a variation is selected and the selection came
                    // from the user.
                    if (state.userInput) {
                        viewModel.dispatchSubscriptionAmount()
                    }
                }
            }



        }.launchIn(lifecycleScope)
        // Only BasketUpdated events are handled, and they always finish the screen after the
        // result is shown; other events are ignored. Like the state collector, this runs in
        // lifecycleScope until the activity is destroyed.
        viewModel.events.onEach { event ->
            if (event is ProductViewState.BasketUpdated) {
                addToBasketViewUtil.handleAddToBasketResult(event.result)
                finish()
            }
        }.launchIn(lifecycleScope)

    }

}
