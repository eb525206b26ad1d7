/*
 * Shows loyalty rewards in a horizontally scrolling lazy row, handing the shared attributes,
 * router and API base URL to every item's content builder.
 */
package app.ui.widget

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.crypto.ShopView
import app.model.LoyaltyReward
import com.dorravex.model.config.VLoyaltyRewardsCarousel

@Composable
fun LoyaltyRewardsCarousel(
    modifier: Modifier,
    attributes: VLoyaltyRewardsCarousel,
    loyaltyReward: List<LoyaltyReward>,
    router: ShopView,
    apiBaseUrl: String,
) {
    LazyRow(
        modifier = modifier
    ) {
        // One item per reward, so an empty list renders an empty row.
        items(loyaltyReward.size, itemContent = rewardsItemContent(loyaltyReward, attributes, router, apiBaseUrl))
    }
}
