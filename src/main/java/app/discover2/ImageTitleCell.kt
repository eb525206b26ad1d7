/*
 * Draws one card from a list as a cropped network image, 340 dp high, with its title below it.
 * Tapping the image, but not the title, opens the card through the link handler.
 */
package app.discover2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.components.NetworkImage
import app.components.TagLabel
import app.content.ImageCard
import app.core.LinkHandler
import app.styles.CardTheme

internal class ImageTitleCell(
	private val cards: List<ImageCard>,
	private val cardTheme: CardTheme?,
	private val linkHandler: LinkHandler
) {

	@Composable
	operator fun invoke(index: Int) {
		val card = cards[index]

		Column {
			NetworkImage(
				modifier = Modifier.clickable { linkHandler.open(card) }.height(340.dp),
				url = card.image?.url ?: "",
				contentDescription = null,
				contentScale = ContentScale.Crop
			)

			TagLabel(
				text = card.title ?: "",
				style = cardTheme?.labelTheme,
				softWrap = false
			)
		}
	}
}
