/*
 * A card that shows one product's image, title, discounted price and variation selector modules,
 * backed by a view model store of its own. setupWithProduct loads the first product image and
 * waits for attach before calling setupVariationSelector. That method points the card's
 * ModularProductViewViewModel at the product and adds each configured VSingleVariationSelector
 * bound to it. The view model is made lazily on first read. It comes from the enclosing fragment
 * when findFragment succeeds, otherwise from the activity behind the context. Tapping the image or
 * title routes to the product's option screen.
 */
package app.hilt.base

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import co.tapcart.app.id_QaPyGxehK5.R
import co.tapcart.app.id_QaPyGxehK5.databinding.ViewOutfitPickerCardBinding
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.crypto.ShopView
import app.model.StringPair
import app.ui.util.setAspectRatio
import app.util.fitStrategy
import catalog.getProductImages
import coil.imageLoader
import coil.request.ImageRequest
import app.modules2.ModuleViewFactory
import app.pricing.PriceCalculator
import app.preferences.ScreenType
import app.ui.widget.VSingleVariationSelector
import app.venn.core.BasketStore
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import javax.inject.Inject
import product.Product

class ProductOutfitCardView(
    context: Context,
) : BaseCardView(context, null, 0, 0, 0) {

    /**
     * Each injected field must be filled before setupWithProduct or a click runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var moduleFactory: ModuleViewFactory

    @Inject
    lateinit var buttonLinker: BasketStore

    @Inject
    lateinit var localFormat: PriceFormatter

    @Inject
    lateinit var router: ShopView

    @Inject
    lateinit var currencyHandler: PriceCalculator

    @Inject
    lateinit var imagePreferenceContext: StringPair

    // The card's own, so that each card's selectors show its product; made by the hosting
    // fragment's factory when there is one, otherwise the activity's. Resolved on first use, once the
    // card is in the page, so that it finds the page's fragment.
    private val viewModelStore = ViewModelStore()

    /**
     * The outer lazy picks the creator once; the inner Lazy builds the model on its own first
     * read. findFragment throws IllegalStateException when the view isn't inside a fragment's
     * view, which sends control to the activity branches.
     */
    private val viewModelDelegate: Lazy<ModularProductViewViewModel> by lazy { try {
        val fragment = findFragment<Fragment>()
        val fragmentProvider = FragmentProvider(fragment)
        // The store is the card's own, so this model is kept apart from the fragment's models;
        // only the factory comes from the fragment.
        fragment.createViewModelLazy(
            ModularProductViewViewModel::class,
            storeProducer = { viewModelStore },
            factoryProducer = DefaultFactoryProducer(fragmentProvider, fragment),
        )
    } catch (e: IllegalStateException) {
        // A Hilt fragment context wraps the activity, so its baseContext is cast; a base that
        // isn't an AppCompatActivity throws ClassCastException here.
        when (context) {
            is ViewComponentManager.FragmentContextWrapper -> {
                val activity = context.baseContext as AppCompatActivity
                val factoryProducer = DefaultViewModelFactoryGetter(activity)
                ViewModelLazy(
                    ModularProductViewViewModel::class,
                    { viewModelStore },
                    factoryProducer,
                    CreationExtrasGetter(activity),
                )
            }
            is AppCompatActivity -> {
                val factoryProducer = DefaultViewModelFactoryProvider(context)
                ViewModelLazy(
                    ModularProductViewViewModel::class,
                    { viewModelStore },
                    factoryProducer,
                    ViewModelCreationExtrasProvider(context),
                )
            }
            else -> throw IllegalStateException("Unknown context")
        }
    } }

    /**
     * The first read happens in setupVariationSelector, after attach, which decides the fragment
     * or activity branch.
     */
    private val viewModel: ModularProductViewViewModel
        get() = viewModelDelegate.value

    private lateinit var binding: ViewOutfitPickerCardBinding
    /**
     * Stays null until setupWithProduct, so a tap before then does nothing.
     */
    private var product: Product? = null

    init {
        binding = ViewOutfitPickerCardBinding.inflate(LayoutInflater.from(context), this, true)

        binding.productImageView.setOnClickListener {
            product?.let { product ->
                router.showOption(product.id)
            }
        }

        binding.productCardTitleTextView.setOnClickListener {
            product?.let { product ->
                router.showOption(product.id)
            }
        }
    }

    companion object {
        const val ZERO = 0
    }

    private fun setupVariationSelector(product: Product) {
        // Points the shared model at this product before any selector is built on it.
        viewModel.setVisibleProductById(product.id, null)

        // Clear existing views
        binding.productVariationSelectorContainerLayout.removeAllViews()

        // Only modules whose type string matches are kept; the factory's view is also checked at
        // the cast below, and any other view is dropped.
        val variationModuleConfigs = vennConfig.modules
            .filter { module -> module.moduleType == "VSingleVariationSelector" }

        binding.productCardTitleTextView.text = product.name
        // Uses the first variation, or null when the list is empty; a price of zero or less leaves
        // the price text as it was.
        val price = currencyHandler.calculateDiscount(product, product.variations.getOrNull(ZERO))
        if (price.toDouble() > 0.0) {
            binding.productCardPriceTextView.text = localFormat.formatPrice(price)
        }

        variationModuleConfigs.forEach {
            val moduleView = moduleFactory.createView(it, context, ScreenType.PDP, false)

            if (moduleView is VSingleVariationSelector) {
                // The override is set before onModuleOpened so that the selector reads the card's
                // model from the start.
                moduleView.viewModelOverride = viewModel
                moduleView.onModuleOpened(it, ScreenType.PDP)

                binding.productVariationSelectorContainerLayout.addView(moduleView)
            }
        }

        // Each setup replaces the listener, so only one stays active.
        binding.addToBagButton.setOnClickListener {
            router.openCategory()
        }
    }

    fun setupWithProduct(product: Product) {
        this.product = product
        // The image box takes the height multiplier from the config.
        binding.productImageConstraintLayout.setAspectRatio(R.id.productImageView, vennConfig.info.heightMultiplier)

        // Only the first image is loaded, and only when it has a url; otherwise the image view is
        // left as it was.
        product.getProductImages(imagePreferenceContext, ScreenType.PDP, vennConfig, false).getOrNull(0)?.let { imageConfig ->
            imageConfig.url?.let { url ->
                binding.productImageView.apply {
                    val imageLoader = context.imageLoader
                    val requestBuilder = ImageRequest.Builder(context)
                    requestBuilder.data(url)
                    requestBuilder.target(this)
                    requestBuilder.fitStrategy("500")

                    imageLoader.enqueue(requestBuilder.build())
                }
            }
        }

        // Set up once the card is on the page, so that its view model is the page fragment's and
        // not the activity's, the one the page shows (cached products reach here before that).
        doOnAttach { setupVariationSelector(product) }
    }
}
