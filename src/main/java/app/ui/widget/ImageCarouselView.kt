/*
 * Shows a module's images as a horizontal carousel, either as swipeable pages or as a scrolling
 * list. Construction inflates the layout and binds its required views. onModuleOpened turns the
 * module configuration, plus the product view model's current state for related products, into
 * image entries, then sizes the view and fills one of two adapters. In animated paging mode, a
 * five-second Rx tick stream shares a page-state flag with a page listener, and that subscription
 * lives in disposables until the view is detached.
 */
package app.ui.widget

import app.preferences.ScreenType
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import carousel.CarouselTickConsumer
import co.tapcart.app.id_QaPyGxehK5.R
import com.rd.PageIndicatorView
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import app.storeinfo.LinkConfig
import app.venn.core.BasketStore
import app.venn.core.ReactiveSources
import dagger.hilt.android.internal.managers.ViewComponentManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import databinding.ViewVImageCarouselBinding
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import app.crypto.ModuleVisibility
import app.pdp.ui.PdpEventListener
import products.ProductsService
import presentation.product.state.ViewState
import app.util.DimensionUtils
import app.ui.util.setAspectRatio
import app.product.card.ViewUtils

class ImageCarouselView(context: Context) : BaseModuleView(context, null, 0, 0, 9), ModuleVisibility, PdpEventListener {

    lateinit var productsService: ProductsService
    lateinit var dispatcherProvider: ReactiveSources

