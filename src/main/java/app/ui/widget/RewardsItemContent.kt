package app.ui.widget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayout
import app.crypto.ShopView
import app.model.LoyaltyReward
import com.dorravex.model.config.VLoyaltyRewardsCarousel

// Content of one item of the loyalty rewards list, laid out in a ConstraintLayout.
fun rewardsItemContent(
    items: List<LoyaltyReward>,
    carousel: VLoyaltyRewardsCarousel,
    router: ShopView,
    identifier: String,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = items[index]

    ConstraintLayout {
        // The index comes from the list and must be below items.size, or the lookup above throws.
        LoyaltyRewardItem(item, carousel, router, identifier)
    }
}
