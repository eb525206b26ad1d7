package app.ui.widget

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.crypto.ShopView
import app.dropdown.ShopifyImages
import app.dropdown.applyPadding
import app.model.LoyaltyReward
import com.dorravex.model.config.VLoyaltyRewardsCarousel
import theme.Padding

/**
 * One reward of the loyalty rewards carousel: its image, sized by the carousel's image theme, which
 * opens the reward's loyalty link (WalletNavigateAction, under [apiBaseUrl]).
 */
@Composable
fun LoyaltyRewardItem(reward: LoyaltyReward, carousel: VLoyaltyRewardsCarousel, router: ShopView, apiBaseUrl: String) {
    ShopifyImages.ConstrainedImage(
        Modifier.applyPadding(Padding(0, 0, 0, 8)).clickable(onClick = WalletNavigateAction(reward, router, apiBaseUrl)),
        reward.image ?: "",
        carousel.imageSize,
        false,
        null,
        false,
        null,
        null,
    )
}
