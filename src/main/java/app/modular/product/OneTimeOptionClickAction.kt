/*
 * Click handler marking the purchase type ONETIME in Compose state, then clearing the view model's
 * selling plan with null.
 */
package app.modular.product

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class OneTimeOptionClickAction(private val stateHolder: MutableState<PurchaseType>, private val viewModel: SubscriptionSelectorView) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        stateHolder.value = PurchaseType.ONETIME
        viewModel.viewModel.selectSellingPlan(null)
    }
}
