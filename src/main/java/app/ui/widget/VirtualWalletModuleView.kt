/*
 * Shows a virtual wallet card, built with Compose, inside a loyalty module. Opening the module
 * only defers to the superclass. The card is created when onPageBound delivers ready loyalty data,
 * which supplies the QR content and the wallet URL.
 */
package app.ui.widget

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.venn.core.BasketStore
import app.crypto.ModuleVisibility
import app.dropdown.VennIconProvider
import app.dropdown.applyPadding
import app.modules.LoyaltyPageListener
import app.modules.LoyaltyState
import app.preferences.ScreenType
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.VVirtualWalletCard

internal class VirtualWalletModuleView(context: Context) :
    ComponentFrameLayout(context, null, 0, 0, 23), ModuleVisibility, LoyaltyPageListener {
    /**
     * Both lateinit dependencies are read when the card composes, so they must be set before
     * onPageBound's content first composes.
     */
    lateinit var resourceProvider: VennIconProvider

    lateinit var buttonLinker: BasketStore

    override fun onVisible() {
        super.onVisible()
    }

    override fun onModuleOpened(
        moduleConfig: ModuleConfig,
        screenOrigin: ScreenType,
    ) {
        super.onModuleOpened(moduleConfig, screenOrigin)
    }

    override fun onPageBound(moduleConfig: ModuleConfig, data: LoyaltyState.Ready) {
        // Throws ClassCastException unless the attributes are a VVirtualWalletCard.
        val attributes = moduleConfig.newAttributes as VVirtualWalletCard

        val virtualWallet = ComposeView(context).apply {
            setContent {
                // A configured height fixes the column's height in dp; without one the column
                // takes its content's height.
                val moduleHeight = moduleConfig.height?.let { height ->
                    Modifier.height(height.toInt().dp)
                } ?: Modifier
                Column(
                    modifier = moduleHeight.fillMaxWidth(1f)
                ) {
                    val padding = Modifier.fillMaxWidth().applyPadding(attributes.paddingStyle)
                    renderVirtualWalletCard(
                        modifier = padding,
                        attributes = attributes,
                        qrContent = data.data.id ?: "",
                        url = data.walletData.walletUrl,
                        buttonLinker = buttonLinker,
                        resourceProvider = resourceProvider,
                    )
                }
            }
        }

        // Each call adds another ComposeView, and views added by earlier calls are not removed
        // here.
        addView(virtualWallet)
    }
}
