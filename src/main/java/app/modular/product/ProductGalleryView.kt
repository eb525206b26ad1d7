/*
 * Shows a product's images in a swipeable pager whose layout, indicator colours and bookmark
 * button follow a module configuration. onModuleOpened applies that configuration, then starts two
 * flows on the view's lifecycle scope. One flow moves the pager to each page held by
 * galleryPositionTracker; swipes write the page back to the tracker and to currentPage. The other
 * flow waits for each Ready state from the view model, loads the product, fills the adapter, jumps
 * to the selected variation's image and builds the chosen page indicator. The four lateinit
 * properties must be set before onModuleOpened runs.
 */
package app.modular.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager.widget.ViewPager
import co.tapcart.app.id_QaPyGxehK5.R
import co.tapcart.app.id_QaPyGxehK5.databinding.ViewVGalleryBinding
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.awaitFirstOrNull
import app.model.StringPair
import app.crypto.ModuleVisibility
import app.preferences.ScreenType
import catalog.getProductImages
import androidx.core.graphics.toColorInt
import app.ui.util.lifecycleScope
import app.ui.util.setAspectRatio
import app.venn.core.VennConfig
import products.ProductRepository
import presentation.product.state.ViewState

/**
 * Builds its child views in init and does its remaining setup in onModuleOpened.
 */
class ProductGalleryView(context: Context) : BaseCustomView(context, null, 0, 0, 10), ModuleVisibility {
    // Scoped to the hosting fragment; falls back to the activity when the view is not inside a fragment.
    private val viewModel: ModularProductViewViewModel by try {
        // findFragment throws IllegalStateException when no fragment holds this view, which is
        // what sends control to the catch branch.
        val fragment = findFragment<Fragment>()
        fragment.viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        if (context is ViewComponentManager.FragmentContextWrapper) {
            // Under a Hilt fragment context wrapper, the wrapper's base context is cast to
            // AppCompatActivity, so the view model is shared at activity scope.
            val activity = context.baseContext as AppCompatActivity
            ViewModelLazy(
                ModularProductViewViewModel::class,
                { activity.viewModelStore },
                { activity.defaultViewModelProviderFactory },
                { activity.defaultViewModelCreationExtras },
            )
        } else if (context is AppCompatActivity) {
            ViewModelLazy(
                ModularProductViewViewModel::class,
                { context.viewModelStore },
                { context.defaultViewModelProviderFactory },
                { context.defaultViewModelCreationExtras },
            )
        } else {
            // Any other context type stops construction, because no owner for the view model can
            // be found.
            throw IllegalStateException("Unknown context")
        }
    }
    private lateinit var binding: ViewVGalleryBinding

    init {
        // The layout is inflated without attaching it and then added by hand, so the binding is
        // bound to that exact root view.
        val root =
            LayoutInflater.from(context).inflate(R.layout.view_v_gallery, this, false)
        addView(root)
        binding = ViewVGalleryBinding.bind(root)
    }

    /**
     * Each of these four is read only inside onModuleOpened; reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vennConfig: VennConfig
    lateinit var galleryPositionTracker: StateHolder
    lateinit var productService: ProductRepository
    lateinit var imagePreferenceContext: StringPair
    /**
     * Compose state, so the alternate indicator redraws whenever a swipe changes the page.
     */
    private val currentPage: MutableState<Int> = mutableStateOf(0)

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        // The aspect ratio changes only when a multiplier is configured; otherwise the layout
        // keeps its own proportions.
        val multiplier =
            moduleConfig.heightMultiplier?.toDouble()
        if (multiplier != null) {
            binding.carouselLayout.setAspectRatio(binding.viewPager.id, multiplier)
        }
        // A new adapter is set here, so the cast to ImagePagerAdapter further down holds for every
        // Ready state that follows.
        binding.viewPager.adapter =
            ImagePagerAdapter(context, moduleConfig.attributes.aspectOverride)
        // toColorInt parses the colour string and throws IllegalArgumentException if it is not a
        // valid colour.
        moduleConfig.attributes.pageControlItemColor?.let {
            binding.pageIndicatorView.setUnselectedColor(
                it.color.toColorInt()
            )
        }
        moduleConfig.attributes.pageControlSelectedItemColor?.let {
            binding.pageIndicatorView.setSelectedColor(
                it.color.toColorInt()
            )
        }
        binding.bookmarkView.visibility =
            if (moduleConfig.attributes.showBookmarkButton == true) View.VISIBLE else View.GONE

