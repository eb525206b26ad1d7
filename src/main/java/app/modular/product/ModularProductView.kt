/*
 * When a module opens, this custom view replaces its children with a Compose tree that renders a
 * dropdown of the product's variations. Its view model comes from the enclosing fragment when one
 * is found, and otherwise from the hosting activity. Content reads the view model's state and
 * shows nothing until that state is ready. A picked variation is sent back to the view model, and
 * an optional linked button follows the dropdown.
 */
package app.modular.product

import android.content.Context
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.crypto.ModuleVisibility
import app.dropdown.TextLabelDropdown
import app.dropdown.ThemedText
import app.dropdown.renderVenn
import app.preferences.ScreenType
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import presentation.product.state.ViewState
import theme.DropdownTheme

class ModularProductView(
    context: Context
) : BaseCustomView(context, null, 0, 0, 7), ModuleVisibility {
    /**
     * This is read inside the composition set up by onModuleOpened, so it must be assigned before
     * that content composes, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var vennConfig: VennConfig
    lateinit var buttonLinker: BasketStore

    /**
     * The delegate expression runs once, during construction. findFragment throws
     * IllegalStateException when no fragment owns this view, and that selects the activity paths
     * below.
     */
    private val modularProductViewViewModel: ModularProductViewViewModel by try {
        FragmentManager.findFragment<Fragment>(this).viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        // Not hosted in a fragment: fall back to the hosting activity
        when (context) {
            is ViewComponentManager.FragmentContextWrapper -> {
                // A Hilt fragment context wrapper holds the activity as its base context, and the
                // cast throws ClassCastException if that base is not an AppCompatActivity.
                val fragmentActivity =
                    ((context as ViewComponentManager.FragmentContextWrapper).baseContext) as AppCompatActivity
                fragmentActivity.viewModels<ModularProductViewViewModel>()
            }

            is AppCompatActivity -> {
                (context as AppCompatActivity).viewModels<ModularProductViewViewModel>()
            }

            else -> throw IllegalStateException("Unknown context")
        }
    }

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        super.onModuleOpened(moduleConfig, screenOrigin)
        // Clearing first means that reopening a module replaces the previous ComposeView instead
        // of stacking a second one.
        removeAllViews()
        addView(
            ComposeView(context).apply {
                setContent {
                    renderVenn(vennConfig) {
                        ModuleThemeContent(moduleConfig, this@ModularProductView)
                    }
                }
            }
        )
    }

    /**
     * The dropdown: its field shows the selected variation's name in the theme's selector style and
     * its menu lists the product's other variations; a picked one becomes the selected variation.
     */
    @Composable
    fun Content(moduleConfig: ModuleConfig) {
        // collectAsState recomposes Content whenever the view model emits a new state.
        val state = modularProductViewViewModel.state.collectAsState().value
        if (state !is ViewState.Ready) return
        val variations = state.product.variations
        Column {
            // selectedIndex is -1 when nothing is selected or the selected id is absent. For
            // example, ids 7 and 9 with selection 9 give index 1. A click maps the name back with
            // first, so duplicate names resolve to the earliest variation, and an unknown name
            // throws NoSuchElementException.
            TextLabelDropdown(
                theme = DropdownTheme(selectedField = moduleConfig.attributes.theme?.selector?.title),
                onItemClicked = { name -> modularProductViewViewModel.updateSelectedVariation(variations.first { it.name == name }) },
                items = variations.map { it.name },
                selectedIndex = variations.indexOfFirst { it.variationId == state.selectedVariation?.variationId },
                label = moduleConfig.attributes.title ?: "",
            )
            // With a link, the module shows its button title under the dropdown; a tap opens the link through the button linker.
            if (moduleConfig.attributes.link != null) {
                // A null button title shows as empty text, because only the link check decides
                // whether the text appears.
                ThemedText(moduleConfig.attributes.buttonTitle ?: "", null, onClick = ButtonLinkAction(moduleConfig, this@ModularProductView))
            }
        }
    }
}
