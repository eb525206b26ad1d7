/*
 * Once a loyalty page is bound with ready state, this module view builds a Compose column holding
 * a loyalty tier card and adds it as a child. The tier entry is looked up in the module attributes
 * by the current tier id. The card's button actions go through the basket store, which must be
 * assigned first.
 */
package app.ui.widget

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.modules.LoyaltyState
import app.modules.LoyaltyPageListener
import app.venn.core.BasketStore
import app.crypto.ModuleVisibility
import com.dorravex.model.config.LoyaltyTier
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.VLoyaltyTierImageLinks

class LoyaltyTierView(context: Context) : BaseModuleView(context, null, 0, 0, 14), ModuleVisibility, LoyaltyPageListener {

    /**
     * Must be set before onPageBound runs, or reading it throws an uninitialized-property
     * exception.
     */
    lateinit var buttonLinker: BasketStore

    override fun onPageBound(moduleConfig: ModuleConfig, state: LoyaltyState.Ready) {
        // The cast throws if the module's attributes are of a different type.
        val attributes = moduleConfig.newAttributes as VLoyaltyTierImageLinks
        val composeView = ComposeView(context).apply {
            setContent {
                // Uses the config height in dp when present; otherwise the column wraps its
                // content. In both cases it spans the full width.
                Column(
                    modifier = (moduleConfig.height?.let { Modifier.height(it.toInt().dp) } ?: Modifier)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LoyaltyTierCard.render(
                        Modifier.fillMaxSize(),
                        attributes,
                        // Unknown tiers fall back to the entry stored under the empty key
                        attributes.tier[state.data.tier?.id ?: ""]
                            ?: attributes.tier.getOrDefault("", LoyaltyTier()),
                        buttonLinker
                    )
                }
            }
        }
        addView(composeView)
    }
}
