/*
 * Renders one row of a variation selector list. The row shows the variant's name, adding a
 * preorder date when supported, in gray when out of stock. A radio button is marked when the
 * variant's name matches the selected variation. Taps on the row and on the radio button both go
 * to onVariantClick.
 */
package app.modular.product

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.VariationSelectorTrayTheme
import app.product3.ProductVariationState
import app.product3.PreOrderState
import app.core.*

internal class VariationItemContent(
    private val variants: List<ProductVariationState>,
    private val onVariantClick: (ProductVariationState) -> Unit,
    private val productContext: ViewState.Ready,
    private val theme: VariationSelectorTrayTheme?
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // An input is only checked against the composer when the caller's flags leave its change
        // state undetermined, and the result is merged into dirty.
        if (changed and 0xe == 0) {
            dirty = dirty or if (composer.changed(itemScope)) 4 else 2
        }
        if (changed and 0x70 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skips the row's content when the dirty flags show no relevant change and the composer
        // permits skipping.
        if (dirty and 0x2db == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must fall within variants, otherwise the list access throws.
            val variant = variants[index]
            // The row stays clickable for out-of-stock variants; isAvailable disables only the
            // radio button.
            Row(modifier = Modifier.clickable { onVariantClick(variant) }) {
                val safeContext = LocalContext.current
                val variantState = variant.preOrderState
                val variantPreOrderDate = if (variantState is PreOrderState.Supported) {
                    safeContext.getString(
                        R.string.product_variation_name_with_preorder,
                        variant.name,
                        variantState.date
                    )
                } else {
                    variant.name
                }
                Text(
                    text = variantPreOrderDate,
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .padding(16.dp),
                    style = if (variant.inStock) {
                        LocalTextStyle.current
                    } else {
                        LocalTextStyle.current.copy(color = Color.Gray)
                    }
                )

                val isAvailable = variant.inStock
                // Selection is matched by name, so variants sharing a name all appear selected,
                // and with no selected variation none is marked.
                val isSelected = variant.name == productContext.selectedVariation?.name
                // parseColor throws IllegalArgumentException on a malformed hex string. With no
                // theme color both states fall back to black, and since both read the same value
                // they always match.
                val selectedColor = theme?.title?.textColor?.hex
                    ?.let { Color(AndroidColor.parseColor(it)) }
                    ?: Color.Black
                val unselectedColor = theme?.title?.textColor?.hex
                    ?.let { Color(AndroidColor.parseColor(it)) }
                    ?: Color.Black
                RadioButton(
                    selected = isSelected,
                    onClick = { onVariantClick(variant) },
                    enabled = isAvailable,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = selectedColor,
                        unselectedColor = unselectedColor,
                        disabledColor = Color.Gray
                    )
                )
            }
        }
    }
}
