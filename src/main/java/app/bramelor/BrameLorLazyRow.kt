/*
 * Adapts a list of brands into a callable that fills a LazyListScope, so a caller can pass it
 * directly as the content of a lazy row. Each brand becomes one lazy item: a BrameLorSection
 * followed by an optional themed gap. After all brand items, one extra trailing item is appended.
 */
package app.bramelor

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.config.theme.brands.BrameLorTheme
import brands.Brand

class BrameLorLazyRow(
    private val brands: List<Brand>,
    private val onItemClick: (Brand) -> Unit,
    private val onFavouriteIconClicked: (Brand) -> Unit,
    private val theme: BrameLorTheme?,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.items(brands) { brand ->
            Row {
                BrameLorSection(
                    brand = brand,
                    onItemClick = onItemClick,
                    onFavouriteIconClicked = onFavouriteIconClicked
                )

                // The spacer is added only when the theme, its list and its spacing are all
                // non-null; otherwise sections touch. toInt truncates, so a spacing of 8.7 becomes
                // 8dp.
                theme?.list?.spacing?.let { value ->
                    Spacer(
                        Modifier.width(value.toInt().dp)
                    )
                }
            }
        }

        // Added once per invoke, after the items call, so it always lands after the last brand.
        lazyRow.item(content = BrameLorLambdas.itemLambda)
    }
}
