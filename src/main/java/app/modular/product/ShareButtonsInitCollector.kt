package app.modular.product

import android.widget.ImageView
import android.widget.LinearLayout
import app.signup.ContentLayoutBinding
import com.dorravex.ui.modular.product.ProductShareButtonsView
import com.dorravex.ui.product.card.legacy.BookmarkView
import presentation.product.state.ViewState

public class ShareButtonsInitCollector(
    private val view: ProductShareButtonsView,
    private val binding: ContentLayoutBinding,
) : suspend (ViewState) -> Unit {
    /**
     * Only Ready states are handled; any other state leaves the views unchanged.
     */
    override suspend fun invoke(viewState: ViewState) {
        if (viewState is ViewState.Ready) {
            // Value 4 is View.INVISIBLE, so the whole share layout is hidden along with this view.
            if (this.view.visibility == 4) {
                (this.binding.contentRoot as LinearLayout).visibility = 4
            } else {
                val product = viewState.product
                // Value 8 is View.GONE. The product id is still set on the hidden bookmark view.
                if (this.view.onlyShare) {
                    (this.binding.contentGroup as BookmarkView).visibility = 8
                }

                (this.binding.contentGroup as BookmarkView).setProductId(product.id)
                val shareButton = this.binding.contentImage as ImageView
                val view = this.view
                // Each Ready emission replaces the listener, so sharing uses the latest collected
                // state.
                shareButton.setOnClickListener {
                    view.shareProduct(viewState)
                }
            }
        }
    }
}
