/*
 * Renders one search tag as a single unwrapped line of text; tapping it passes that label to the
 * store's showSearch, and its style and padding come from the optional page state's carousel tag
 * label.
 */
package app.discover2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.crypto.ShopView
import app.dropdown.TextComposables
import app.dropdown.applyPadding
import com.dorravex.model.config.SmartSearchPageState

internal class CategoryTagCell(
	private val entries: List<String>,
	private val tagSource: SmartSearchPageState?,
	private val store: ShopView
) {

	@Composable
	operator fun invoke(index: Int) {
		val label = entries[index]

		// The tag keeps the configured label padding, with the top inset cleared.
		val padding = tagSource?.buttonCarousel?.tagLabel?.padding?.copy(top = 0)

		// With no page state both the padding and the style are null.
		TextComposables.labeledText(
			modifier = Modifier.applyPadding(padding).wrapContentWidth().clickable { store.showSearch(label) },
			maxLines = 1,
			text = label,
			style = tagSource?.buttonCarousel?.tagLabel,
			softWrap = false
		)
	}
}
