/*
 * Builds a product-page section for one outfit. Construction inflates the layout, looks up its
 * seven child views by id and wraps them in a CategoryRowBinding. setupWithProduct then fills the
 * texts and the outfit image, and, when an outfit category is configured, loads the row of more
 * outfits by a coroutine path or by an Rx path, chosen by vennConfig.isDebug. Last, it fetches the
 * products named by the outfit's variations and adds one ProductOutfitCardView for each.
 * setupWithProduct reads the injected fields and the binding, so it must run after injection and
 * after init.
 */
package app.hilt.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.rx.applySchedulers
import catalog.getProductImages as productImages
import app.ui.util.px
import app.util.fitStrategy
import app.model.StringPair
import app.preferences.ScreenType
import app.ui.util.lifecycleScope
import app.ui.util.setAspectRatio
import app.product.card.ViewUtils.setHeight as updateHeight
import io.reactivex.rxkotlin.addTo
import app.signup.CategoryRowBinding
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import coil.imageLoader
import coil.request.ImageRequest
import com.dorravex.android.ui.module.widget.VCategoryRow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import product.Product
import products.ProductsService

// Product page section with the outfit image, the products of the outfit
// and a row of more outfits.
@AndroidEntryPoint
class OutfitPickerView(context: Context) : OutfitPickerViewBase(context) {

    /**
     * Supplies the image height multiplier and the outfit category id, and is passed on to image
     * selection.
     */
    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var productsService: ProductsService

    @Inject
    lateinit var imagePreferenceContext: StringPair

    /**
     * Assigned once at the end of init. Every view that setupWithProduct touches is reached
     * through it.
     */
    lateinit var binding: CategoryRowBinding

    init {
        // With attachToRoot false, inflate returns the inflated layout itself rather than this
        // view. That is why it is added by hand below and can be cast to LinearLayout later.
        val root = LayoutInflater
            .from(context)
            .inflate(
                R.layout.view_outfit_picker,
            this, false
            )
        addView(root)

        // Each lookup throws a NullPointerException naming the missing id, so a layout without one
        // of these ids fails at construction rather than during setup.
        val catRow = ViewBindings.findChildViewById<VCategoryRow>(root, R.id.moreOutfitsCategoryRow) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.moreOutfitsCategoryRow));
        val title = ViewBindings.findChildViewById<TextView>(root, R.id.moreOutfitsTitleTextView) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.moreOutfitsTitleTextView));
        val container = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.outfitImageConstraintLayout) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.outfitImageConstraintLayout));
        val outfitImageView = ViewBindings.findChildViewById<ImageView>(root, R.id.outfitImageView) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.outfitImageView));
        val contentGroup = ViewBindings.findChildViewById<LinearLayout>(root, R.id.outfitPickerProductsContainerLayout) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.outfitPickerProductsContainerLayout));
        val subTitle = ViewBindings.findChildViewById<TextView>(root, R.id.outfitSubtitleTextView) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.outfitSubtitleTextView));
        val outfitTitle = ViewBindings.findChildViewById<TextView>(root, R.id.outfitTitleTextView) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.outfitTitleTextView));
        // The arguments are positional and must follow the CategoryRowBinding constructor's order.
        // If the layout root is not a LinearLayout, the cast throws.
        binding = CategoryRowBinding(
            root as LinearLayout, catRow, container, outfitImageView,
            contentGroup, subTitle, outfitTitle)
    }

    fun setupWithProduct(product: Product) {
        binding.titleText.text = product.name
        (binding.subtitleText as TextView).text = product.description
        // The image view's aspect ratio is set from the height multiplier before any image is
        // requested.
        binding.contentLayout.setAspectRatio(R.id.outfitImageView, vennConfig.info.heightMultiplier)
        // Takes the first image chosen for the PDP screen type. For an empty list, getOrNull gives
        // null, so no request is made.
        val outfitImageUrl = product.productImages(
            imagePreferenceContext,
            ScreenType.PDP,
            vennConfig,
            false,
        ).getOrNull(0)?.url

        if (outfitImageUrl != null) {
            val outfitImageView = binding.iconImage
            val imageLoader = outfitImageView.context.imageLoader
            val request = ImageRequest.Builder(outfitImageView.context)
                .data(outfitImageUrl)
                .target(outfitImageView)
            request.fitStrategy("500")
            // The load is asynchronous, so the image appears only once the request completes.
            imageLoader.enqueue(request.build())
        }

        // With no outfit category id configured, the more-outfits row is left as the layout
        // defines it.
        val outfitCategoryId = vennConfig.info.outfitCategoryId
        if (outfitCategoryId != null) {
            // Sizes the row of more outfits and loads the outfit category into it
            val categoryRow = binding.categoryRow as VCategoryRow
            val productId = product.id
            updateHeight(ViewGroup.LayoutParams.WRAP_CONTENT, categoryRow.binding.rootLayout)
            categoryRow.binding.rootLayout.minHeight = 400.px
            // The extra 100 is added after the px conversion, so the maximum is always exactly 100
            // more than the minimum, whatever 400.px yields.
            categoryRow.binding.rootLayout.maxHeight = 400.px + 100
            categoryRow.binding.titleTextView.visibility = View.GONE
            categoryRow.binding.subtitleTextView.visibility = View.GONE
            // Outside debug, products load through the compose view in the row's lifecycle scope.
            // In debug, the legacy layout is fed by an Rx chain.
            if (!categoryRow.vennConfig.isDebug) {
                categoryRow.binding.composeView.visibility = View.VISIBLE
                categoryRow.lifecycleScope.launch {
                    categoryRow.loadComposeProducts(outfitCategoryId, productId)
                }
            } else {
                categoryRow.setupLegacyLayout()
                // Reapplied after setupLegacyLayout, so any visibility it sets on these views is
                // overridden.
                categoryRow.binding.titleTextView.visibility = View.GONE
                categoryRow.binding.subtitleTextView.visibility = View.GONE
                // Fetches the category and then its products. Errors are only printed, and the
                // subscription is added to the row's composite disposable so it ends with the row.
                categoryRow.categoriesService.getCategory(outfitCategoryId)
                    .flatMap { category -> categoryRow.fetchCategoryProducts(category) }
                    .applySchedulers()
                    .subscribe(
                        { products -> categoryRow.showProducts(products, productId) },
                        { error -> error.printStackTrace() },
                    )
                    .addTo(categoryRow.compositeDisposable)
            }
        }

        // The variation names become the ordered list of products to fetch for the cards.
        val outfitCardProductVariations = product.variations.map { it.variationName }

        lifecycleScope.launch {
            // Any exception from the fetch yields an empty list, which leaves the card container
            // empty after the clear below.
            val outfitPickerProductsList = try {
                productsService.fetchProductsInOrder(outfitCardProductVariations)
            } catch (e: Exception) {
                emptyList()
            }

            // Clearing first means calling setupWithProduct again replaces the cards instead of
            // appending duplicates.
            binding.contentGroup.removeAllViews()

            outfitPickerProductsList.forEach {
                val productOutfitCardView = ProductOutfitCardView(context)
                val cardLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                cardLayoutParams.topMargin = 26.px
                cardLayoutParams.marginStart = 26.px
                cardLayoutParams.marginEnd = 26.px
                binding.contentGroup.addView(productOutfitCardView, cardLayoutParams)
                // The card is configured after it joins the container, with 26.px margins on the
                // top and both sides.
                productOutfitCardView.setupWithProduct(it)
            }
        }
    }
}
