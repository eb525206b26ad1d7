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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.color.toComposeColor
import app.dropdown.renderVenn
import app.ui.util.parseColor
import app.venn.core.BasketStore
import app.venn.core.PriceFormatter
import app.venn.core.VennConfig
import com.dorravex.android.ui.product.SubscriptionManagementViewModel
import com.dorravex.model.config.SubscriptionManagementTheme
import javax.inject.Inject
import product.PriceAdjustment
import u0.e3_2
import u0.n1_2

/**
 * The composables reach the injected config and view model through this fragment.
 */
class SubscriptionManagementFragment : HiltFragment() {

    /**
     * The view model is scoped to this fragment.
     */
    private val viewModel: SubscriptionManagementViewModel by viewModels()

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var themeConfig: PriceFormatter

    @Inject
    lateinit var subscriptionConfig: BasketStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // There is no XML layout; the whole screen is composed inside vennConfig.renderVenn.
        return ComposeView(requireContext()).apply {
            setContent {
                vennConfig.renderVenn {
                    SubscriptionContentLambda(this@SubscriptionManagementFragment)()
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
            priceAdjustment: PriceAdjustment,
            state: e3_2,
            holder: n1_2,
        ) {
            // The card fills the width, and aspectRatio with false sizes its height from that
            // width, so it is square. A null theme or missing fields give zero corner radius,
            // border width and elevation.
            Surface(
                modifier = Modifier.fillMaxWidth(1.0f).aspectRatio(1.0f, false),
                shape = RoundedCornerShape(CornerSize((theme?.border?.cornerRadius ?: 0F).dp)),
                color = toComposeColor(parseColor(theme?.backgroundColor)),
                border = BorderStroke(
                    (theme?.border?.width ?: 0F).dp,
                    SolidColor(toComposeColor(parseColor(theme?.border?.color))),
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
                    )
                }
            )
        }
    }
}
