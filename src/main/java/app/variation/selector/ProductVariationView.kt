/*
 * Hosts a Compose vertical variation selector inside an Android view that gets its dependencies
 * from Hilt. It renders from two state streams: the view model's product state and the card
 * attributes decoded from the module configuration. When a module is opened, its raw JSON
 * attributes replace the attribute state, which recomposes the selector. A click on a variation is
 * forwarded to the view model.
 */
package app.variation.selector

import android.content.Context
import android.util.AttributeSet
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.crypto.ModuleVisibility
import app.pricing.PriceCalculator
import products.ProductsService
import app.shared.image.JsonSettings
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import app.venn.core.VennConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.decodeFromJsonElement
import app.preferences.ScreenType

@AndroidEntryPoint
class ProductVariationView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseVariationView(context, attrs, defStyleAttr, defStyleRes),
    ModuleVisibility {
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var productsService: ProductsService
    @Inject
    lateinit var currencyHandler: PriceCalculator

    // The try expression runs when the property is initialized, before the init block. It only
    // picks which Lazy to delegate to, so the view model itself is created on first read.
    // FragmentManager.findFragment throws IllegalStateException when the view has no fragment, and
    // that sends the lookup to the activity.
    private val viewModel: ModularProductViewViewModel by
        try {
            val fragment = FragmentManager.findFragment<Fragment>(this)
            fragment.viewModels<ModularProductViewViewModel>()
        } catch (e: IllegalStateException) {
            // Not hosted in a fragment: use the activity's view model store instead.
            val context = getContext()
            // Hilt wraps the context of views built inside fragments, and the wrapper's base
            // context is cast to the activity here.
            if (context is ViewComponentManager.FragmentContextWrapper) {
                val activity = context.getBaseContext() as AppCompatActivity
                activity.viewModels<ModularProductViewViewModel>()
            } else if (context is AppCompatActivity) {
                val activity = context
                activity.viewModels<ModularProductViewViewModel>()
            } else {
                // Any other context has no view model owner to use, so constructing the view
                // fails.
                throw IllegalStateException("Unknown context")
            }
        }

    // Holds default attributes until onModuleOpened decodes real ones.
    private val attributesState = MutableStateFlow(VVerticalVariationSelectorAttributes())

    init {

        val view = ComposeView(context)
        addView(view)
        view.setContent {
            // Reading both flows through collectAsState makes the content recompose whenever
            // either one emits.
            val attributes = attributesState.collectAsState().value
            val product = viewModel.state.collectAsState().value
            VerticalVariationSelector(
                vennConfig = vennConfig,
                state = product,
                attributes = attributes,
                productsService = productsService,
                currencyHandler = currencyHandler,
                onVariationClicked = { character ->
                    viewModel.updateSelectedVariation(character)
                },
            )
        }
    }

    override fun onVisible() {
        super.onVisible()
    }

    override fun onModuleOpened(
        moduleConfig: ModuleConfig,
        screenOrigin: ScreenType,
    ) {
        super.onModuleOpened(moduleConfig, screenOrigin)

        val rawAttributes = moduleConfig.rawAttributes
        // The decode target is inferred from the state flow's type. If the JSON doesn't match,
        // decoding throws before the assignment, so the previous attributes stay in place.
        attributesState.value = JsonSettings.json.decodeFromJsonElement(rawAttributes)
    }
}
