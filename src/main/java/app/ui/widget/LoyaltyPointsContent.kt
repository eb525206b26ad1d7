/*
 * Draws a loyalty points summary as one full-width row, passing the ready state's data and the
 * view's locale, typefaces and router to LoyaltyRow.
 */
package app.ui.widget

import app.network.ApiHost
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.VLoyaltyPointsSummary
import app.modules.LoyaltyState

@Composable
fun LoyaltyPointsContent(
    moduleConfig: ModuleConfig,
    data: VLoyaltyPointsSummary,
    state: LoyaltyState.Ready,
    view: LoyaltyPointsModuleView
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height((moduleConfig.height ?: 80).dp)
            .fillMaxSize()
    ) {
        LoyaltyRow(
            Modifier.fillMaxSize(),
            data,
            state.data,
            view.localeProvider,
            view.typefaces,
            ApiHost.resolve("https://api.shop.example"),
            view.router
        )
    }
}
