/*
 * Reacts to each emitted ViewState, and only Ready states change anything. It either hides the
 * share layout root, or sets the product id and a share click handler on the bound views.
 */
package app.modular.product

import android.view.View
import app.signup.ContentLayoutBinding
import com.dorravex.ui.modular.product.ProductShareButtonsView
import com.dorravex.ui.product.card.legacy.BookmarkView
import presentation.product.state.ViewState

public class ShareButtonsInitCollector(
    private val view: ProductShareButtonsView,
    private val binding: ContentLayoutBinding,
) : suspend (ViewState) -> Unit {
    override suspend fun invoke(viewState: ViewState) {
        // Only INVISIBLE is compared, so a GONE view takes the else branch.
        if (viewState is ViewState.Ready) {
            // The whole share layout is hidden along with this view.
            if (this.view.visibility == View.INVISIBLE) {
                this.binding.contentRoot.visibility = View.INVISIBLE
            } else {
                val product = viewState.product
                // The product id is still set on the hidden bookmark view.
                if (this.view.onlyShare) {
                    this.binding.contentGroup.visibility = View.GONE
                }

                (this.binding.contentGroup as BookmarkView).setProductId(product.id)
                val shareButton = this.binding.contentImage
                val view = this.view
                // The listener captures this emission's state, and each later Ready emission
                // replaces it, so a tap shares the latest product.
                shareButton.setOnClickListener {
                    view.shareProduct(viewState)
                }
            }
        }
    }
}
