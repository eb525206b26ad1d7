/*
 * Inflates one variation row of a multi-bid layout, checks that each listed child view exists and
 * wraps the views in a BasketItemBinding. Construction also applies the configured height
 * multiplier to the details layout and gives the price input a locale built from the app locale
 * and the selected currency. Later, showBidTooLowWarning compares the typed bid with the variation
 * price, while the bids themselves are kept in multiBidContext, which BidQuantityUpdater writes by
 * variation id.
 */
package app.modular.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.crypto.FieldUtils
import app.crypto.TypefaceProvider
import app.currency.CurrencyInputs
import app.model.StringPair
import app.ui.util.setAspectRatio
import app.ui.util.setVisible
import app.venn.core.CurrencyResolver
import app.venn.core.FeatureFlags
import app.venn.core.LocaleProvider
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import app.ui.binding.BasketItemBinding
import co.tapcart.app.store.R
import com.blackcat.currencyedittext.CurrencyEditText
import com.dorravex.ui.basket.QuantityPickerView
import java.math.BigDecimal
import java.util.Locale
import product.ProductVariationConfig

/**
 * Binds a single variation's layout.
 */
class BidVariationView(context: Context) : BaseCustomView(context, null, 0, 0, 0) {

    /**
     * Assigned once in init; reading it before that throws, as with any lateinit property.
     */
    lateinit var binding: BasketItemBinding

    init {
        // Inflated without attaching and then added by hand, so root is the layout's own top view,
        // which the binding later casts to LinearLayout.
        val root = LayoutInflater.from(this.context).inflate(R.layout.view_multi_bid_variation, this, false)
        addView(root)

        // Finds a required child view, failing with the id of the first one missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Views whose results are discarded are still looked up so that a missing one fails
        // construction here instead of later.
        requireChild<TextView>(R.id.amountTitleTextView)
        val bidTooLowTextView = requireChild<TextView>(R.id.bidTooLowTextView)
        requireChild<Barrier>(R.id.bottomBarrier)
        val constraintLayout = requireChild<ConstraintLayout>(R.id.constraintLayout)
        val currencyEditText = requireChild<CurrencyEditText>(R.id.currencyEditText)
        val imageView = requireChild<ImageView>(R.id.imageView)
        requireChild<TextView>(R.id.quantitTitleTextView)
        val quantityPickerView = requireChild<QuantityPickerView>(R.id.quantityPickerView)
        val variationNameTextView = requireChild<TextView>(R.id.variationNameTextView)
        // Arguments are positional and must follow BasketItemBinding's constructor order.
        binding = BasketItemBinding(
            root as LinearLayout,
            bidTooLowTextView,
            constraintLayout,
            currencyEditText,
            imageView,
            quantityPickerView,
            variationNameTextView
        )

        val heightMultiplier = vennConfig.info.heightMultiplier
        binding.detailsLayout.setAspectRatio(binding.thumbnailImage.id, heightMultiplier)

        // The region comes from FieldUtils' mapping of the currency code while the language stays
        // the app locale's; Locale.Builder.setRegion throws if the mapped value is not a
        // well-formed region.
        val currencyCode = currencySelectedService.resolveCurrencyCode()
        val locale = Locale.Builder().apply {
            setLocale(localeProvider.getLocale())
            setRegion(FieldUtils.currencyCodeToCountry(currencyCode))
        }.build()
        binding.priceInput.setLocale(locale)
    }

    /**
     * Collaborators read by init and showBidTooLowWarning; being lateinit, each throws if read
     * before it is assigned.
     */
    lateinit var vennConfig: VennConfig
    lateinit var currencySelectedService: CurrencyResolver
    lateinit var localeProvider: LocaleProvider
    lateinit var customerApprovalService: FeatureFlags
    lateinit var localFormat: PriceFormatter
    lateinit var typefaces: TypefaceProvider

    /**
     * Shared bid map keyed by variation id, written by BidQuantityUpdater.
     */
    lateinit var multiBidContext: VariationBidHolder
    lateinit var imagePreferenceContext: StringPair

    /**
     * With a price of 10 and a typed 8 the warning shows, while 10 or more hides it; the price
     * goes through toString into BigDecimal before comparing.
     */
    fun showBidTooLowWarning(variation: ProductVariationConfig) {
        val currentBid = CurrencyInputs.readBigDecimal(binding.priceInput)
        val isLowBid = currentBid < BigDecimal(variation.price.toString())

        val quantityHelper = context.getString(
            R.string.auction_unit_bid_not_enough,
            localFormat.formatPrice(BigDecimal(variation.price.toString()))
        )

        // The label text is set on every call, even when the warning ends up hidden.
        binding.quantityLabel.setText(quantityHelper)
        binding.quantityLabel.setVisible(isLowBid)
    }
}
