package app.discover2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dropdown.TextComposables
import app.dropdown.VennTypography
import app.model.Category
import com.dorravex.model.config.SmartSearchPageState

/**
 * Draws each tag as a single clickable label styled by the tag label theme.
 */
class TagItems(
    val tags: List<Category>,
    val state: SmartSearchPageState?,
    val onTagClick: (Category) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(f: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val tag = tags[index]
        TextComposables.Label(
            modifier = i0.t1_2.s(
                VennTypography.themedPadding(Modifier, state?.buttonCarousel?.tagLabel?.padding?.copy(top = 0))
            ),
            maxLines = 1,
            text = tag.title,
            style = state?.buttonCarousel?.tagLabel,
            onClick = ItemClickAction(onTagClick, tag),
            softWrap = false,
            composer = composer,
            changed = 265216,
            changed1 = 6
        )
    }
}
