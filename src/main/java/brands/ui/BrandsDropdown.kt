/*
 * Shows the given brands side by side in a horizontally scrolling row, one padded entry per brand
 * in list order. Each entry reports its own taps to one of the two callbacks, passing the brand it
 * shows.
 */
package brands.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import brands.BrandState
import co.tapcart.app.id_QaPyGxehK5.R

/** The favourite brands in one scrolling row: a name opens the brand, its star takes it off the favourites. */
@Composable
fun BrandsDropdown(
    brands: List<BrandState>,
    onItemClick: (BrandState) -> Unit,
    onFavouriteIconClicked: (BrandState) -> Unit
) {
    LazyRow {
        // Items are keyed by position only, so the row simply follows the list as given,
        // duplicates included.
        items(brands) { brand ->
            Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(brand.name, Modifier.clickable { onItemClick(brand) })
                // Only the star reaches onFavouriteIconClicked. It has no content description, and
                // the drawable is always the filled star.
                Image(painterResource(R.drawable.ic_star_filled), null, Modifier.clickable { onFavouriteIconClicked(brand) })
            }
        }
    }
}
