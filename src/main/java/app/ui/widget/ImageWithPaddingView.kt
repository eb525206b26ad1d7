/*
 * Shows one image inside padding, laid out from a module config each time the module is opened.
 * onModuleOpened reads the config, then applies aspect ratio, height, background, padding,
 * horizontal alignment, fixed width and an optional click link. It then loads the image from the
 * configured URLs or from a product metafield, and sets visibility from product conditions. The
 * metafield load and the visibility check both wait for the first ViewState.Ready emitted by the
 * shared view model. buttonLinker and dispatcherProvider must be assigned before onModuleOpened
 * runs.
 */
package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import app.venn.core.BasketStore as ButtonLinker
import app.venn.core.ReactiveSources as DispatcherProvider
import app.crypto.ModuleVisibility
import app.preferences.ScreenType
import app.product.conditions.matchesConditions
import app.ui.util.parseColor
import app.ui.util.toPx
import app.ui.util.setAspectRatio
import app.ui.util.setViewHeight
import app.ui.util.setViewWidth
import app.ui.util.lifecycleScope
import co.tapcart.app.id_QaPyGxehK5.R
import co.tapcart.app.id_QaPyGxehK5.databinding.ViewVImageWithPaddingBinding
import coil.load
import com.dorravex.model.config.Alignment
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.VImageWithPadding
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import presentation.product.state.ViewState

internal class ImageWithPaddingView(
    context: Context
) : BaseModuleView(context, null, 0, 0, 11), ModuleVisibility {

    /**
     * Used only inside the click listener set up in onModuleOpened, so it must be assigned before
     * a link can be tapped.
     */
    lateinit var buttonLinker: ButtonLinker

    /**
     * Its errorStream is passed as the coroutine context for both launches in onModuleOpened.
     */
    lateinit var dispatcherProvider: DispatcherProvider

    // Shared with the hosting fragment, or with the activity when the view is not inside a fragment.
    private val viewModel: ModularProductViewViewModel by try {
        // The delegate is picked once, when the instance is created, because the try expression is
        // evaluated then rather than on first access. findFragment throws IllegalStateException
        // when no fragment holds the view.
        findFragment<Fragment>().viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        // A Hilt fragment context wrapper is unwrapped to its base activity. Any other
        // non-activity context throws.
        when (this.context) {
            is ViewComponentManager.FragmentContextWrapper -> {
                val activity =
                    (this.context as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity
                activity.viewModels<ModularProductViewViewModel>()
            }
            is AppCompatActivity -> (this.context as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            else -> throw IllegalStateException("Unknown context")
        }
    }
    
    lateinit var moduleConfig: ModuleConfig

    private lateinit var binding: ViewVImageWithPaddingBinding
    
    init {
        // Inflated with attachToParent true, so the layout's views become children of this view.
        binding = ViewVImageWithPaddingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        this.moduleConfig = moduleConfig
        binding.apply {
            // The aspect ratio and the explicit height are independent, so both are applied when
            // both are set.
            moduleConfig.heightMultiplier?.let { multiplier ->
                constraintLayout.setAspectRatio(imageView.id, multiplier.toDouble())
            }
            moduleConfig.height?.let { height ->
                imageView.setViewHeight(height.toInt().toPx())
            }
            // Throws ClassCastException if the attributes are not VImageWithPadding.
            val attributes = moduleConfig.newAttributes as VImageWithPadding

            // Without a color, the current background is left unchanged.
            attributes.backgroundColor?.color?.let { backgroundColor ->
                setBackgroundColor(backgroundColor.parseColor())
            }
            val padding = attributes.padding.toPx()
            // The same pixel padding is applied on all four sides.
            setPadding(padding, padding, padding, padding)

            attributes.imagePosition?.let {
                when (it) {
                    Alignment.start, Alignment.end,
                    -> TODO()
                    // Clearing the END constraint leaves the image anchored only at the start.
                    Alignment.left -> {
                        ConstraintSet().apply {
                            this.clone(constraintLayout)
                            clear(R.id.imageView, ConstraintLayout.LayoutParams.END)
                            applyTo(constraintLayout)
                        }
                    }
                    // Clearing the START constraint leaves the image anchored only at the end.
                    Alignment.right -> {
                        ConstraintSet().apply {
                            this.clone(constraintLayout)
                            clear(R.id.imageView, ConstraintLayout.LayoutParams.START)
                            applyTo(constraintLayout)
                        }
                    }
                    Alignment.center -> TODO()
                    else -> {}
                }
            }
            // The width is truncated before conversion, for example 120.7 becomes 120 and is then
            // passed to toPx.
            attributes.fixedWidth?.let { imageView.setViewWidth(it.toDouble().toInt().toPx()) }
            // A click listener is set only when a link is configured.
            attributes.link?.let { link ->
                imageView.setOnClickListener { ButtonLinker.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, link) }
            }
            val metafieldImageKey = attributes.metafieldImageKey
            if (metafieldImageKey != null) {
                // The image URL comes from the product metafield with the configured key.
                lifecycleScope.launch(dispatcherProvider.errorStream) {
                    lifecycleScope.launchWhenStarted {
                        // Only the first Ready state is used. If no metafield has the key, null is
                        // passed to load.
                        viewModel.state.filterIsInstance<ViewState.Ready>().firstOrNull()?.let { ready ->
                            binding.imageView.load(
                                ready.product.metaFields.firstOrNull { it.key == metafieldImageKey }?.value
                            )
                        }
                    }
                }
            } else {
                // webpUrl wins when present. With both URLs null, an empty string is loaded.
                binding.imageView.load(
                    if (attributes.webpUrl != null) attributes.webpUrl else attributes.imageUrl ?: ""
                )
            }

            lifecycleScope.launch(dispatcherProvider.errorStream) {
                lifecycleScope.launchWhenStarted {
                    viewModel.state.filterIsInstance<ViewState.Ready>().firstOrNull()?.let { ready ->
                        val productConditions = moduleConfig.productConditions
                        // The image is hidden when the product is null or fails the conditions,
                        // because "== true" maps null to false.
                        binding.imageView.isVisible =
                            ready.product.product?.matchesConditions(productConditions) == true
                    }
                }
            }
        }
    }
}
