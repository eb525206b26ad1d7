/*
 * Composable wrapper that makes the view model's resource provider available through
 * LocalResourceProvider. Inside that scope it draws the discover screen content, passing along the
 * same view model, the shared search state, the product reference and the product list state.
 */
package app.discover2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import app.model.Category
import discover.DiscoverState
import theme.LocalResourceProvider
import kotlin.jvm.internal.Ref

class ResourceProviderContent(
    private val stateHolder: AccountViewModel,
    private val searchStateSource: MutableState<DiscoverState>,
    private val productRef: Ref.ObjectRef<Category>,
    private val productsState: MutableState<List<Category>>
) {
    @Composable
    operator fun invoke() {
        // Any composable under DiscoverScreenContent that reads LocalResourceProvider gets
        // stateHolder's provider; outside this block the local keeps whatever value it had before.
        CompositionLocalProvider(LocalResourceProvider provides stateHolder.resourceProvider) {
            DiscoverScreenContent(stateHolder, searchStateSource, productRef, productsState)
        }
    }
}
