/*
 * Lazy-list item content that shows one category tag per index as a single-line label. The label
 * does not wrap and is only as wide as its content.
 */
package app.discover2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dropdown.TextComposables
import app.dropdown.applyPadding
import app.model.Category
import com.dorravex.model.config.SmartSearchPageState

class TagItems(
    val tags: List<Category>,
    val state: SmartSearchPageState?,
    val onTagClick: (Category) -> Unit
) {
    @Composable
    operator fun invoke(f: LazyItemScope, index: Int) {
        val tag = tags[index]
        // Padding comes from the tag label with its top set to 0; without a tag label, padding and
        // style are both null. A tap passes the tag to onTagClick.
        TextComposables.labeledText(
            modifier = Modifier.applyPadding(state?.buttonCarousel?.tagLabel?.padding?.copy(top = 0)).wrapContentWidth()
                .clickable(onClick = ItemClickAction(onTagClick, tag)),
            maxLines = 1,
            text = tag.name,
            style = state?.buttonCarousel?.tagLabel,
            softWrap = false,
        )
    }
}
