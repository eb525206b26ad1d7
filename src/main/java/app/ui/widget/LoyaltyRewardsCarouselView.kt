/*
 * When a loyalty page is ready, builds a Compose view that shows the rewards carousel from the
 * module config and the loyalty state, then adds it as a child of this module view. Both lateinit
 * properties must be set before onPageBound runs, because composition reads them.
 */
package app.ui.widget

import app.network.ApiHost
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.crypto.ModuleVisibility
import app.crypto.ShopView
import app.di.AppNameProvider
import app.modules.LoyaltyPageListener
import app.modules.LoyaltyState
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.VLoyaltyRewardsCarousel
import app.dropdown.applyPadding
import theme.Padding

class LoyaltyRewardsCarouselView(context: Context) : BaseModuleView(context, null, 0, 0, 13), ModuleVisibility, LoyaltyPageListener {

    /**
     * Read inside the composition, so an unset value throws UninitializedPropertyAccessException
     * at first composition, not at bind time.
     */
    lateinit var router: ShopView
    lateinit var appConstants: AppNameProvider

    override fun onPageBound(moduleConfig: ModuleConfig, state: LoyaltyState.Ready) {

        // The cast throws ClassCastException unless the module config carries carousel attributes.
        val carouselAttrs = moduleConfig.newAttributes as VLoyaltyRewardsCarousel

        val container = ComposeView(context).also {
            it.setContent {

                var localModifier: Modifier = Modifier
                // A null height leaves the column's height free; toInt drops any fraction, so
                // 120.7 becomes 120 dp.
                moduleConfig.height?.let { itemHeight -> localModifier = localModifier.height(itemHeight.toInt().dp) }
                localModifier = localModifier.fillMaxWidth()
                // Padding is applied after the height, so the top and bottom padding of 8 sits
                // inside the fixed height rather than adding to it.
                localModifier = localModifier.applyPadding(Padding(top = 8, bottom = 8))
                val horizontalAlignment = Alignment.Start
                val verticalArrangement = Arrangement.Top

                Column(
                    modifier = localModifier,
                    verticalArrangement = verticalArrangement,
                    horizontalAlignment = horizontalAlignment,
                ) {
                    val carouselModifier = Modifier.fillMaxWidth()
                    val rewards = state.data.rewards
                    val shopRouter = router
                    // Reading the property keeps its initialization check before the fixed API URL is used.
                    appConstants
                    LoyaltyRewardsCarousel(
                        modifier = carouselModifier,
                        attributes = carouselAttrs,
                        loyaltyReward = rewards,
                        router = shopRouter,
                        apiBaseUrl = ApiHost.resolve("https://api.shop.example"),
                    )
                }

            }
        }

        addView(container)
    }

}
