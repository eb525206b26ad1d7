/*
 * Sets up a module view holding one styled button, then sizes and colours it from a module config
 * when the module opens. If the config's link type is "placeBid", it finds a
 * ModularProductViewViewModel from the enclosing fragment or activity and collects its Ready
 * states to show or hide the view. A configured link also makes clicks dispatch that link through
 * buttonLinker.
 */
package app.modular.product

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import app.crypto.ModuleVisibility
import app.preferences.ScreenType
import app.ui.util.lifecycleScope
import app.ui.util.setViewHeight
import app.ui.util.setViewWidth
import app.ui.util.parseColor
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import com.dorravex.ui.views.StyledButton
import dagger.Lazy
import dagger.hilt.android.internal.managers.ViewComponentManager
import databinding.ColourSwatchBinding
import app.ui.util.toPx
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.onEach
import app.venn.core.BasketStore
import presentation.product.state.ViewState
import products.ProductRepository

class FixedWidthButtonView(context: Context) : BaseCustomView(context, null, 0, 0, 5), ModuleVisibility {

    lateinit var binding: ColourSwatchBinding

    init {
        // Inflated without attaching and then added by hand, so the layout root becomes this
        // view's only child.
        val root = LayoutInflater.from(context).inflate(R.layout.view_v_fixed_width_button, this, false)
        addView(root)
        // The layout must contain this ID; otherwise construction fails with a message naming the
        // resource.
        val styledButton = root.findViewById<StyledButton>(R.id.styledButton)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.styledButton)
            )
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        binding = ColourSwatchBinding(root as FrameLayout, styledButton, 1)
    }

    /**
     * Width and height are converted to pixels, and each is applied only when present. The
     * background colour goes on this whole view, not on the button.
     */
    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        binding.styledButton.bindButtonConfig(moduleConfig, -1)

        moduleConfig.attributes.width?.toInt()?.toPx()?.let {
            binding.styledButton.setViewWidth(it)
        }

        moduleConfig.height?.toInt()?.toPx()?.let {
            binding.styledButton.setViewHeight(it)
        }

        moduleConfig.attributes.backgroundColor?.color?.let {
            setBackgroundColor(it.parseColor())
        }

        // A missing link leaves the button without a click listener and skips the auction wiring.
        moduleConfig.attributes.link?.let { moduleLink ->
            if (moduleLink.type == "placeBid") {
                // Outside a fragment, fall back to the hosting activity's view model
                val viewModel = try {
                    // findFragment throws IllegalStateException when this view is not inside a
                    // fragment, and that exception drives the fallback below. viewModels returns a
                    // Lazy, so the view model is resolved when value is read.
                    findFragment<Fragment>().viewModels<ModularProductViewViewModel>()
                } catch (e: IllegalStateException) {
                    // A Hilt fragment context wraps the activity, so its baseContext must be an
                    // AppCompatActivity. Any other context type fails.
                    when (context) {
                        is ViewComponentManager.FragmentContextWrapper ->
                            ((context as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity)
                                .viewModels<ModularProductViewViewModel>()

                        is AppCompatActivity ->
                            (context as AppCompatActivity).viewModels<ModularProductViewViewModel>()

                        else -> throw IllegalStateException("Unknown context")
                    }
                }
                // The shown product is looked up again every second; the button hides once its
                // auction has ended.
                viewModel.value.state
                    .filterIsInstance<ViewState.Ready>()
                    .transformLatest { AuctionBidCollector(this@FixedWidthButtonView)(this, it) }
                    .onEach { AuctionButtonVisibilityUpdate(this@FixedWidthButtonView)(it as Boolean) }
                    .launchIn(lifecycleScope)
            }
            // The click listener is set for every link type, including "placeBid".
            binding.styledButton.setOnClickListener { BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, moduleLink) }
        }
    }

    /**
     * Must be assigned before the button is first clicked, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buttonLinker: BasketStore
    lateinit var productService: Lazy<ProductRepository>
}
