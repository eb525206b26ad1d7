/*
 * A custom view that, once a module is opened, adds a Compose row holding a points badge and a
 * logo image for the product held by ModularProductViewViewModel. The view model comes from the
 * hosting fragment when FragmentManager finds one, and from the activity behind the view's context
 * otherwise. The row is drawn only while the state is ViewState.Ready; until then the added
 * ComposeView shows nothing. Height, colours, fonts, border and points multiplier all come from
 * the ModuleConfig given to onModuleOpened.
 */
package app.modular.product

import android.content.Context
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.dropdown.ShopifyImages.ImageWithPlaceholder
import app.dropdown.TextComposables.labeledText
import app.util.colorOrDefault
import app.crypto.ModuleVisibility
import app.preferences.ScreenType
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dorravex.model.config.ModuleConfig
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlin.math.roundToInt
import presentation.product.state.ViewState
import theme.BorderStyle
import theme.LabelAlignment
import theme.LabelTheme
import theme.Padding
import theme.TextStyle

class ProductInstanceView(context: Context) : BaseCustomView(context, null, 0, 0, 13), ModuleVisibility {

    // Scoped to the hosting fragment when there is one, otherwise to the activity.
    private val viewModel: ModularProductViewViewModel by try {
        // The delegate expression runs once, during construction; findFragment throws
        // IllegalStateException when no fragment is associated with this view, which sends control
        // to the catch branch.
        val fragment = FragmentManager.findFragment<Fragment>(this)
        fragment.viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        // A FragmentContextWrapper is unwrapped to its baseContext before the cast, and a context
        // that is neither that wrapper nor an AppCompatActivity ends in IllegalStateException.
        when (this.context) {
            is ViewComponentManager.FragmentContextWrapper -> {
                val activity =
                    (this.context as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity
                activity.viewModels<ModularProductViewViewModel>()
            }
            is AppCompatActivity -> {
                val activity = this.context as AppCompatActivity
                activity.viewModels<ModularProductViewViewModel>()
            }
            else -> throw IllegalStateException("Unknown context")
        }
    }

    /**
     * Each call builds and adds a fresh ComposeView, so opening the module again adds a second
     * view instead of replacing the first.
     */
    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        super.onModuleOpened(moduleConfig, screenOrigin)
        val view = ComposeView(context).apply {
            setContent {
                // Recomposes this content whenever the view model's state emits a new value.
                val state by viewModel.state.collectAsState()
                if (state is ViewState.Ready) {
                    // Height falls back to 100 when the config has none and is read as dp, so a
                    // missing height gives a 100.dp row.
                    val moduleHeight = moduleConfig.height ?: 100

                    Row(
                        modifier = Modifier
                            .height(moduleHeight.dp)
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A delegated local cannot be smart-cast, so the Ready check above does
                        // not narrow state here and an explicit cast is needed.
                        val readyState = state as ViewState.Ready
                        // Points are the cheapest variation's price times the multiplier, rounded.
                        // For example, 12.4 × 2 = 24.8 shows "25". With no
                        // variation the label is empty.
                        val points =
                            readyState.product.variations.minByOrNull { it.price }?.let {
                                (it.price * (moduleConfig.attributes.pointsMultiplier ?: 1f)).roundToInt()
                                    .toString()
                            } ?: ""

                        // Text falls back to font type "regular", size 0 and white; the four
                        // trailing nulls fill TextStyle's remaining positional parameters. The
                        // modifier makes the badge square, sizes it from pointsBorderRadius in dp,
                        // and draws a circular border pointsBorderWidth dp wide.
                        labeledText(
                            text = points,
                            labelTheme = LabelTheme(
                                textAlignment = LabelAlignment.Center,
                                textStyle = TextStyle(
                                    fontStyle = moduleConfig.attributes.pointsFontType
                                        ?: "regular",
                                    fontSize = moduleConfig.attributes.pointsFontSize ?: 0,
                                    textColor = moduleConfig.attributes.pointsFontColor?.color
                                        ?: "#FFFFFF",
                                    capitalise = false,
                                    null,
                                    null,
                                    null,
                                    null
                                ),
                                padding = Padding.ZERO,
                                borderStyle = BorderStyle.DEFAULT,
                                backgroundColor = moduleConfig.attributes.backgroundColor?.color
                                    ?: "#FFFFFF",
                            ),
                            modifier = Modifier
                                .aspectRatio(1f, false)
                                .size(moduleConfig.attributes.pointsBorderRadius.dp)
                                .border(
                                    moduleConfig.attributes.pointsBorderWidth.dp,
                                    Color(colorOrDefault(android.graphics.Color.TRANSPARENT, moduleConfig.attributes.pointsBorderColor?.color)),
                                    CircleShape
                                ),
                            enabled = false
                        )

                        // With no logoImage in the config, an empty string is passed as the URL,
                        // and no theme is given.
                        ImageWithPlaceholder(
                            imageUrl = moduleConfig.attributes.logoImage ?: "",
                            theme = null
                        )
                    }
                }
            }
        }

        // The ComposeView becomes a child of this view and composes its content once attached.
        addView(view)
    }
}
