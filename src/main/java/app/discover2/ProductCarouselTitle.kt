/*
 * Shows the product carousel title taken from the page state.
 */
package app.discover2

import androidx.compose.runtime.Composable
import app.theme.TextStyles
import app.dropdown.TextComposables.labeledText
import com.dorravex.model.config.SmartSearchPageState

class ProductCarouselTitle(private val pageState: SmartSearchPageState?) {
    @Composable
    operator fun invoke() {
        // If any link in the chain is null, the text is empty and the style is null. Otherwise the
        // label style is kept, with only its padding replaced by narrowInsets.
        labeledText(
            text = this.pageState?.productCarousel?.titleLabel?.text ?: "",
            style = pageState?.productCarousel?.titleLabel?.copy(
                padding = TextStyles.narrowInsets
            )
        )
    }
}
