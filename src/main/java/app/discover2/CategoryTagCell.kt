package app.discover2

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.TagLabel
import app.components.paddedModifier
import app.venn.core.BasketStore
import com.dorravex.model.config.SmartSearchPageState

/**
 * Draws the tag at one index; clicking passes that entry's text to the store.
 */
internal class CategoryTagCell(
	private val entries: List<String>,
	private val tagSource: SmartSearchPageState?,
	private val store: BasketStore
) {

	@Composable
	operator fun invoke(index: Int) {
		val label = entries[index]

		// The tag keeps the configured label padding, with the top inset cleared.
		val padding = tagSource?.buttonCarousel?.tagLabel?.padding?.copy(top = 0)

		// Kept to one unwrapped line, sized to its text.
		TagLabel(
			modifier = paddedModifier(Modifier, padding).wrapContentWidth(),
			maxLines = 1,
			text = label,
			style = tagSource?.buttonCarousel?.tagLabel,
			onClick = { store.onTagClicked(label) },
			softWrap = false
		)
	}
}
