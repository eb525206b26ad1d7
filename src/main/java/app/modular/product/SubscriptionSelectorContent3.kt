/*
 * Composable wrapper that draws the UiUtils subscription frequency section. It uses the modifier,
 * variation state, theme, view model and title style captured at construction, and passes along
 * the invoking composer.
 */
package app.modular.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.dorravex.model.config.SubscriptionSelectorTheme
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import app.product3.ProductVariationState
import androidx.compose.ui.Modifier

internal class SubscriptionSelectorContent3(
    private val modifier: Modifier,
    private val variant: ProductVariationState,
    private val theme: SubscriptionSelectorTheme,
    private val viewModel: ModularProductViewViewModel,
    private val titleStyle: TextStyle2,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    
    @Composable
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The flags passed on come from the stored changedFlags property, not the invoke parameter
        // of the same name, with the lowest bit set.
        UiUtils.SubscriptionFrequencySection(
            modifier = modifier,
            variationState = variant,
            theme = theme,
            viewModel = viewModel,
            titleStyle = titleStyle,
            composer = composer,
            changed = this.changedFlags or 0b0001
        )
    }
}
