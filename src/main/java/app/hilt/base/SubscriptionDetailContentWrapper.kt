/*
 * Adapts the subscription card renderer to a composable-style function taking a Composer and an
 * int, forwarding each captured value to SubscriptionManagementFragment.renderSubscriptionCard.
 */
package app.hilt.base

import android.app.DatePickerDialog
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dorravex.model.config.SubscriptionManagementTheme
import product.PriceAdjustment
import kotlin.jvm.internal.Lambda

class SubscriptionDetailContentWrapper(
    private val index: Int,
    private val datePicker: DatePickerDialog,
    private val isCancelDialogVisible: MutableState<Boolean>,
    private val deliveryDate: State<String>,
    private val order: PackedSubscription,
    private val contentState: SubscriptionManagementFragment,
    private val pricing: PriceAdjustment?,
    private val theme: SubscriptionManagementTheme?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    // Delegates card rendering to the fragment's composable.
    override fun invoke(composer: Composer, n: Int): Unit {
        // The incoming n is ignored; the stored index is passed with its lowest bit set, so 4
        // becomes 5 and 5 stays 5.
        SubscriptionManagementFragment.renderSubscriptionCard(
            contentState, theme, order, datePicker, pricing, deliveryDate, isCancelDialogVisible,
            composer, index or 0x1
        )
    }
}