    // Uses the hosting fragment's view model; outside a fragment, falls back to the activity's.
    private val viewModel: ModularProductViewViewModel by try {
        // The delegate is picked once, while the view is constructed. findFragment throws
        // IllegalStateException when no fragment holds the view, which switches to the activity
        // branches below.
        val fragment = findFragment<Fragment>()
        // viewModels returns a lazy delegate, so the view model itself is resolved only on the
        // first read of viewModel, in onModuleOpened.
        fragment.viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        when (getContext()) {
            is ViewComponentManager.FragmentContextWrapper -> {
                // Under a Hilt fragment context wrapper, the activity is the wrapper's base
                // context; a base context that is not an AppCompatActivity makes this cast throw.
                val activity = (getContext() as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity
                activity.viewModels<ModularProductViewViewModel>()
            }
            is AppCompatActivity -> (getContext() as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            else -> throw IllegalStateException("Unknown context")
        }
    }
    /**
     * Holds the carousel tick subscription and is cleared when the view leaves the window.
     */
    private val disposables = CompositeDisposable()
    internal lateinit var binding: ViewVImageCarouselBinding
    /**
     * Set only in list mode, so it stays null in paging mode and onEvent then does nothing.
     */
    internal var imageCarouselAdapter: ImageCarouselAdapter? = null

    init {
        // Inflated without attaching and then added, so the layout root becomes this view's only
        // added child and bindViews can cast it.
        val layout = LayoutInflater.from(getContext()).inflate(R.layout.view_v_image_carousel, this, false)
        addView(layout)
        bindViews(layout)
    }

    private fun bindViews(view: View) {
        // The root must be a ConstraintLayout or this cast throws. It is passed to the binding
        // twice, as the root and as the constraint layout later used for the aspect ratio.
        val root = view as ConstraintLayout
        val pageIndicatorLayout = view.findViewById<RelativeLayout>(R.id.pageIndicatorLayout)
            ?: throw missingView(view, R.id.pageIndicatorLayout)
        val pageIndicatorView = view.findViewById<PageIndicatorView>(R.id.pageIndicatorView)
            ?: throw missingView(view, R.id.pageIndicatorView)
        val ratioLayout = view.findViewById<FrameLayout>(R.id.ratioLayout)
            ?: throw missingView(view, R.id.ratioLayout)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw missingView(view, R.id.recyclerView)
        val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
            ?: throw missingView(view, R.id.viewPager)
        binding = ViewVImageCarouselBinding(root, root, pageIndicatorLayout, pageIndicatorView, ratioLayout, recyclerView, viewPager)
    }

    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onVisible() {
        // The qualified super call runs ModuleVisibility's own onVisible.
        super<ModuleVisibility>.onVisible()
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        val imageConfigs = mutableListOf<VImageCarouselImageConfig>()
        val attrs = moduleConfig.attributes
        var idx = 0
        // Builds one entry per configured image and pairs each with the link at the same index.
        // For example, three images and two links give the third entry an empty LinkConfig. A
        // missing image width becomes 0.
        while (idx < attrs.images.size) {
            val widthVal = attrs.imageWidth ?: 0
            val links = attrs.links
            var link: LinkConfig? = links?.getOrNull(idx)
            if (link == null) {
                link = LinkConfig("")
            }
            var imageVal = attrs.images.getOrNull(idx)
            if (imageVal == null) {
                imageVal = ""
            }
            imageConfigs.add(VImageCarouselImageConfig(widthVal, link, imageVal, moduleConfig))
            idx++
        }
        // For the related-products attribute, one product-link entry per related product is
        // appended, but only if the view model state is Ready at this moment. Any other state adds
        // nothing.
        if (attrs.productAttribute == "relatedProducts") {
            val productState = viewModel.state.value as? ViewState.Ready
            productState?.product?.let { product ->
                product.relatedProductIds.forEach { relatedId ->
                    imageConfigs.add(
                        VImageCarouselImageConfig(
                            attrs.imageWidth ?: 0,
                            LinkConfig(
                                type = "product",
                                payload = relatedId.productId
                            ),
                            relatedId.image,
                            moduleConfig
                        )
                    )
                }
            }
        }

        // With no entries the module hides itself and skips all layout and adapter setup below.
        visibility = if (imageConfigs.isEmpty()) GONE else VISIBLE
        if (imageConfigs.isEmpty()) {
            return
        }
        // A configured height in dp is converted to pixels and applied to the ratio frame.
        // heightMultiplier then sets an aspect ratio on that same frame.
        moduleConfig.height?.let { ViewUtils.setHeight(DimensionUtils.dpToPx(it.toInt()), binding.ratioLayout) }
        moduleConfig.heightMultiplier?.let { multiplier ->
            binding.constraintLayout.setAspectRatio(R.id.ratioLayout, multiplier.toDouble())
        }
        // Only the exact value paging selects the ViewPager; every other scroll style, including
        // null, uses the horizontal RecyclerView.
        if (moduleConfig.attributes.scrollStyle == "paging") {
            binding.viewPager.visibility = VISIBLE
            val pagerAdapter = RewardsPagerAdapter(context)
            pagerAdapter.items = imageConfigs
            pagerAdapter.notifyDataSetChanged()
            binding.viewPager.adapter = pagerAdapter
            if (moduleConfig.attributes.animated) {
                // Page state shared between the page listener and the 5-second tick consumer
                val pageState = Ref.BooleanRef()
                binding.viewPager.addOnPageChangeListener(PageScrollStateListener(pageState))
                // Ticks every five seconds through DimensionUtils.applySchedulers. The
                // subscription is added to disposables, so detaching the view stops it.
                val ticks = DimensionUtils.applySchedulers(Observable.interval(5L, TimeUnit.SECONDS))
                ticks.subscribe(CarouselTickConsumer(this, pagerAdapter, pageState)).addTo(disposables)
            }

        } else {
            binding.recyclerView.visibility = VISIBLE
            imageCarouselAdapter = ImageCarouselAdapter()
            binding.recyclerView.adapter = imageCarouselAdapter
            binding.recyclerView.layoutManager =
                LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            // The same padding in dp is used for start and end, and is 0 when absent.
            binding.recyclerView.setPadding(DimensionUtils.dpToPx(moduleConfig.attributes.padding ?: 0), 0, DimensionUtils.dpToPx(moduleConfig.attributes.padding ?: 0), 0)
            imageCarouselAdapter?.let {
                it.items = imageConfigs
                it.notifyDataSetChanged()
            }
        }

        if (moduleConfig.attributes.displayPageControl == true) {
            // The indicator shows only when page control is on and there are at most 12 entries,
            // so 13 images hide it.
            binding.pageIndicatorLayout.visibility =
                if (imageConfigs.size > 12) View.GONE else View.VISIBLE
        } else {
            binding.pageIndicatorLayout.visibility = View.GONE
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        moduleConfig.attributes.imageBackgroundColor?.color?.let { setBackgroundColor(Color.parseColor(it)) }
    }

    override fun onEvent(newListener: BasketStore) {
        // A new basket listener reaches only the list adapter, which redraws its rows; in paging
        // mode it is dropped.
        imageCarouselAdapter?.let {
            it.buttonLinker = newListener
            it.notifyDataSetChanged()
        }
    }

    override fun onDetachedFromWindow() {
        // clear disposes the tick subscription but keeps the composite usable if the module is
        // opened again.
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
