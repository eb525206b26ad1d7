/*
 * Shows the tier title module once the loyalty page data is ready. Each onPageBound call clears
 * the frame and adds one new ComposeView that holds the configured labels and the customer's tier
 * name, so binding again leaves a single ComposeView rather than one per bind.
 */
package app.ui.widget

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.crypto.ModuleVisibility
import app.dropdown.applyPadding
import app.dropdown.toTextStyleOrNull
import app.modules.LoyaltyPageListener
import app.modules.LoyaltyState
import app.product.card.ViewUtils
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.VLoyaltyTierTitle

/**
 * The VLoyaltyTierTitle module: its welcome and tier labels and the customer's tier name, each in
 * its configured label style, on the configured background.
 */
internal class LoyaltyTierTitleView(context: Context) : FrameLayout(context), ModuleVisibility, LoyaltyPageListener {

    override fun onPageBound(config: ModuleConfig, ready: LoyaltyState.Ready) {
        // A config whose newAttributes is not a VLoyaltyTierTitle makes this cast throw
        // ClassCastException before anything is drawn.
        val attributes = config.newAttributes as VLoyaltyTierTitle
        // With no background colour in the config, the frame keeps whatever background it had
        // before; it is not reset.
        attributes.backgroundColor?.color?.let { setBackgroundColor(ViewUtils.parseColor(it)) }
        // Clearing first keeps an earlier bind's ComposeView from staying under the new one.
        removeAllViews()
        addView(ComposeView(context).apply {
            setContent {
                Column(Modifier.fillMaxWidth().applyPadding(attributes.paddingStyle)) {
                    // A label whose text is null is skipped entirely, so the column holds anywhere
                    // from zero to three lines of text.
                    attributes.welcomeLabel?.text?.let { Text(it, style = attributes.welcomeLabel.toTextStyleOrNull()) }
                    attributes.tierLabel?.text?.let { Text(it, style = attributes.tierLabel.toTextStyleOrNull()) }
                    // A customer without a tier shows the labels alone.
                    ready.data.tier?.getTierName()?.let { Text(it, style = attributes.tierValueLabel.toTextStyleOrNull()) }
                }
            }
        })
    }
}
