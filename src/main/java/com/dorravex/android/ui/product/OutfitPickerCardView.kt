/*
 * Shows one product as a card with an image, a title, a price and a variation selector, and adds
 * the chosen variation to the basket. The init block inflates the layout, injects the fields and
 * registers click handlers that read the stored product when clicked. setupWithProduct stores that
 * product, sizes and loads the image, and then calls setupVariationSelector.
 * setupVariationSelector builds one ProductVariationContext and hands it to both the selector
 * modules and the injected ButtonLinker. The @Inject fields are only set when init finds an
 * activity component, and setupWithProduct reads them.
 */
package com.dorravex.android.ui.product

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.dorravex.android.R
import com.dorravex.android.application.CurrencySelectedService
import com.dorravex.android.application.LocalFormat
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.Product
import com.dorravex.android.ui.ImagePreferenceContext
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeightMultiplier
import com.dorravex.android.ui.common.widget.VennButton
import com.dorravex.android.ui.module.ModuleFactory
import com.dorravex.android.ui.module.util.loadUrl
import com.dorravex.android.ui.module.widget.ButtonLinker
import com.dorravex.android.ui.module.widget.VSingleVariationSelector

import java.math.BigDecimal

import javax.inject.Inject

class OutfitPickerCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var currencySelectedService: CurrencySelectedService

    @Inject
    lateinit var imagePreferenceContext: ImagePreferenceContext

    @Inject
    lateinit var localFormat: LocalFormat

    @Inject
    lateinit var moduleFactory: ModuleFactory

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * Set by setupWithProduct. Until then the image and title click handlers find null and do
     * nothing.
     */
    private var product: Product? = null

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_outfit_picker_card, this)

        // Runs after inflation. If no activity component is found, the safe call skips injection
        // and every lateinit field stays unset.
        getActivityComponent()?.inject(this)

        // The image and the title both open the product page for whichever product is stored when
        // the click happens.
        findViewById<SimpleDraweeView>(R.id.productImageView).setOnClickListener {
            product?.apply {
                router.goToProduct(productId = id)
            }
        }

        findViewById<TextView>(R.id.productCardTitleTextView).setOnClickListener {
            product?.apply {
                router.goToProduct(productId = id)
            }
        }
    }

    fun setupWithProduct(product: Product) {
        this.product = product

        findViewById<ConstraintLayout>(R.id.productImageConstraintLayout).setHeightMultiplier(
            R.id.productImageView,
            vennConfig.infoConfig.heightMultiplier
        )

        // Only the first image in the preference-ordered list is used. If the list is empty or its
        // url is null, nothing is loaded and the view keeps its previous image.
        product.getImagesWithAltTextPreference(imagePreferenceContext).getOrNull(0)?.url?.let { imageUrl ->
            findViewById<SimpleDraweeView>(R.id.productImageView).loadUrl(
                url = imageUrl,
                resizeWidth = 500
            )
        }

        setupVariationSelector(product)
    }

    private fun setupVariationSelector(product: Product) {
        // Fresh contexts are made on each call, so repeated setup never carries over a previous
        // product's variation state.
        val productContext = ProductContext().apply {
            this.product = product
        }
        val productVariationContext = ProductVariationContext(productContext)

        // Clearing first stops repeated setupWithProduct calls from stacking selectors in the
        // container.
        findViewById<FrameLayout>(R.id.productVariationSelectorContainerLayout).removeAllViews()
        // Keeps only the module configs whose moduleType is exactly this string. Each kept config
        // can add one selector.
        val productPageConfig = vennConfig.productPageConfig.filter { it.moduleType == "VSingleVariationSelector" }

        with(findViewById<TextView>(R.id.productCardTitleTextView)) {
            text = product.name
        }

        // The price comes from the first variation only. If there are no variations or getPrice
        // returns null, the price text is left unchanged.
        product.variations.getOrNull(0)?.let { productVariation ->
            productVariation.getPrice(currencySelectedService)?.let { BigDecimal(it) }
        }?.apply {
            with(findViewById<TextView>(R.id.productCardPriceTextView)) {
                text = localFormat.formatCurrency(this@apply)
            }
        }

        productPageConfig.forEach { moduleConfig ->
            val moduleView = moduleFactory.build(moduleConfig, false)

            // moduleFactory may return other view types, and those are discarded. The override is
            // set before setup, so the selector is set up against this card's context.
            if (moduleView is VSingleVariationSelector) {
                moduleView.setProductVariationContextOverride(productVariationContext)
                moduleView.setup(moduleConfig)
                findViewById<FrameLayout>(R.id.productVariationSelectorContainerLayout).addView(moduleView)
            }
        }

        // Configure ButtonLinker with this card's variation context.
        buttonLinker.setProductVariationContextOverride(productVariationContext)

        // The listener is replaced on each setup. addToBasket runs only when the button is
        // clicked, with the override that was set just above.
        findViewById<VennButton>(R.id.addToBagButton).setOnClickListener {
            buttonLinker.addToBasket()
        }
    }
}
