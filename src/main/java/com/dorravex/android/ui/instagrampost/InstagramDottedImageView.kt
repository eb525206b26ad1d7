/*
 * Shows a shoppable Instagram image with tappable dots laid over it, one dot per link of the post.
 * `bind` first prefetches the linked products in the background, by product ID if any link has one
 * and otherwise by handle. It then loads the image with Coil and, once the image is set and laid
 * out, rebuilds the dots layout from each link's coordinates. Each dot routes to its product when
 * tapped. The lateinit collaborators must be assigned before `bind` runs, and the launched blocks
 * wait until the lifecycle is resumed.
 */
package com.dorravex.android.ui.instagrampost

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import app.basket.actions.BasketActions
import app.calendar.AppNavigator
import app.instagram.BaseInstagramView
import app.signup.ContainerLayoutBinding
import app.subscription.ShoppableInstagramPost
import app.subscription.ShoppableInstagramPostLink
import app.product.card.ViewUtils
import app.ui.home.InstagramDotView
import app.ui.util.lifecycleScope
import app.util.DimensionUtils
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import co.tapcart.app.storefront.R
import coil.load
import com.dorravex.android.ui.common.RightToLeftUtil
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.withContext
import logging.Logger2
import products.ProductsService

class InstagramDottedImageView(context: Context, attrs: AttributeSet?) :
    BaseInstagramView(context, attrs) {
    /**
     * Injected from outside. Reading this or any other lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vennConfig: VennConfig

    lateinit var rightToLeftUtil: RightToLeftUtil

    lateinit var analytics: BasketActions

    lateinit var router: AppNavigator

    lateinit var productService: ProductsService

    lateinit var dispatcherProvider: ReactiveSources

    private lateinit var binding: ContainerLayoutBinding
    private val disposables = CompositeDisposable()

    /**
     * Inflates with attachToRoot false and then adds the view by hand. If the layout lacks either
     * child ID, a NullPointerException naming the resource stops construction.
     */
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_instagram_dotted_image_view, this, false)
        addView(view)
        val dotsLayout = ViewUtils.findChildViewById(R.id.dotsLayout, view) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.dotsLayout)
            )
        val root = view as ConstraintLayout
        val imageView = ViewUtils.findChildViewById(R.id.imageView, view) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView)
            )
        // The dots FrameLayout goes into the second slot, which the `dotsLayout` extension below
        // reads back.
        binding = ContainerLayoutBinding(root, dotsLayout, root, imageView)
    }

    fun bind(model: ShoppableInstagramPost) {
        // Blank IDs and handles are dropped, so links with empty strings never trigger a prefetch.
        val productIdLinks = model.links.mapNotNull(ShoppableInstagramPostLink::productId)
            .filter { it.isNotEmpty() }
        val handleLinks = model.links.mapNotNull(ShoppableInstagramPostLink::productHandle)
            .filter { it.isNotEmpty() }
        // ID links take precedence: handle links are only prefetched when no link has a usable
        // product ID. Neither result is used here.
        if (productIdLinks.isNotEmpty()) {
            lifecycleScope.launchWhenResumed {
                try {
                    withContext(dispatcherProvider.stateStream) {
                        productService.getSavedProducts(productIdLinks)
                    }
                } catch (e: Exception) {
                    // Failures are only logged and swallowed, so the image and dots still appear
                    // when the prefetch fails.
                    Logger2.error("Failed to prefetched instagram products: $productIdLinks")
                }
            }
        } else if (handleLinks.isNotEmpty()) {
            lifecycleScope.launchWhenResumed {
                try {
                    withContext(dispatcherProvider.stateStream) {
                        productService.fetchProductsInOrder(handleLinks)
                    }
                } catch (e: Exception) {
                    Logger2.error("Failed to prefetched instagram products: $handleLinks")
                }
            }
        }
        val sourceUri = Uri.parse(model.imageUrl)

        lifecycleScope.launchWhenResumed {
            (binding.imageView as ImageView).load(sourceUri) {
                target(onSuccess = {
                    (binding.imageView as ImageView).setImageDrawable(it)
                    binding.imageView.post {
                        val viewHeight = binding.imageView.height
                        val viewWidth = binding.imageView.width

                        // Clearing first keeps a repeated `bind` from stacking a second set of
                        // dots.
                        binding.dotsLayout.removeAllViews()
                        // A null transition makes TransitionManager use its default transition for
                        // the dots being added.
                        TransitionManager.beginDelayedTransition(binding.dotsLayout, null)
                        model.links.forEach { link ->
                            val dotView =
                                InstagramDotView(binding.dotsLayout.context)
                            val parentHeight = binding.dotsLayout.measuredHeight
                            val parentWidth = binding.dotsLayout.measuredWidth
                            val percentX: Double
                            val percentY: Double
                            // Convert cms percentage measurement to pixels
                            if (link.preCalculatedPercentage) {
                                // Example: with a dots layout 1000 px wide and `link.x` = 25, the
                                // dot's x is 250 px.
                                percentX = (parentWidth) * (link.x / 100.00)
                                percentY = (parentHeight) * (link.y / 100.00)
                            } else {
                                // Convert a position on the loaded image to pixels in the dots layout
                                percentX = (parentWidth) * (link.x / viewWidth)
                                // Example: an `x` of 300 on an image view 600 px wide, in a 1000
                                // px dots layout, maps to 500 px.
                                percentY = (parentHeight) * (link.y / viewHeight)
                            }
                            // Place the dot at the computed position
                            val layoutParams =
                                FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // Subtracts 14 dp from both axes, so the dot's corner sits
                                    // that far up and toward the start of the computed point.
                                    topMargin = percentY.toInt() - DimensionUtils.dp(10 + 4)
                                    // In right-to-left layouts the margin is measured from the
                                    // right edge. For example, a 1000 px width with x = 250 gives
                                    // a right margin of 750 px minus 14 dp.
                                    if (rightToLeftUtil.isRightToLeft()) {
                                        rightMargin =
                                            parentWidth - percentX.toInt() - DimensionUtils.dp(10 + 4)
                                    } else {
                                        marginStart =
                                            percentX.toInt() - DimensionUtils.dp(10 + 4)
                                    }
                                }
                            dotView.isClickable = true
                            link.productId?.let { productId ->
                                dotView.setOnClickListener { router.showOption(productId, false) }
                            }
                            // If a link has both an ID and a handle, this second listener replaces
                            // the first, so the handle wins.
                            link.productHandle?.let { productHandle ->
                                dotView.setOnClickListener {
                                    router.openProductByHandle(productHandle, false)
                                }
                            }
                            binding.dotsLayout.addView(dotView, layoutParams)
                        }
                    }
                })
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Once disposed, the composite disposes anything added later at once, so it is not
        // reusable after detach.
        disposables.dispose()
        super.onDetachedFromWindow()
    }
}

/** The 4-argument ContainerLayoutBinding keeps the dots' FrameLayout in its textView field. */
private val ContainerLayoutBinding.dotsLayout: FrameLayout
    get() = textView as FrameLayout
