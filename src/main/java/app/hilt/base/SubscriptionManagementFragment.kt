/*
 * Hosts the subscription management screen as a ComposeView. The content is wrapped by renderVenn
 * with the injected config and handed to SubscriptionScreenContent, which reads this fragment's
 * fields. The companion's renderSubscriptionCard draws one subscription as a full-width square
 * Surface styled by the theme, and passes its body to SubscriptionDetailContent. Where the theme
 * or its border is missing, the corner radius, border width and elevation fall back to 0. The date
 * dialog, the string state and the boolean holder are passed through to the body unchanged.
 */
package app.hilt.base

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.dropdown.renderVenn
import app.ui.util.parseColor
import app.venn.core.BasketStore
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import com.dorravex.android.ui.product.SubscriptionManagementViewModel
import com.dorravex.model.config.SubscriptionManagementTheme
import javax.inject.Inject
import product.PriceAdjustment

class SubscriptionManagementFragment : HiltFragment() {

    /**
     * The view model is scoped to this fragment; the composables read it through value.
     */
    val viewModel: Lazy<SubscriptionManagementViewModel> = viewModels<SubscriptionManagementViewModel>()

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var localFormat: PriceFormatter

    @Inject
    lateinit var buttonLinker: BasketStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                renderVenn(vennConfig) {
                    // A new SubscriptionScreenContent is built with this fragment and invoked at
                    // once, each time this content is composed.
                    SubscriptionScreenContent(this@SubscriptionManagementFragment)()
                }
            }
        }
    }

    override fun getScreenName(): String = "SubscriptionManagement"

    companion object {
        // Card of a single subscription, styled by the subscription management theme
        @Composable
        fun renderSubscriptionCard(
            fragment: SubscriptionManagementFragment,
            theme: SubscriptionManagementTheme?,
            packedSubscription: PackedSubscription,
            dialog: DatePickerDialog,
            priceAdjustment: PriceAdjustment?,
            state: State<String>,
            holder: MutableState<Boolean>,
        ) {
            // Width fills the parent and the aspect ratio of 1 makes the height equal the width.
            // For example, a 360 dp wide card is 360 dp tall.
            Surface(
                modifier = Modifier.fillMaxWidth(1.0f).aspectRatio(1.0f, false),
                shape = RoundedCornerShape(CornerSize((theme?.border?.cornerRadius ?: 0).dp)),
                color = Color(parseColor(theme?.backgroundColor)),
                border = BorderStroke(
                    (theme?.border?.width ?: 0).dp,
                    SolidColor(Color(parseColor(theme?.border?.color))),
                ),
                elevation = (theme?.elevation?.toFloat() ?: 0F).dp,
                content = {
                    SubscriptionDetailContent(
                        dialog,
                        holder,
                        state,
                        packedSubscription,
                        fragment,
                        priceAdjustment,
                        theme,
                    )()
                }
            )
        }
    }
}
