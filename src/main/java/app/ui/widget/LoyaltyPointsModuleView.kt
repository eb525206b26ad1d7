/*
 * Shows a Compose-rendered loyalty points summary inside a module view. When the loyalty page is
 * bound, onPageBound reads the module's attributes as a points summary and builds a ComposeView.
 * That view supplies vennConfig to the composition and renders LoyaltyPointsContent with this view
 * as its callback target.
 */
package app.ui.widget

import android.content.Context
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import app.crypto.ModuleVisibility
import app.crypto.ShopView
import app.crypto.TypefaceProvider
import app.di.AppNameProvider
import app.dropdown.LocalVennConfig
import app.modules.LoyaltyPageListener
import app.modules.LoyaltyState
import app.venn.core.LocaleProvider
import app.venn.core.VennConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.VLoyaltyPointsSummary

class LoyaltyPointsModuleView(context: Context) : BaseModuleView(context, null, 0, 0, 12), ModuleVisibility, LoyaltyPageListener {
    /**
     * Set these lateinit properties before onPageBound's content composes; vennConfig is read
     * there and throws if it was never assigned.
     */
    lateinit var localeProvider: LocaleProvider
    lateinit var typefaces: TypefaceProvider
    lateinit var vennConfig: VennConfig
    lateinit var router: ShopView
    lateinit var appConstants: AppNameProvider

    override fun onPageBound(moduleConfig: ModuleConfig, state: LoyaltyState.Ready) {
        // Throws ClassCastException when newAttributes is not a VLoyaltyPointsSummary.
        val summary = moduleConfig.newAttributes as VLoyaltyPointsSummary
        val composeView = ComposeView(context).apply {
            setContent {
                CompositionLocalProvider(LocalVennConfig provides vennConfig) {
                    LoyaltyPointsContent(
                        moduleConfig = moduleConfig,
                        data = summary,
                        state = state,
                        view = this@LoyaltyPointsModuleView,
                    )
                }
            }
        }
        // Each call attaches a new ComposeView next to any children already present.
        addView(composeView)
    }
}
