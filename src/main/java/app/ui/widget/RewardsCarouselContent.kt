package app.ui.widget

import app.dropdown.ShopifyImages
import app.compose.withPadding
import app.crypto.ShopView
import theme.Padding
import app.model.LoyaltyReward
import com.dorravex.model.config.VLoyaltyRewardsCarousel

/**
 * Compose content for one loyalty reward. When the check on the changed flags and the composer
 * passes, it only calls composer.z(). Otherwise it builds a padded, constrained modifier and wraps
 * it with a click that runs WalletNavigateAction. With that modifier it draws the reward's remote
 * image at the carousel's image size. It compares scope.b_3 before and after drawing and calls
 * onChanged when the value differs.
 */
class RewardsCarouselContent(
    private val scope: z2.s_2,
    private val onChanged: Function0<Unit>,
    private val loader: LoyaltyReward,
    private val carousel: VLoyaltyRewardsCarousel,
    private val router: ShopView,
    private val title: String
) : Function2<u0.i_2, Int, Unit> {

    override fun invoke(
        composer: u0.i_2,
        changed: Int
    ) {
        // changed 2 gives (2 and 11) xor 2 = 0, so the composer.i() check decides; changed 3 gives
        // 1, so the content is drawn.
        if (((changed and 0xb) xor 2) == 0 && composer.i()) {
            composer.z()
        } else {
            val stableChanged = scope.b_3
            scope.i()
            val refs = scope.h()
            val imageRef = refs.a()
            refs.b()
            refs.c()

            // Bottom padding of 8 is applied on top of the constrained modifier.
            val constrainedModifier = withPadding(
                z2.s_2.f(g1.h_2.a_2.a, imageRef, ConstraintsBlock),
                Padding(0, 0, 0, 8)
            )

            val clickModifier = f0.t_2.d(
                constrainedModifier,
                WalletNavigateAction(loader, router, title)
            )

            // A null image URL is passed on as an empty string.
            val imageUrl = loader.imageUrl

            ShopifyImages.RemoteImage(
                clickModifier,
                imageUrl ?: "",
                carousel.imageSize,
                false,
                null,
                false,
                null,
                null,
                composer,
                512,
                248
            )
            // Notify when the scope's helpers changed while composing
            if (scope.b_3 != stableChanged) {
                onChanged()
            }
        }
    }
}
