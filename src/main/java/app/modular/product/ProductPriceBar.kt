/*
 * Shows a product's price inside a modular product screen and keeps it current. When the module
 * opens, the view styles its four text views from the module config. It then collects the product
 * screen's view model state. On each ready state it loads the product from the repository,
 * resolves the selected variation and either shows a single price or a sale layout with a
 * struck-through original price and an optional percentage off. onModuleOpened stores the config
 * that the collector later reads, so the injected fields and that config must be set before any
 * state is handled.
 */
package app.modular.product

import android.content.Context
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import app.color.bindColor
import app.crypto.ModuleVisibility
import app.crypto.PriceColorProvider
import app.crypto.TypefaceProvider
import app.ui.util.lifecycleScope
import app.numbers.padding2px
import app.numbers.percentageOf
import app.preferences.ScreenType
import app.pricing.PriceCalculator
import app.signup.ProductPriceBarBinding
import app.ui.util.parseColor
import app.ui.util.resolveVariation
import app.venn.core.AppSettings
import app.venn.core.CurrencyResolver
import app.venn.core.FeatureFlags
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import com.dorravex.android.ui.common.util.useStrikethrough
import kotlinx.coroutines.rx2.awaitFirstOrNull
import co.tapcart.app.shop.R
import com.dorravex.model.config.Alignment
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import presentation.product.state.ViewState
import products.ProductRepository
import products.ProductsService

