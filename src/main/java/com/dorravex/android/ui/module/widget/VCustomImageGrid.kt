/*
 * Builds a grid of remotely loaded images inside a ConstraintLayout, laid out as xImages columns
 * by yImages rows. setup stores the config, then either uses the configured image URLs and links,
 * or fetches Instagram posts and passes them on asynchronously. Either way, setupImages creates
 * one SimpleDraweeView per URL, appends it to imageViews, and chains neighbouring cells with
 * ConstraintSet connections. The visibility callbacks later reload animated URLs by the same index
 * to start or stop playback.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.dorravex.android.R
import com.dorravex.android.model.config.AttributesConfig
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.isAnimatedUrl
import com.dorravex.android.ui.common.util.setHeightMultiplier
import com.dorravex.android.ui.data.ShoppableInstagramPostsService
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.module.util.loadUrl
import com.dorravex.android.util.subscriptionDefaults
import dagger.Lazy
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject
import kotlin.random.Random

class VCustomImageGrid @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {
    /**
     * Injected fields are filled by the activity component in init, so they are only usable after
     * construction finishes.
     */
    @Inject lateinit var baseActivity: BaseActivity
    @Inject lateinit var router: Router
    @Inject lateinit var shoppableInstagramPostsServiceLazy: Lazy<ShoppableInstagramPostsService>
    @Inject lateinit var buttonLinker: ButtonLinker

    private val imageViews: MutableList<SimpleDraweeView> = mutableListOf()
    /**
     * Must be set by setup before getGridIndex or either visibility callback runs, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var moduleConfig: ModuleConfig

    init {
        init(attrs)
        getActivityComponent()?.inject(this)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_custom_image_grid, this)
    }

    /**
     * Maps a column and row to a row-major position in imageViews, e.g. with xImages = 3, cell (1,
     * 2) gives 1 + 2 * 3 = 7.
     */
    private fun getGridIndex(x: Int, y: Int): Int {
        val image = moduleConfig.attributes
        return x + y * image.xImages
    }

    /**
     * Configured URLs take priority: the Instagram service is consulted only when imageUrls is
     * null or empty, and nothing is built when neither is present.
     */
    override fun setup(moduleConfig: ModuleConfig) {
        this.moduleConfig = moduleConfig

        val attributes = moduleConfig.attributes

        // Set background color
        attributes.backgroundColor?.color?.let {
            findViewById<ConstraintLayout>(R.id.imageGridLayout).setBackgroundColor(it.color())
        }

        // Only the view list is reset here; the grid indexes imageViews from position 0, so stale
        // entries would shift every cell.
        imageViews.clear()

        attributes.imageUrls?.takeIf { it.isNotEmpty() }?.let { urls ->
            val onClickListeners = attributes.links?.map {
                View.OnClickListener { buttonLinker.routeLink(it) }
            } ?: listOf()

            setupImages(urls, onClickListeners, attributes)

        } ?: if (attributes.instagramService != null) {
            setupWithInstagramService(attributes)
        } else {
            return
        }
    }

    private fun setupWithInstagramService(attributes: AttributesConfig) {
        // Both the username and the service are required; if either is missing, no request is made
        // and the grid stays empty.
        val instagramServiceUsername = attributes.instagramServiceUsername ?: return
        val instagramService = attributes.instagramService ?: return

        shoppableInstagramPostsServiceLazy.get()
            .fetchShoppableInstagramPosts(instagramServiceUsername, instagramService, 0)
            .subscriptionDefaults()
            .subscribe({ posts ->
                val postsCount = attributes.xImages * attributes.yImages

                val imageUrls: List<String> = posts.take(postsCount).map { it.imageUrl.orEmpty() }

                val onClickListeners: List<View.OnClickListener> = posts.take(postsCount).map { post ->
                    View.OnClickListener { router.goToInstagramPost(post.imageUrl.orEmpty()) }
                }

                setupImages(imageUrls, onClickListeners, attributes)

            }, { error ->
                Timber.e(error)
            }).addTo(baseActivity.createDestroyDisposable)
    }

    internal fun setupImages(imageUrls: List<String>, onClickListeners: List<View.OnClickListener>, attributes: AttributesConfig) {
        for (index in imageUrls.indices) {
            // Each view needs an id before ConstraintSet can reference it, because connections are
            // made by id rather than by view.
            val viewId = Random.nextInt()
            val viewUrl = imageUrls[index]
            val image = SimpleDraweeView(context).also {
                it.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
                it.id = viewId
            }

            // Images start with autoplay off; onViewDidBecomeVisible turns it on for animated
            // URLs.
            image.loadUrl(viewUrl, isAutoPlay = false)
            // Images without a matching link get no click listener
            image.setOnClickListener(onClickListeners.getOrNull(index))
            imageViews.add(image)

            // A size of 0 by 0 in ConstraintLayout means match constraints, so each cell's size
            // comes entirely from the connections below.
            val params = ConstraintLayout.LayoutParams(0, 0)
            findViewById<ConstraintLayout>(R.id.imageGridLayout).addView(image, params)
            // A null cellHeightMultiplier falls back to 1.0.
            findViewById<ConstraintLayout>(R.id.imageGridLayout).setHeightMultiplier(image.id, attributes.cellHeightMultiplier ?: 1.0)
        }

        val gridPadding: Int = dpToPx(attributes.padding ?: 0)
        findViewById<ConstraintLayout>(R.id.imageGridLayout).setPadding(
            gridPadding,
            gridPadding,
            gridPadding,
            gridPadding
        )

        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.imageGridLayout))

        // Neighbouring cells are separated by half the padding in pixels, using integer division,
        // e.g. 10 px padding gives 5 px spacing.
        val spacing = gridPadding / 2
        // This loop reads imageViews in row-major order through getGridIndex. Cells without a
        // view are skipped, and the last view in a row or column is linked to the parent.
        for (y in 0 until attributes.yImages) {
            for (x in 0 until attributes.xImages) {
                val viewId = imageViews.getOrNull(getGridIndex(x, y))?.id ?: continue
                // TOP
                if (y == 0) {
                    constraintSet.connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                } else {
                    // For y > 0 the cell above has a smaller index, so it always exists when the
                    // current cell does.
                    constraintSet.connect(viewId, ConstraintSet.TOP, imageViews[getGridIndex(x, y -1)].id, ConstraintSet.BOTTOM, spacing)
                }

                // BOTTOM
                if (y == attributes.yImages - 1 || getGridIndex(x, y + 1) >= imageViews.size) {
                    constraintSet.connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                } else {
                    constraintSet.connect(viewId, ConstraintSet.BOTTOM, imageViews[getGridIndex(x, y + 1)].id, ConstraintSet.TOP, spacing)
                }

                // START
                if (x == 0) {
                    constraintSet.connect(viewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                } else {
                    constraintSet.connect(viewId, ConstraintSet.START, imageViews[getGridIndex(x - 1, y)].id, ConstraintSet.END, spacing)
                }

                // END
                if (x == attributes.xImages - 1 || getGridIndex(x + 1, y) >= imageViews.size) {
                    constraintSet.connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
                } else {
                    constraintSet.connect(viewId, ConstraintSet.END, imageViews[getGridIndex(x + 1, y)].id, ConstraintSet.START, spacing)
                }
            }
        }

        // The set was cloned from the layout after the views were added, so applying it keeps
        // their existing params and adds the new connections.
        constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.imageGridLayout))
        findViewById<ConstraintLayout>(R.id.imageGridLayout).requestLayout()
    }

    override fun onViewDidBecomeVisible() {
        super.onViewDidBecomeVisible()
        // Indexes follow the configured imageUrls, so images supplied by the Instagram service are
        // not affected here.
        val urls = moduleConfig.attributes.imageUrls

        urls.forEachIndexed { index, url ->
            if (url.isAnimatedUrl) {
                imageViews.getOrNull(index)?.loadUrl(url, isAutoPlay = true)
            }
        }
    }

    override fun onViewIsNoLongerVisible() {
        super.onViewIsNoLongerVisible()
        val urls = moduleConfig.attributes.imageUrls

        // Mirrors onViewDidBecomeVisible by reloading the same animated URLs with autoplay off.
        urls.forEachIndexed { index, url ->
            if (url.isAnimatedUrl) {
                imageViews.getOrNull(index)?.loadUrl(url, isAutoPlay = false)
            }
        }
    }
}
