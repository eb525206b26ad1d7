/*
 * Renders product states into a grid view's Compose slot, updating the view's loading flag first.
 */
package app.ui.widget

import androidx.compose.ui.platform.ComposeView
import com.dorravex.model.config.AttributesConfig
import app.product3.ProductState

class CategoryGridBinder(
    private val view: ProductGridView,
    private val attributes: AttributesConfig
) {

    suspend fun bind(categories: List<ProductState>) {
        // An empty list sets the loading flag, and setContent then replaces whatever the previous
        // call composed.
        ProductGridView.setLoadingState(view.binding, categories.isEmpty())

        (view.binding.composeView as ComposeView).setContent {
            CategoryGridContent(view, categories, attributes)
        }
    }
}
