/*
 * Module view that lays images out in a grid of xImages columns by yImages rows inside a
 * ConstraintLayout. onModuleOpened stores the config and fills the grid either from the config's
 * image URLs, with click handlers built from its links, or from posts fetched through the
 * recommendations repository. populateGrid creates one ImageView per URL, links each cell to its
 * neighbours through a ConstraintSet, then loads the images. imageViews keeps the views in URL
 * order, so grid indices map straight to URLs. onVisible reloads animated images, and the fetch
 * subscription is disposed when the view leaves the window.
 */
package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.net.toUri
import app.venn.core.BasketStore
import app.crypto.ModuleVisibility
import app.crypto.ShopView
import app.rx.applySchedulers
import app.util.dp
import app.ui.util.setAspectRatio
import app.ui.util.parseColor
import app.product.RecommendationsRepository
import logging.Logger2
import app.preferences.ScreenType
import app.retry.ActionClickListener
import co.tapcart.app.id_QaPyGxehK5.databinding.ViewVCustomImageGridBinding
import coil.load
import com.dorravex.model.config.AttributesConfig
import com.dorravex.model.config.ModuleConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class ImageGridView(
    context: Context,
) : BaseModuleView(context, null, 0, 0, 5), ModuleVisibility {

    lateinit var router: ShopView

    /**
     * Receives a tapped image's link through dispatchBasketDefault, as wired in onModuleOpened.
     */
    lateinit var buttonLinker: BasketStore

    lateinit var shoppableInstagramPostsServiceLazy: dagger.Lazy<RecommendationsRepository>

    /**
     * Set by onModuleOpened; onVisible and gridIndex read it, so calling either before then throws
     * for an uninitialized property.
     */
    lateinit var moduleConfig: ModuleConfig
    /**
     * The view at index i shows the URL at index i.
     */
    private val imageViews = mutableListOf<ImageView>()
    /**
     * Holds the recommendations subscription so onDetachedFromWindow can dispose it.
     */
    private val disposables = CompositeDisposable()
    private lateinit var binding: ViewVCustomImageGridBinding

    init {
        binding = ViewVCustomImageGridBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onVisible() {
        super.onVisible()
        // Reload animated images (gif, webp) when the module becomes visible.
        val imageUrls = moduleConfig.attributes.imageUrls
        for (index in imageUrls.indices) {
            val url = imageUrls[index]
            // The type is the text after the last dot of the last path segment, so a path ending
            // in /img/banner.gif gives gif; a name with no dot gives the whole name, which matches
            // neither case.
            val filetype = url.toUri()
                .pathSegments
                .lastOrNull()
                ?.split(".")
                ?.lastOrNull()
            when (filetype) {
                "gif", "webp",
                -> {
                    // getOrNull skips URLs with no view yet, such as before the grid has been
                    // filled.
                    imageViews.getOrNull(index)?.load(url)
                }
                else -> Unit
            }
        }
    }

    override fun onModuleOpened(
        moduleConfig: ModuleConfig,
        screenOrigin: ScreenType,
    ) {
        this.moduleConfig = moduleConfig

        val attributes = moduleConfig.attributes

        // Set background color
        attributes.backgroundColor?.let {
            // Only a present hex value changes the background.
            it.color?.let { hex ->
                val color = hex.parseColor()
                binding.imageGridLayout.setBackgroundColor(color)
            }
        }

        // Clear existing image views
        imageViews.clear()

        val imageUrls = attributes.imageUrls
        if (!imageUrls.isNullOrEmpty()) {
            // Links pair with images by position; an image with no link at its index does nothing
            // when tapped.
            val links = attributes.links?.map { link -> View.OnClickListener { BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, link) } } ?: emptyList()
            populateGrid(imageUrls, links, attributes)
        } else if (attributes.instagramService != null) {
            setupWithInstagramService(attributes)
        }
    }

    private fun setupWithInstagramService(config: AttributesConfig) {
        // Returns without fetching when the service type or username is missing.
        val service = config.instagramService ?: return
        val username = config.instagramServiceUsername ?: return
        // Requests the first page; posts without an image URL are dropped, the images get no click
        // handlers, and errors are only logged.
        shoppableInstagramPostsServiceLazy.get().observeRecommendations(
            page = 0,
            username = username,
            type = service,
        )
            .applySchedulers()
            .subscribe(
                { response -> populateGrid(response.mapNotNull { it.imageUrl }, emptyList(), config) },
                { Logger2.logError(it) }
            )
            .addTo(disposables)
    }

    /**
     * Row-major index: with xImages 3, the cell at x 1, y 2 is 3 * 2 + 1 = 7.
     */
    fun gridIndex(x: Int, y: Int) = (moduleConfig.attributes.xImages * y) + x

    fun populateGrid(
        imageUrls: List<String>,
        linkHandlers: List<View.OnClickListener>,
        config: AttributesConfig,
    ) {
        // Create and configure ImageView for each image URL
        imageUrls.forEachIndexed { index, _ ->
            val viewId = View.generateViewId()
            // A fresh generated id is needed because the ConstraintSet connects views by id.
            val imageView = ImageView(context).apply {
                this.id = viewId
                setOnClickListener(
                    ActionClickListener(500L) { view ->
                        linkHandlers.getOrNull(index)?.onClick(view)
                    }
                )
            }
            imageViews.add(imageView)

            // Create layout params with constraints
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
            // Both sizes are MATCH_CONSTRAINT, so each cell's size comes from the connections set
            // below and the aspect ratio set next.
            binding.imageGridLayout.addView(imageView, layoutParams)
            // A missing cellHeightMultiplier gives a ratio of 1.0.
            binding.imageGridLayout.setAspectRatio(
                imageView.id,
                config.cellHeightMultiplier?.toDouble() ?: 1.0
            )
            imageView.scaleType = ImageView.ScaleType.FIT_XY
        }

        // Apply padding between grid items
        val padding = (config.padding ?: 0).dp

        // halfPadding below uses integer division, so a padding of 5 leaves 2 as the margin
        // between neighbouring cells.
        binding.imageGridLayout.setPadding(
            padding,
            padding,
            padding,
            padding
        )

        // Get ConstraintSet for this layout
        val cts = ConstraintSet()
        // Cloning after the views are added lets the set hold constraints for them.
        cts.clone(binding.imageGridLayout)

        // Set constraints for each image view
        val halfPadding = padding / 2
        // Visits every grid cell; cells past the last image are skipped by getOrNull.
        for (y in 0 until config.yImages) {
            for (x in 0 until config.xImages) {
                imageViews
                    .getOrNull(gridIndex(x, y))
                    ?.let { child ->
                        val childId = child.id

                        // First-row cells attach to the parent; others attach to the cell above,
                        // with halfPadding as margin.
                        if (y == 0) cts.connect(childId, 3, 0, 3, 0)
                        else cts.connect(
                            childId,
                            3,
                            imageViews[gridIndex(x, y - 1)].id,
                            4,
                            halfPadding
                        )

                        // Last-row cells attach to the parent; others attach to the cell below
                        // only when it exists.
                        if (y == config.yImages - 1) cts.connect(
                            childId,
                            4,
                            0,
                            4,
                            0
                        )
                        else imageViews
                            .getOrNull(gridIndex(x, y + 1))
                            ?.let { nextChild ->
                                cts.connect(
                                    childId,
                                    4,
                                    nextChild.id,
                                    3,
                                    halfPadding
                                )
                            }

                        // First-column cells attach to the parent; others attach to the cell on
                        // the left, with halfPadding as margin.
                        if (x == 0) cts.connect(childId, 6, 0, 6, 0)
                        else cts.connect(
                            childId,
                            6,
                            imageViews[gridIndex(x - 1, y)].id,
                            7,
                            halfPadding
                        )

                        // Last-column cells attach to the parent; others attach to the cell on the
                        // right only when it exists.
                        if (x == config.xImages - 1) cts.connect(
                            childId,
                            7,
                            0,
                            7,
                            0
                        )
                        else imageViews
                            .getOrNull(gridIndex(x + 1, y))
                            ?.let { nextChild ->
                                cts.connect(
                                    childId,
                                    7,
                                    nextChild.id,
                                    6,
                                    halfPadding
                                )
                            }
                    }
            }
        }

        // The constraints take effect only once applied, before a new layout pass is requested and
        // the images are loaded.
        cts.applyTo(binding.imageGridLayout)
        Unit
            .apply {
                binding.imageGridLayout.requestLayout()
            }

        // Load images into image views
        imageUrls.forEachIndexed { index, it ->
            imageViews[index].load(it)
        }
    }

    /**
     * A disposed CompositeDisposable also disposes anything added later, so a fetch started after
     * detaching is cancelled at once.
     */
    override fun onDetachedFromWindow() {
        disposables.dispose()
        super.onDetachedFromWindow()
    }

}
