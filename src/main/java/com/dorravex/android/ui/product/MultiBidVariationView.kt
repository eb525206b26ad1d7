/*
 * A product-page view that shows one variation in a multi-bid flow, with its image, name, quantity
 * picker and a currency bid field. The init block inflates the layout, injects dependencies,
 * applies image layout settings and sets the currency locale. setupWithVariation then binds a
 * variation and sends quantity and bid edits into the shared multiBidContext, keyed by that
 * variation. validateBid shows or hides the bid-too-low warning, and runs after each edit and when
 * focus is lost.
 */
package com.dorravex.android.ui.product

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout

import com.blackcat.currencyedittext.CurrencyEditText
import com.dorravex.android.R
import com.dorravex.android.application.CurrencyCodeCountryMapper
import com.dorravex.android.application.CurrencySelectedService
import com.dorravex.android.application.LocalFormat
import com.dorravex.android.application.LocaleUtil
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.Product
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.ProductVariationConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.ImagePreferenceContext
import com.dorravex.android.ui.account.CustomerApprovalService
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.getBigDecimalAmount
import com.dorravex.android.ui.common.util.setAspectRatioScaleType
import com.dorravex.android.ui.common.util.setBigDecimalAmount
import com.dorravex.android.ui.common.util.setHeightMultiplier
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.common.widget.QuantityPickerView
import com.dorravex.android.ui.module.util.loadUrl

import kotlinx.android.synthetic.main.view_multi_bid_variation.view.*

import java.math.BigDecimal
import java.util.Locale

import javax.inject.Inject

/**
 * JvmOverloads creates the constructor overloads that layout inflation and code callers need.
 */
internal class MultiBidVariationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * These fields are filled by the inject call in init and are first read right after it.
     */
    @Inject
    lateinit var currencySelectedService: CurrencySelectedService

    @Inject
    lateinit var customerApprovalService: CustomerApprovalService

    @Inject
    lateinit var imagePreferenceContext: ImagePreferenceContext

    @Inject
    lateinit var localFormat: LocalFormat

    @Inject
    lateinit var localeUtil: LocaleUtil

    @Inject
    lateinit var multiBidContext: MultiBidContext

    @Inject
    lateinit var typefaces: Typefaces

    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * Keeps the current watcher so that binding the view again can detach it, instead of stacking
     * watchers that still write for an earlier variation.
     */
    private var bidWatcher: TextWatcher? = null

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_multi_bid_variation, this)
        // Injection must come before the reads of vennConfig, currencySelectedService and
        // localeUtil below. The safe call skips injection entirely when no activity component is
        // found.
        getActivityComponent()?.inject(this)

        constraintLayout.setHeightMultiplier(
            imageView.id, vennConfig.infoConfig.heightMultiplier
        )

        // The aspect ratio is applied only when one is configured. Otherwise the image keeps its
        // layout scaling.
        vennConfig.infoConfig.productAspectRatio?.let {
            imageView.setAspectRatioScaleType(it)
        }

        // The currency input uses the app locale with the region of the selected currency
        val currencyCodeSelected = currencySelectedService.getCurrencyCodeSelected()
        currencyEditText.setLocale(
            Locale.Builder().setLocale(localeUtil.getLocale())
                .setRegion(CurrencyCodeCountryMapper.map(currencyCodeSelected)).build()
        )
    }

    fun setupWithVariation(
        moduleConfig: ModuleConfig, product: Product, variation: ProductVariationConfig
    ) {
        // Uses the preferred image whose imageId matches the variation, else the first product
        // image. With no images, a null url reaches loadUrl.
        val imageConfig =
            product.getImagesWithAltTextPreference(imagePreferenceContext)
                .firstOrNull { it.imageId == variation.imageId } ?: product.images.firstOrNull()
        imageView.loadUrl(imageConfig?.url, 400)

        variationNameTextView.text = variation.variationName
        quantityPickerView.setMaxQuantity(variation.quantity)
        quantityPickerView.setupForProduct(product)
        quantityPickerView.setupAttributes(moduleConfig.attributes)
        // Each binding starts at quantity 0, lets the picker return to 0, and caps it at the
        // variation's quantity.
        quantityPickerView.decrementsToZero = true
        quantityPickerView.setQuantity(0)
        quantityPickerView.setListener {
            multiBidContext.setQuantity(variation, it)
        }

        // The old watcher is removed before the price prefill, and the new one is added after it.
        // So neither watcher sees the prefill, and multiBidContext gets no bid until the user
        // edits.
        bidWatcher?.let(currencyEditText::removeTextChangedListener)
        // Only approved customers get the price prefilled.
        if (customerApprovalService.isCustomerApproved) {
            currencyEditText.setBigDecimalAmount(BigDecimal(variation.price))
        }

        // This runs on every text change, so the stored bid follows each edit.
        bidWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Validation runs first, then the amount is stored even when it is below the price.
            override fun afterTextChanged(s: Editable?) {
                validateBid(variation)
                multiBidContext.setBidAmount(variation, currencyEditText.getBigDecimalAmount())
            }
        }.also(currencyEditText::addTextChangedListener)

        // Losing focus checks the bid once more, even when no edit ran the check.
        currencyEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus.not()) {
                validateBid(variation)
            }
        }

        // Each font attribute is applied only when it is set and resolves to a typeface or color.
        moduleConfig.attributes.let { attributes ->
            attributes.priceFontType?.let { typefaces.getTypeface(it)?.let(currencyEditText::setTypeface) }
            attributes.priceFontSize?.let { currencyEditText.textSize = it.toFloat() }
            attributes.priceFontColor?.color?.color()?.let(currencyEditText::setTextColor)
        }
    }

    // Shows the warning when the entered bid is below the variation price
    private fun validateBid(variation: ProductVariationConfig) {
        val bigDecimalAmount = currencyEditText.getBigDecimalAmount()
        // For example, with a price of 10, a bid of 9.5 is too low and shows the warning. A bid of
        // 10 or more hides it.
        val isBidTooLow = bigDecimalAmount < BigDecimal(variation.price)

        // The message is rebuilt on every call, even when it stays hidden, and includes the
        // formatted variation price.
        val string = context.getString(R.string.auction_unit_bid_not_enough, localFormat.formatCurrency(BigDecimal(variation.price)))
        bidTooLowTextView.text = string
        bidTooLowTextView.visibleOrGone(isBidTooLow)
    }
}