class ProductPriceBar(context: Context) :
    BaseCustomView(context, null, 0, 0, 15),
    ModuleVisibility {

    @Inject
    lateinit var vennConfig: VennConfig

    private lateinit var moduleConfig: ModuleConfig

    @Inject
    lateinit var typefaces: TypefaceProvider

    @Inject
    lateinit var localFormat: PriceFormatter

    @Inject
    lateinit var priceColorUtils: PriceColorProvider

    @Inject
    lateinit var currencySelectedService: CurrencyResolver

    @Inject
    lateinit var productsService: ProductsService

    @Inject
    lateinit var customerApprovalService: FeatureFlags

    @Inject
    lateinit var priceTextUtils: VariationContext

    @Inject
    lateinit var productService: ProductRepository

    @Inject
    lateinit var currencyHandler: PriceCalculator

    @Inject
    lateinit var vennSharedPreferences: AppSettings

    // Uses the hosting fragment's view model, falling back to the hosting activity
    private val viewModel: ModularProductViewViewModel by try {
        // This try runs while the view is constructed. findFragment throws IllegalStateException
        // when it finds no fragment for this view, and that exception switches to a view model
        // taken from the context.
        findFragment<Fragment>().viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        // Hilt wraps a fragment's context in FragmentContextWrapper, so the activity is its base
        // context. That cast throws ClassCastException if the base context is not an
        // AppCompatActivity, and any other kind of context fails immediately.
        when (context) {
            is ViewComponentManager.FragmentContextWrapper ->
                (context.baseContext as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            is AppCompatActivity -> context.viewModels<ModularProductViewViewModel>()
            else -> throw IllegalStateException("Unknown context")
        }
    }

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so the inflated root,
     * not this view, is what the binding is bound to.
     */
    private val viewBinding: ProductPriceBarBinding = run {
        val root = LayoutInflater.from(context).inflate(
            R.layout.view_v_product_price_bar,
            this,
            false
        ).also(::addView)
        ProductPriceBarBinding.bind(root)
    }

    override fun onModuleOpened(
        moduleConfig: ModuleConfig,
        screenOrigin: ScreenType
    ) {
        // Kept in a field because the state collector below reads displayPercentageOff and the
        // font colors each time a state arrives.
        this.moduleConfig = moduleConfig

        moduleConfig.attributes.let { attr ->
            attr.textAlignment?.let {
                // Left and start both map to the start of the text direction, and right and end to
                // its end, so in right-to-left text "left" lands on the right edge. The same
                // mapping is repeated for the other three text views.
                viewBinding.priceTextView.textAlignment = when (it) {
                    Alignment.left,
                    Alignment.start -> TEXT_ALIGNMENT_TEXT_START
                    Alignment.center -> TEXT_ALIGNMENT_CENTER
                    Alignment.right,
                    Alignment.end -> TEXT_ALIGNMENT_TEXT_END
                }
                viewBinding.originalPriceTextView.textAlignment = when (it) {
                    Alignment.left,
                    Alignment.start -> TEXT_ALIGNMENT_TEXT_START
                    Alignment.center -> TEXT_ALIGNMENT_CENTER
                    Alignment.right,
                    Alignment.end -> TEXT_ALIGNMENT_TEXT_END
                }
                viewBinding.discountAmountTextView.textAlignment = when (it) {
                    Alignment.left,
                    Alignment.start -> TEXT_ALIGNMENT_TEXT_START
                    Alignment.center -> TEXT_ALIGNMENT_CENTER
                    Alignment.right,
                    Alignment.end -> TEXT_ALIGNMENT_TEXT_END
                }
                viewBinding.salePriceTextView.textAlignment = when (it) {
                    Alignment.left,
                    Alignment.start -> TEXT_ALIGNMENT_TEXT_START
                    Alignment.center -> TEXT_ALIGNMENT_CENTER
                    Alignment.right,
                    Alignment.end -> TEXT_ALIGNMENT_TEXT_END
                }
            }

            // The background changes only when a color is configured; otherwise the existing
            // background stays.
            attr.backgroundColor?.color?.let {
                setBackgroundColor(it.parseColor())
            }

            // Only horizontal padding comes from the config. Top and bottom are forced to 0, which
            // replaces any vertical padding set in the layout.
            attr.padding.padding2px().let {
                viewBinding.layout.setPadding(it, 0, it, 0)
            }

            attr.priceFontColor?.let {
                it.bindColor(viewBinding.priceTextView)
            }
            attr.priceFontType?.let { font ->
                typefaces.typefaceByName(font)?.let {
                    viewBinding.priceTextView.typeface = it
                }
            }
            // TextView.textSize is set in scaled pixels, so a configured 16 becomes 16sp.
            attr.priceFontSize?.let { size ->
                viewBinding.priceTextView.textSize = size.toFloat()
            }

            attr.onSalePriceFontColor?.let {
                it.bindColor(viewBinding.salePriceTextView)
            }
            attr.onSalePriceFontType?.let { font ->
                typefaces.typefaceByName(font)?.let {
                    viewBinding.salePriceTextView.typeface = it
                }
            }
            attr.onSalePriceFontSize?.let { size ->
                viewBinding.salePriceTextView.textSize = size.toFloat()
            }

            attr.originalPriceFontColor?.let {
                it.bindColor(viewBinding.originalPriceTextView)
            }
            attr.originalPriceFontType?.let { font ->
                typefaces.typefaceByName(font)?.let {
                    viewBinding.originalPriceTextView.typeface = it
                }
            }
            attr.originalPriceFontSize?.let { size ->
                viewBinding.originalPriceTextView.textSize = size.toFloat()
            }

            attr.percentageFontColor?.let {
                it.bindColor(viewBinding.discountAmountTextView)
            }
            attr.percentageFontType?.let { font ->
                typefaces.typefaceByName(font)?.let {
                    viewBinding.discountAmountTextView.typeface = it
                }
            }
            attr.percentageFontSize?.let { size ->
                viewBinding.discountAmountTextView.textSize = size.toFloat()
            }
        }
        // The original price is always struck through; later code only switches its visibility.
        viewBinding.originalPriceTextView.useStrikethrough()

        // Each Ready emission runs the whole block below. The block suspends until the
        // repository's product stream emits once or completes empty.
        viewModel.state
            .filterIsInstance<ViewState.Ready>()
            .onEach {
                val fetchedPrice = productService.observeProduct(it.product.id)
                    .awaitFirstOrNull()
                val selectedProduct = it.selectedVariation
                // variationSelected is true whenever a selection exists, even if no variation in
                // the product matches its id. In that case variation is null.
                val variationSelected = selectedProduct != null
                val variation = it.product.product?.variations?.firstOrNull { variant ->
                    variant.variationId == selectedProduct?.variationId
                }

                // If the fetched product is null, or no variant resolves, nothing is updated and
                // the views keep whatever they showed before.
                fetchedPrice?.resolveVariation(
                    vennConfig,
                    vennSharedPreferences.paymentMethod,
                    variation
                )?.let { selectedVariant ->
                    val discountPrice =
                        priceTextUtils.currencyHandler.calculateDiscount(fetchedPrice, selectedVariant)
                    val discount = priceTextUtils.localFormat.formatPrice(discountPrice)
                    val lowestPrice = priceTextUtils.currencyHandler.calculateFee(fetchedPrice)

                    // The "from" form is used only when the config enables it, no variation is
                    // selected and the computed price is below the value from calculateFee. For
                    // example, 8 against 10 gives the from_price string wrapped around the
                    // formatted 8.
                    val fromPrice = priceTextUtils.vennConfig.info.showFromPrice && !variationSelected &&
                        discountPrice < lowestPrice

                    val priceText = if (fromPrice) {
                        priceTextUtils.context.getString(R.string.from_price, discount)
                    } else {
                        discount
                    }

                    // Both views get the same text, and the visibility lines below decide which
                    // one shows.
                    viewBinding.priceTextView.text = priceText
                    viewBinding.salePriceTextView.text = priceText

                    val discounted = selectedVariant.isDiscounted()
                    // isInvisible keeps the hidden view's layout space, so the bar does not change
                    // size when a sale starts or ends.
                    viewBinding.priceTextView.isInvisible = discounted
                    viewBinding.salePriceTextView.isInvisible = !discounted

                    val showPercentage = this.moduleConfig.attributes.displayPercentageOff
                    viewBinding.originalPriceTextView.isVisible = discounted
                    // The percentage appears only on a discounted variant and only when the module
                    // enables it.
                    viewBinding.discountAmountTextView.isVisible = discounted && showPercentage

                    // The product's total; shown struck through as the original price.
                    val price = currencyHandler.calculateTotal(fetchedPrice, selectedVariant)
                    // Colors are set again only for discounted variants. Non-discounted ones keep
                    // the colors bound in onModuleOpened. For each view a configured color takes
                    // precedence over the provider's value, and nothing is set when both are null.
                    if (discounted) {
                        viewBinding.originalPriceTextView.text = localFormat.formatPrice(price)

                        (this.moduleConfig.attributes.onSalePriceFontColor?.color?.parseColor()
                            ?: priceColorUtils.priceOnSaleColorValue)?.let(viewBinding.salePriceTextView::setTextColor)

                        (this.moduleConfig.attributes.priceFontColor?.color?.parseColor() ?: priceColorUtils.priceColorValue)?.let(viewBinding.priceTextView::setTextColor)
                        (this.moduleConfig.attributes.originalPriceFontColor?.color?.parseColor() ?: priceColorUtils.priceColorValue)?.let(viewBinding.originalPriceTextView::setTextColor)

                        // The percentage is the calculateDiscount value run through percentageOf
                        // with the total as the base. When showPercentage is false the text is
                        // left unset, because the view is already hidden.
                        if (showPercentage) {
                            val percentage = currencyHandler.calculateDiscount(fetchedPrice, selectedVariant)
                                .percentageOf(price)
                            viewBinding.discountAmountTextView.text = context.getString(R.string.percentage_off, percentage)
                        }
                    }
                }
            }.launchIn(lifecycleScope)
    }
}
