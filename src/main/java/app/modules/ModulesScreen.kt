/*
 * Renders a Scaffold with a themed top bar and a body chosen by LoyaltyState: a spinner while
 * loading, an error text when empty, and when ready a lazy column of Android views, one per
 * ModuleConfig, built by the fragment's navigator. The fragment's themeConfig supplies both the
 * background color and the LocalThemeConfig value for everything in the body.
 */
package app.modules

import android.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.dropdown.LoadingIndicatorHolder.LoadingIndicator
import app.dropdown.LocalThemeConfig
import app.dropdown.TextComposables
import app.dropdown.TopBar
import app.preferences.ScreenType
import com.dorravex.model.config.ModuleConfig
import theme.navbar.NavigationBarTheme

@Composable
fun ModulesScreen(
    viewModel: LoyaltyFragment,
    config: NavigationBarTheme?,
    state: LoyaltyState,
    modules: List<ModuleConfig>?,
) {
    // A null color string gives Color.Unspecified. A non-null one goes through parseColor, which
    // throws IllegalArgumentException for a string it cannot read.
    val color = viewModel.config.themeConfig.backgroundColor?.color
    val colorOrNull = if (color != null) androidx.compose.ui.graphics.Color(Color.parseColor(color)) else
        androidx.compose.ui.graphics.Color.Unspecified

    Scaffold(
        topBar = {
            TopBar(
                theme = config,
                buttonLinker = viewModel.sharedConfig,
                mainContent = {
                    TextComposables(
                        text = config?.title?.text.orEmpty(),
                        style = config?.title
                    )
                }
            )
        },
        backgroundColor = colorOrNull
    ) {
        CompositionLocalProvider(LocalThemeConfig provides viewModel.config.themeConfig) {
            // It is remembered above the when, so the list keeps its scroll position even when
            // state switches away from Ready and back.
            val listState = rememberLazyListState()
            // Any other LoyaltyState draws an empty body.
            when (state) {
                LoyaltyState.Loading -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        LoadingIndicator()
                    }
                }
                LoyaltyState.Empty -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        MaterialText("Something went wrong")
                    }
                }
                is LoyaltyState.Ready -> {
                    // A null module list shows "error", and an empty list shows an empty column.
                    modules?.let { moduleList ->
                        LazyColumn(modifier = Modifier.fillMaxWidth(1f), state = listState) {
                            // Keys are list positions, so items are matched by index rather than
                            // by module. The factory runs only when an item's view is created. It
                            // builds the view for ScreenType.LOYALTY and, if the view is a
                            // LoyaltyPageListener, hands it its module and the Ready state once.
                            // With no update block, later states are not passed on.
                            items(moduleList.size, key = IndexKeyProvider) { index ->
                                AndroidView(
                                    factory = { context ->
                                        val view = viewModel.navigator.createView(
                                            moduleList[index],
                                            context,
                                            ScreenType.LOYALTY
                                        )
                                        (view as? LoyaltyPageListener)?.onPageBound(moduleList[index], state)
                                        view
                                    },
                                    modifier = Modifier.fillMaxWidth(1f)
                                )
                            }
                        }
                    } ?: MaterialText("error")
                }
                else -> {}
            }
        }
    }
}
