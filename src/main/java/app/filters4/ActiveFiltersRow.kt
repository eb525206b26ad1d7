/*
 * Fills a lazy list with one chip per active filter, styled from an optional theme. Each chip is a
 * row whose modifier stacks border, background, click handling and padding. A removable filter
 * shows a cross icon before its label, and a tap reports the item through onItemClick. Because the
 * class is a function of LazyListScope, an instance can be passed wherever lazy-list content is
 * expected. Missing theme values fall back to an unspecified colour and 8 dp spacing.
 */
package app.filters4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dropdown.applyBorder
import app.dropdown.applyPadding
import app.dropdown.toTextStyleOrNull
import app.dropdown.withBackground
import app.filters6.FilterGroupValueState
import app.product.card.ViewUtils
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ActiveFiltersStackTheme

internal class ActiveFiltersRow(
    private val items: List<FilterGroupValueState>,
    private val theme: ActiveFiltersStackTheme?,
    private val onItemClick: (FilterGroupValueState) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyListScope: LazyListScope) {
        // Each chip is keyed by its item's hashCode, so the list can follow a chip across updates
        // as long as that hash does not change.
        LazyListScope.items(
            count = this.items.size,
            key = { index -> items[index].hashCode() }
        ) { index ->
            val active_filters_item = theme?.activeFilter?.label
            // Order matters here: padding is applied last, so it sits inside the border,
            // background and clickable area, and the whole padded chip responds to taps.
            val applyBorder = Modifier.applyBorder(theme?.activeFilter?.borderStyle)
            val withBackground =
                applyBorder.withBackground(theme?.activeFilter?.backgroundColor)
            val modifier =
                withBackground.clickable { onItemClick(items[index]) }
            val applyPadding = modifier.applyPadding(active_filters_item?.padding)
            Row(
                modifier = applyPadding,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (items[index].canBeRemoved) {
                    // The tint is the label's text colour string parsed into a Color; when no
                    // colour is configured, Color.Unspecified applies no tint.
                    Icon(
                        painter = painterResource(R.drawable.out_of_stock_cross_small),
                        contentDescription = "",
                        modifier = Modifier.size(6.dp),
                        tint = active_filters_item?.textStyle?.textColor
                            ?.let { Color(ViewUtils.parseColor(it)) } ?: Color.Unspecified,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Text(
                    text = CharUtils.resolveString(items[index].label),
                    style = active_filters_item.toTextStyleOrNull()
                )
            }
            // Spacing between chips, except after the last one
            if (index != items.size - 1) {
                // When horizontalSpacing is null, each gap is 8 dp. With three chips, gaps follow
                // indices 0 and 1 only.
                Spacer(modifier = Modifier.padding(start = (theme?.horizontalSpacing ?: 8).dp))
            }
        }
    }
}
