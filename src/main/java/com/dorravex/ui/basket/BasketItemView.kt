/*
 * Shows one basket line as a custom view. The init block inflates its layout, looks up each
 * required child by id, gathers them into a BasketItemBinding and then applies store config. The
 * injected fields are lateinit, and init reads vennConfig, so that field must already be set when
 * init runs or Kotlin throws UninitializedPropertyAccessException.
 */
package com.dorravex.ui.basket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.basket4.ProductBasketItem as BasketItem
import app.basket4.BasketRepository
import app.venn.core.WishlistRepository as BasketVariantHandler
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.ui.product.card.legacy.BookmarkView
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import databinding.BasketItemBinding
import app.ui.util.setAspectRatio
import javax.inject.Inject
import app.model.StringPair
import app.pricing.PriceCalculator
import app.crypto.PriceColorProvider
import app.crypto.ShopView
import app.crypto.TypefaceProvider
import app.basket.HiltBasketItemViewBase
import app.product.card.ViewUtils

class BasketItemView(
    context: Context, attrs: AttributeSet?
) : HiltBasketItemViewBase(context, attrs, 0, 0) {

    @Inject lateinit var router: ShopView
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var localFormat: PriceFormatter
    @Inject lateinit var typefaces: TypefaceProvider
    @Inject lateinit var basketRepository: BasketRepository
    @Inject lateinit var bookmarkRepository: BasketVariantHandler
    @Inject lateinit var priceColorUtils: PriceColorProvider
    @Inject lateinit var currencyHandler: PriceCalculator
    @Inject lateinit var imagePreferenceContext: StringPair

    /**
     * Reading this before it is assigned throws, because it is lateinit.
     */
    lateinit var basketItem: BasketItem
    var binding: BasketItemBinding

    init {
        // Passing false makes inflate return the layout's own root rather than this parent, which
        // the ConstraintLayout cast below relies on; addView then attaches it.
        val view = LayoutInflater.from(this.context).inflate(R.layout.view_basket_item, this, false)
        addView(view)

        val affinityTextView = requireViewById<TextView>(view, R.id.addToWishlistTextView)
        val affinityView = requireViewById<BookmarkView>(view, R.id.bookmarkView)
        val basketLayout = view as ConstraintLayout
        val borderView = requireViewById<View>(view, R.id.dividerView)
        val styleTextView = requireViewById<ImageView>(view, R.id.imageView)
        val savingTxt = requireViewById<TextView>(view, R.id.lowInStockTextView)
        val paddingView = requireViewById<Space>(view, R.id.margin)
        val urlTextView = requireViewById<TextView>(view, R.id.priceTextView)
        val paymentSourceView = requireViewById<QuantityPickerView>(view, R.id.quantityView)
        val subText = requireViewById<TextView>(view, R.id.subtitleTextView)
        val remodelTextView = requireViewById<TextView>(view, R.id.variationTextView)
        // The root ConstraintLayout fills two parameter slots, because the binding takes the root
        // view and the layout separately.
        binding = BasketItemBinding(basketLayout, affinityTextView, affinityView, basketLayout,
            borderView, styleTextView, savingTxt, paddingView,
            urlTextView, paymentSourceView, subText, remodelTextView)
        // Ties the image's height to its width through the configured heightMultiplier, so every
        // row's image keeps the same shape.
        basketLayout.setAspectRatio(binding.imageView.id, vennConfig.info.heightMultiplier)
        // Drop stores hide the quantity picker; nothing here shows it again.
        if (vennConfig.info.isDropStore) binding.quantityView.visibility = View.GONE
    }

    // Looks up a required child view and fails with the missing view's resource name.
    private inline fun <reified T : View> requireViewById(view: View, id: Int): T {
        // A child that is not found throws at once with the resource name, so a layout mismatch
        // fails when the view is built, not on first use.
        return ViewUtils.findChildViewById(id, view) as T?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    /**
     * Toggles wishlist membership by product id and variation id, so two variations of one product
     * are tracked separately.
     */
    fun onBookmarkClicked(item: BasketItem) = bookmarkRepository.toggleWishlist(item.product.id, item.variationId)

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