        // The inequality check skips the assignment when the pager already shows that page, so a
        // value written back by onPageSelected does not set the pager a second time.
        galleryPositionTracker.state.onEach { viewPage ->
            if (binding.viewPager.currentItem != viewPage) {
                binding.viewPager.currentItem = viewPage
            }
        }.launchIn(lifecycleScope)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the shared tracker and the local Compose state in step with the page the user
            // swiped to.
            override fun onPageSelected(position: Int) {
                lifecycleScope.launchWhenStarted {
                    galleryPositionTracker.state.value = position
                    currentPage.value = position
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Only Ready states get through. Collection pauses at awaitFirstOrNull, so states are
        // handled one at a time, in order.
        viewModel.state.filterIsInstance<ViewState.Ready>().onEach {
            if (moduleConfig.attributes.showBookmarkButton == true) {
                binding.bookmarkView.setProductId(it.product.id)
            }
            // Takes the product's first emission, or null if the stream completes without one; a
            // null product leaves the gallery unchanged.
            val product = productService.observeProduct(it.product.id).awaitFirstOrNull()
            if (product != null) {
                // Reversing only happens for two or more images. For example, [a, b, c] becomes
                // [c, b, a], so the last image shows first.
                val images =
                    product.getProductImages(
                        imagePreferenceContext,
                        ScreenType.PDP,
                        vennConfig,
                        multipleColumns = false
                    ).let { item ->
                        if (vennConfig.info.useLastImageForRelatedProducts &&
                            product.relatedProducts.isNotEmpty() &&
                            item.size > 1
                        ) {
                            item.reversed()
                        } else {
                            item
                        }
                    }
                (binding.viewPager.adapter as ImagePagerAdapter).apply {
                    // The list is replaced rather than appended to. notifyDataSetChanged must come
                    // after it, or the pager keeps showing the old pages.
                    items.clear()
                    items.addAll(images)
                    productId = it.product.id
                    notifyDataSetChanged()
                }
                // Runs after the adapter refresh, so the chosen index already exists in the pager.
                // For example, if the image ids are [x, y, z] and the variation's image is y, the
                // pager moves to page 1.
                it.selectedVariation?.let { variation ->
                    if (vennConfig.info.displayVariantImage) {
                        val variationItem =
                            product.variations.firstOrNull { itemVariation -> itemVariation.variationId == variation.variationId }
                                ?.imageId
                        if (variationItem != null) {
                            // The index is looked up in the same list the adapter shows.
                            val index =
                                images.indexOfFirst { item -> item.imageId == variationItem }
                            if (index >= 0) {
                                binding.viewPager.currentItem = index
                            }
                        }
                    }
                }
                // Without altIndicator, neither indicator's visibility is changed here.
                if (moduleConfig.attributes.altIndicator) {
                    if (moduleConfig.attributes.disablePagerOverlay == false) {
                        binding.altIndicator.visibility = View.VISIBLE
                        binding.pageIndicatorLayout.visibility = View.GONE
                        binding.altIndicator.setContent {
                            // With no item width configured, the composable draws nothing. For
                            // example, a width of 20 with 5 images makes a 100.dp row; each bar
                            // gets 20.dp, and 4.dp of padding on each side leaves a 12.dp line.
                            val pageControlItemWidth = moduleConfig.attributes.pageControlItemWidth
                            if (pageControlItemWidth != null) {
                                // One bar per image, highlighting the current page.
                                Row(
                                    modifier = Modifier.width(pageControlItemWidth.toInt().dp * images.size),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // Reading currentPage.value here subscribes this content to
                                    // page changes, so the black bar follows the selected page.
                                    for (index in images.indices) {
                                        Divider(
                                            modifier = Modifier
                                                .weight(1f)
                                                .padding(horizontal = 4.dp)
                                                .clip(MaterialTheme.shapes.small),
                                            color = if (index == currentPage.value) {
                                                Color.Black
                                            } else {
                                                Color.Gray
                                            },
                                            thickness = 3.dp,
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // The alternate indicator is hidden and the dot indicator is shown
                        // instead.
                        binding.altIndicator.visibility = View.GONE
                        // The dot indicator is hidden once there are more than 12 images.
                        binding.pageIndicatorLayout.visibility =
                            if (images.size > 12) View.GONE else View.VISIBLE
                    }
                }
            }
        }.launchIn(lifecycleScope)
    }
}
