/*
 * Renders a ready product page in a Scaffold whose full-size Box layers a scrolling list of module
 * views, a sticky call-to-action bar pinned to the bottom and a top bar pinned to the top. Each
 * list row wraps a classic Android View built by the module factory. Each view is hooked up to
 * visibility, page state or event listening according to the interfaces it implements. An optional
 * outfit picker row leads the list, and a themed spacer ends it whenever the sticky bar is shown.
 */
package app.pdp.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.dropdown.LocalVennConfig
import app.dropdown.applyPadding
import app.dropdown.withBackground
import app.module.view.ModuleViewFactory
import app.preferences.ScreenType
import app.crypto.ModuleVisibility
import app.modular.product.StackButtonModuleView
import app.venn.core.BasketStore
import presentation.pdp.PageState
import presentation.pdp.PageState.OutfitPickerState
import presentation.pdp.PageState.StickyCtaState

@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun showProductPage(
    pdpState: PageState.Ready,
    buttonLinker: BasketStore,
    moduleFactory: ModuleViewFactory,
    onBackPressed: () -> Unit,
    onBuyNowClicked: () -> Unit,
    onAddToBagClicked: () -> Unit,
    onAddToWishlistClicked: () -> Unit,
    altListener: BasketStore
) {
    val config = LocalVennConfig.current
    // Remembered so the scroll position survives recomposition.
    val listState = rememberLazyListState()
    Scaffold(
        content = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(1f), state = listState
                ) {
                    val outfitPickerState = pdpState.outfitPickerState
                    // Reading the state into a local val lets the smart cast expose the product of
                    // the Show case.
                    if (outfitPickerState is OutfitPickerState.Show) {
                        item {
                            // AndroidView runs its factory once per item composition, so the bar
                            // is built from the product present at that time.
                            AndroidView(
                                modifier = Modifier.fillMaxWidth(1f),
                                factory = { ctx ->
                                    moduleFactory.createBar(ctx, outfitPickerState.product)
                                }
                            )
                        }
                    }
                    // The key joins the product id, the row index and whether a variant is
                    // selected, so selecting or clearing a variant changes every key and rebuilds
                    // all module views through their factories.
                    items(pdpState.modules.size, key = {
                        pdpState.product.id + it + (pdpState.selectedVariant != null)
                    }) {
                        AndroidView(
                            modifier = Modifier.fillMaxWidth(1f), factory = { ctx ->
                                val view =
                                    moduleFactory.createView(pdpState.modules[it].moduleConfig, ctx, ScreenType.PDP)
                                if (view is ModuleVisibility) {
                                    // Called once when the view is created, not each time the row
                                    // scrolls into sight.
                                    view.onVisible()
                                }
                                if (view is app.modular.product.StackButtonModuleView) {
                                    // Receives the page state captured when the view was built.
                                    view.setupWithPDPState(pdpState)
                                }
                                if (view is PdpEventListener) {
                                    // Listeners get altListener, while buttonLinker goes only to
                                    // the top bar.
                                    view.onEvent(altListener)
                                }
                                view
                            }
                        )
                    }

                    val stickyCtaState = pdpState.stickyCtaState
                    if (stickyCtaState is StickyCtaState.Show) {
                        item {
                            // Uses the buy-now theme padding, falling back to the add-to-bag
                            // theme, and may pass null when neither theme is set.
                            val padding = (stickyCtaState.buyNowTheme?.padding
                                ?: stickyCtaState.addToBagTheme?.padding)
                            Spacer(
                                Modifier
                                    .applyPadding(padding)
                            )
                        }
                    }
                }
                // Read again because the earlier val is scoped to the list builder lambda.
                val stickyCtaState = pdpState.stickyCtaState
                if (stickyCtaState is StickyCtaState.Show) {
                    // Drawn after the list so it overlays the bottom of it, with a theme
                    // background that may be null and 16dp horizontal insets.
                    PdpStickyCta(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .withBackground(config.theme2.productPageTheme?.stickyCta?.backgroundColor)
                            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                        pdpState = pdpState,
                        onBuyNowClicked = onBuyNowClicked,
                        onAddToBagClicked = onAddToBagClicked,
                        onAddToWishlistClicked = onAddToWishlistClicked
                    )
                }
                // Declared last in the Box, so it draws above both the list and the sticky bar.
                PdpTopBar(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth(),
                    buttonLinker = buttonLinker,
                    onBackPressed = onBackPressed
                )
            }
        }
    )
}
