package app.modular.product

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import com.dorravex.model.config.SubscriptionSelectorTheme
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import app.product3.ProductVariationState
import androidx.compose.runtime.MutableState

/**
 * Composable class that renders the dropdown menu content for subscription selector.
 * Adds one dropdown item per selling plan of the variant.
 *
 * @property variant The product variant containing subscription info
 * @property viewModel The modular product view model
 * @property isExpanded Mutable state controlling dropdown visibility
 * @property theme The subscription selector theme
 */
internal class SubscriptionDropdownContent(
    private val variant: ProductVariationState,
    private val viewModel: ModularProductViewViewModel,
    private val isExpanded: MutableState<Boolean>,
    private val theme: SubscriptionSelectorTheme?
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Draws one dropdown item per selling plan; each click goes to a SellingPlanSelection built
     * for that plan.
     */
    @Composable
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When these flag bits match and the composer is skipping, the whole item loop is skipped.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // An empty selling plan list leaves the menu with no items.
            for (sellingPlan in variant.SellingPlanList) {
                DropdownMenuItem(
                    onClick = SellingPlanSelection(viewModel, sellingPlan, isExpanded),
                    content = composableLambda(
                        composer,
                        345726713,
                        true,
                        SellingPlanMenuItemContent(sellingPlan, theme)
                    )
                )
            }
        }
    }
}
