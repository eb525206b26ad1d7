/*
 * Shows a product review module with a rating bar, a review-count line and a horizontal list of
 * review cards. Construction inflates the layout and builds the binding, and it throws if any
 * required child view is missing. onModuleOpened then styles those views from the module's
 * attributes and attaches a new ReviewCardAdapter. It then waits for the view model's first Ready
 * state that carries a reviews response and fills in the count, the rating and the cards.
 */
package app.modular.product

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crypto.ModuleVisibility
import app.crypto.TypefaceProvider
import app.network.api.BasketSyncApi
import app.preferences.ScreenType
import app.ui.binding.ProductCardBinding
import app.util.DimensionUtils.dpToPx
import app.ui.util.findChildViewById
import app.ui.util.parseColor
import app.ui.util.lifecycleScope
import app.ui.util.setViewHeight
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import co.tapcart.app.store.R
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.VReviewCards
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import presentation.product.state.ViewState

class ReviewCardsView(context: Context) : BaseCustomView(context, null, 0, 0, 17), ModuleVisibility {

    /**
     * Assigned in init, which throws rather than leave it unset, so it is ready before
     * onModuleOpened runs.
     */
    lateinit var binding: ProductCardBinding

    @Inject lateinit var vennConfig: VennConfig

    @Inject lateinit var vennEndpoint: BasketSyncApi

    /**
     * Resolves titleFontType names and is also handed to each ReviewCardAdapter.
     */
    @Inject lateinit var typefaces: TypefaceProvider

    @Inject lateinit var dispatcherProvider: ReactiveSources

    /**
     * Replaced with a new adapter on each onModuleOpened call.
     */
    private lateinit var reviewCardAdapter: ReviewCardAdapter

    // Scoped to the hosting fragment; outside a fragment the hosting activity is used instead.
    private val viewModel: ModularProductViewViewModel by try {
        // This initializer runs during construction, before init and before the view has a parent.
        // findFragment throws IllegalStateException when it finds no fragment, and that selects
        // the fallback below. viewModels only creates a lazy delegate, so the view model is
        // obtained on first read.
        FragmentManager.findFragment<Fragment>(this).viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        // Reached when findFragment finds no fragment. A Hilt fragment context wraps the
        // activity, and its base context is cast to AppCompatActivity. Any other context fails
        // here.
        when (val hostContext = this.context) {
            is ViewComponentManager.FragmentContextWrapper ->
                (hostContext.baseContext as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            is AppCompatActivity -> hostContext.viewModels<ModularProductViewViewModel>()
            else -> throw IllegalStateException("Unknown context")
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching and then added, so view is the layout's own root rather than
        // this container.
        val view = inflater.inflate(R.layout.view_v_review_cards, this, false)
        addView(view)

        // Tracks the id of the first child view that could not be found.
        var missingId = R.id.ratingBar
        var views: ProductCardBinding? = null
        // Each lookup runs only after the previous one succeeded, and missingId is advanced first.
        // For example, if reviewCountTextView is absent, the exception below names it.
        val ratingBar = findChildViewById(R.id.ratingBar, view) as RatingBar?
        if (ratingBar != null) {
            missingId = R.id.recyclerView
            val recyclerView = findChildViewById(R.id.recyclerView, view) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.reviewCountTextView
                val reviewCountTextView = findChildViewById(R.id.reviewCountTextView, view) as TextView?
                if (reviewCountTextView != null) {
                    // Throws ClassCastException if the layout root is not a ConstraintLayout, and
                    // the root fills two binding slots.
                    val rootLayout = view as ConstraintLayout
                    missingId = R.id.titleTextView
                    val titleTextView = findChildViewById(R.id.titleTextView, view) as TextView?
                    if (titleTextView != null) {
                        views = ProductCardBinding(
                            rootLayout,
                            ratingBar,
                            recyclerView,
                            reviewCountTextView,
                            rootLayout,
                            titleTextView
                        )
                    }
                }
            }
        }
        // views is non-null only when all four children were found.
        binding = views
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        super.onModuleOpened(moduleConfig, screenOrigin)
        // Throws ClassCastException if newAttributes is not VReviewCards.
        val attributes = moduleConfig.newAttributes as VReviewCards
        // The dp height is truncated to Int, so 120.7 gives 120 dp, then converted to pixels and
        // applied to contentLayout; a null height leaves it unchanged.
        moduleConfig.height?.let { setViewHeight(dpToPx(it.toInt()), binding.contentLayout) }
        // Each styling step below is skipped when its attribute is null, so the view keeps its
        // current value.
        attributes.backgroundColor?.color?.let {
            setBackgroundColor(it.parseColor())
        }

        attributes.ratingColor?.color?.let {
            (binding.ratingBar as RatingBar).progressTintList = ColorStateList.valueOf(it.parseColor())
        }

        attributes.titleFontSize?.let {
            // Truncated to a whole number first, and textSize is in scaled pixels, so 14.6 becomes
            // 14 sp.
            binding.priceView.textSize = it.toInt().toFloat()
        }

        attributes.titleFontColor?.color?.let {
            binding.priceView.setTextColor(it.parseColor())
        }

        // If typefaceByName returns null, the typeface is left unchanged.
        attributes.titleFontType?.let { fontName ->
            typefaces.typefaceByName(fontName)?.let {
                binding.priceView.typeface = it
            }
        }

        // Built from the whole moduleConfig, and the list below scrolls horizontally.
        reviewCardAdapter = ReviewCardAdapter(moduleConfig, typefaces)
        (binding.cardContainer as RecyclerView).adapter = reviewCardAdapter
        (binding.cardContainer as RecyclerView).layoutManager =
            LinearLayoutManager((binding.cardContainer as RecyclerView).context, LinearLayoutManager.HORIZONTAL, false)

        lifecycleScope.launch(dispatcherProvider.errorStream) {
            // Runs only once the lifecycle is at least STARTED. The first Ready state that carries
            // the reviews' response is applied; the page is built before the reviews arrive.
            lifecycleScope.launchWhenStarted {
                // firstOrNull stops collecting after the first match, so later states are ignored;
                // if the flow ends without a match, nothing below runs.
                viewModel.state
                    .filterIsInstance<ViewState.Ready>()
                    .firstOrNull { it.judgeMeResponse != null }
                    ?.let { viewState ->
                        val response = viewState.judgeMeResponse

                        // Needs an explicit true, otherwise titleView is left as it is. For
                        // example, totalReviews 42 puts "42" into the review_count string.
                        if (attributes.showReviewsCount == true && response?.totalReviews != null) {
                            val reviewsCountText = context.getString(R.string.review_count, response.totalReviews.toString())

                            with(binding.titleView) {
                                visibility = View.VISIBLE
                                text = reviewsCountText
                            }
                        }

                        // Null or empty reviews hide the whole content layout.
                        val isVisible = response?.reviews?.isNotEmpty() == true
                        binding.contentLayout.visibility = if (isVisible) View.VISIBLE else View.GONE

                        // This flag comes from moduleConfig.attributes, not from the VReviewCards
                        // attributes used above, and a missing average shows 0 stars.
                        if (moduleConfig.attributes.hideRatingBar) {
                            binding.ratingBar.visibility = View.GONE
                        } else {
                            (binding.ratingBar as RatingBar).rating = response?.averageRating?.toFloat() ?: 0f
                        }
                        // A null list becomes empty, and notifyDataSetChanged redraws every card.
                        reviewCardAdapter.reviews = response?.reviews.orEmpty()
                        reviewCardAdapter.notifyDataSetChanged()
                    }
            }
        }
    }
}
