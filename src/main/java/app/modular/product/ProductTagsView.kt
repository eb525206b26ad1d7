/*
 * Builds a horizontal row of product tag chips for a modular product screen, with an optional
 * share button. The view model comes from the enclosing fragment or, failing that, from the
 * hosting activity. onModuleOpened applies height, background and alignment from the module
 * config. It then collects Ready states, and for each one it looks up the product through the
 * repository, clears the row and rebuilds it from the configured cell tags. vennConfig and
 * productService are lateinit and must be assigned before onModuleOpened runs, or reading them
 * throws.
 */
package app.modular.product

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import app.crypto.ModuleVisibility
import classification.isAuctionProduct
import app.ui.util.toPx
import app.preferences.ScreenType
import app.product.card.ViewUtils
import kotlinx.coroutines.rx2.awaitFirstOrNull
import app.tag.ProductCellTagView
import app.ui.util.lifecycleScope
import app.ui.util.setViewHeight
import app.ui.util.setViewWidth
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.databinding.ViewVProductTagsBinding
import com.dorravex.model.config.Alignment
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ProductCellTagConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import com.dorravex.ui.modular.product.ProductShareButtonsView
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import presentation.product.state.ViewState
import products.ProductRepository

class ProductTagsView(context: Context) : BaseCustomView(context, null, 0, 0, 16), ModuleVisibility {
    lateinit var vennConfig: VennConfig
    lateinit var productService: ProductRepository
    private lateinit var binding: ViewVProductTagsBinding

    // Outside a fragment the view model is shared with the hosting activity.
    private val viewModel: ModularProductViewViewModel by
        try {
            // findFragment throws IllegalStateException when no fragment owns this view, which
            // routes resolution to the activity fallback below.
            findFragment<Fragment>().viewModels<ModularProductViewViewModel>()
        } catch (e: IllegalStateException) {
            // Any context that is neither a Hilt fragment wrapper nor an AppCompatActivity throws,
            // so the view cannot resolve its view model.
            when (context) {
                is ViewComponentManager.FragmentContextWrapper -> {
                    // Under Hilt a fragment-inflated view gets a wrapped context; its base context
                    // is cast to the activity, and that cast throws if it is not an
                    // AppCompatActivity.
                    val activity =
                        (context as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity
                    activity.viewModels<ModularProductViewViewModel>()
                }
                is AppCompatActivity -> (context as AppCompatActivity).viewModels<ModularProductViewViewModel>()
                else -> throw IllegalStateException("Unknown context")
            }
        }

    init {
        // Inflating with attachToRoot set to true makes the layout's views children of this view
        // before any module callback runs.
        binding = ViewVProductTagsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Appends one chip, centred and stretched to the row height, followed by a Space that is
     * tagPadding wide after toPx. Every chip therefore carries its own trailing gap; with a
     * tagPadding of 8, each chip is followed by 8.toPx() pixels.
     */
    private fun addTagView(
        tag: ProductCellTagConfig,
        tagPadding: Int,
    ) {
        val productCellTagView = ProductCellTagView(context)
        productCellTagView.setup(tag)
        binding.tagLayout.addView(
            productCellTagView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            ).apply {
                gravity = Gravity.CENTER
            },
        )
        val space = Space(context)
        binding.tagLayout.addView(space)
        space.setViewWidth(tagPadding.toPx())
    }

    override fun onModuleOpened(
        moduleConfig: ModuleConfig,
        screenOrigin: ScreenType,
    ) {
        // Height is truncated to an Int before conversion, so 40.7 becomes 40; a null height keeps
        // the layout's own height.
        moduleConfig.height?.toInt()?.let {
            binding.tagLayout.setViewHeight(it.toPx())
        }
        if (moduleConfig.attributes.backgroundColor != null) {
            binding.root.setBackgroundColor(ViewUtils.parseColor(moduleConfig.attributes.backgroundColor!!.color))
        }
        // Any non-null alignment centres the row horizontally; the actual left or right placement
        // comes from the weighted spacers added for each product.
        moduleConfig.attributes.alignment?.let {
            binding.tagLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL)
        }
        viewModel
            .state
            .filterIsInstance<ViewState.Ready>()
            .onEach {
                // Each Ready emission takes the first product value observed for that id; a null
                // result leaves the row unchanged.
                productService.observeProduct(it.product.id).awaitFirstOrNull()?.let { product ->
                    binding.tagLayout.removeAllViews()
                    // Clearing first stops repeated emissions from stacking chips. The
                    // out-of-stock chip uses the first configured tag of that type and leads the
                    // row only when the product is unavailable.
                    val cellTag =
                        vennConfig.info.productCellTags?.firstOrNull { cellTag ->
                            cellTag.type == "outOfStock"
                        }
                    if (product.isUnavailableFor(vennConfig.analytics) && cellTag != null) {
                        addTagView(cellTag, moduleConfig.attributes.tagPadding)
                    }
                    val variation = product.cheapestVariation()
                    // A product with no cheapest variation counts as not discounted.
                    val isDiscounted: Boolean = variation?.isDiscounted() ?: false
                    val isAuction: Boolean = product.isAuctionProduct
                    // A leading gap of tagPadding goes after any out-of-stock chip and before the
                    // alignment spacer.
                    val space = Space(context)
                    binding.tagLayout.addView(space)
                    space.setViewWidth(moduleConfig.attributes.tagPadding.toPx())

                    // Weighted spacers push the tags towards the configured alignment.
                    moduleConfig.attributes.alignment?.let { alignment ->
                        if (alignment != Alignment.left && alignment != Alignment.start) {
                            // For center, this spacer and the trailing one each get weight 1, so
                            // the chips sit in the middle. Left or start skips this spacer, so
                            // only the trailing one pushes the chips toward the start.
                            binding.tagLayout.addView(Space(context), LinearLayout.LayoutParams(0, 0, 1f))
                        }
                    }
                    // Each config entry is checked on its own: sale needs a discounted cheapest
                    // variation, auction needs an auction product, and a non-null tag value must
                    // appear in the product's split tags.
                    vennConfig.info.productCellTags?.forEach { tag ->
                        if (tag.type == "sale" && isDiscounted) {
                            addTagView(tag, moduleConfig.attributes.tagPadding)
                        }
                        if (tag.type == "auction" && isAuction) {
                            addTagView(tag, moduleConfig.attributes.tagPadding)
                        }
                        tag.tag?.let { tagValue ->
                            if (product.splitTags().contains(tagValue)) {
                                addTagView(tag, moduleConfig.attributes.tagPadding)
                            }
                        }
                    }

                    moduleConfig.attributes.alignment?.let { alignment ->
                        if (alignment != Alignment.right && alignment != Alignment.end) {
                            // Right or end skips this trailing spacer, leaving the leading one to
                            // push the chips toward the end.
                            binding.tagLayout.addView(Space(context), LinearLayout.LayoutParams(0, 0, 1f))
                        }
                    }
                }
            }
            .launchIn(lifecycleScope)
        // The share button is appended to the root after the tag row, once per call, and is
        // followed by a gap of tagPadding.
        if (moduleConfig.attributes.displayShareButton == true) {
            val productShareButtonsView = ProductShareButtonsView(context, onlyShare = true)
            binding.root.addView(productShareButtonsView)

            val space = Space(context)
            binding.root.addView(space)
            space.setViewWidth(moduleConfig.attributes.tagPadding.toPx())
        }
    }
}
