/*
 * Shows an editable product note on a modular product screen, backed by a shared
 * ModularProductViewViewModel. When a module opens, the view pads itself from the module config
 * and renders a Compose text field that observes the view model's state. Typing flows through
 * ProductNoteUpdater back into that state, which recomposes the field with the new text. Only a
 * Ready state whose product carries monogram rules produces the field; config attributes supply
 * styling, label and length limit, with fixed defaults for unset values.
 */
package app.modular.product

import android.content.Context
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.crypto.ModuleVisibility
import app.crypto.TypefaceProvider
import app.preferences.ScreenType
import app.product3.ProductState
import app.ui.binding.ProductNoteBinding
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import app.basket.theme.TextFieldTheme
import app.core.AppConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import presentation.product.state.ViewState
import theme.BorderStyle
import theme.LabelAlignment
import theme.LabelTheme
import theme.Padding
import theme.TextStyle2

class ProductNoteView(context: Context) : BaseCustomView(context, null, 0, 0, 8), ModuleVisibility {

    /**
     * Inflates the note layout with this view as its parent, so binding.root and composeView sit
     * inside it.
     */
    private val binding: ProductNoteBinding = ProductNoteBinding.inflate(LayoutInflater.from(context), this)

    lateinit var typefaces: TypefaceProvider
    lateinit var vennConfig: AppConfig

    // Scoped to the hosting fragment if there is one, else to the activity.
    private val viewModel: ModularProductViewViewModel by try {
        // findFragment throws IllegalStateException when no fragment hosts this view, which sends
        // the lookup to the context-based branches in the catch.
        val fragment = FragmentManager.findFragment<Fragment>(this)
        fragment.viewModels<ModularProductViewViewModel>()
    } catch (ex: IllegalStateException) {
        when (context) {
            is ViewComponentManager.FragmentContextWrapper -> {
                // Hilt wraps a fragment's context, so the activity is taken from the wrapper's
                // base context.
                val activity =
                    (context as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity
                activity.viewModels<ModularProductViewViewModel>()
            }
            is AppCompatActivity -> {
                val activity = context as AppCompatActivity
                activity.viewModels<ModularProductViewViewModel>()
            }
            else -> throw IllegalStateException("Unknown context")
        }
    }

    /**
     * Runs each time a module opens: applies padding from the config and installs Compose content,
     * which replaces anything composeView showed before.
     */
    override fun onModuleOpened(
        moduleConfig: ModuleConfig,
        screenOrigin: ScreenType
    ) {
        with(binding) {
            val padding = moduleConfig.attributes.padding
            // A missing padding value means 0 on every side; a value of 16 pads all four sides by
            // 16 pixels.
            root.setPadding(padding ?: 0, padding ?: 0, padding ?: 0, padding ?: 0)
            composeView.setContent {

                // Recomposes this content whenever the view model publishes a new state.
                val state by viewModel.state.collectAsState()

                // Binding the value to stateVal lets the when smart-cast it, which a delegated
                // local cannot do.
                when (val stateVal = state) {
                    is ViewState.Ready -> {
                        val productState: ProductState = stateVal.product
                        // Monogram rules gate the field: with no product or no rules, nothing is
                        // rendered.
                        val monogramRules = productState.product?.monogramRules

                        monogramRules?.let {
                            // Height defaults to 120 dp, a null note shows as empty text, and a
                            // missing character limit becomes Int.MAX_VALUE so any length is
                            // allowed. Each edit goes through a ProductNoteUpdater that writes the
                            // note into the Ready state, which comes back here as the new text.
                            // Unset styling falls back to fixed values, such as font size 12, a
                            // regular title font and a border width of 0.
                            ProductTextField(
                                modifier = Modifier.height((moduleConfig.height ?: 120).dp),
                                text = productState.note ?: "",
                                onTextChanged = ProductNoteUpdater(viewModel),
                                hint = moduleConfig.attributes.hintText ?: null,
                                theme = TextFieldTheme(
                                    TextFieldTheme(
                                        backgroundColor = moduleConfig.attributes.backgroundColor?.color,
                                        textStyle = TextStyle2(
                                            fontStyle = "normal",
                                            fontSize = moduleConfig.attributes.fontSize ?: 12,
                                            textColor = moduleConfig.attributes.fontColor?.color ?: "#000000",
                                            capitalise = false,
                                            null,
                                            1.0f,
                                            null,
                                            null
                                        ),
                                        padding = Padding.ZERO,
                                        borderStyle = BorderStyle(
                                            cornerRadius = moduleConfig.attributes.borderRadius ?: 0,
                                            color = moduleConfig.attributes.borderColor?.color
                                                ?: "#00FFFFFF",
                                            width = moduleConfig.attributes.borderWidth?.toInt() ?: 0
                                        )
                                    )
                                ),
                                labelTheme = LabelTheme(
                                    text = moduleConfig.attributes.titleText,
                                    textAlignment = LabelAlignment.Start,
                                    textStyle = TextStyle2(
                                        fontStyle = moduleConfig.attributes.titleFontType ?: "regular",
                                        fontSize = moduleConfig.attributes.titleFontSize ?: 12,
                                        textColor = moduleConfig.attributes.titleFontColor?.color ?: "#000000",
                                        capitalise = false,
                                        null,
                                        1.0f,
                                        null,
                                        null
                                    ),
                                    Padding.ZERO,
                                    borderStyle = BorderStyle.DEFAULT,
                                    "#00FFFFFF",
                                    null
                                ),
                                maxCharacters = monogramRules.maxCharacters ?: Int.MAX_VALUE
                            )

                            moduleConfig.attributes.title
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
