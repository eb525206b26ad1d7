package app.hilt.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import q0.s_2

/**
 * Lambda: Button whose click runs [SubscriptionRefreshAction], labelled with
 * [SubscriptionComposables.yesButton].
 */
internal class SubscriptionContentLambda2(
    private val visible: MutableState<Boolean>,
    private val viewModelHolder: SubscriptionManagementFragment,
    private val productHolder: PackedSubscription,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The click action is built again on each recomposition, capturing the holders given to
        // this lambda.
        s_2.a(
            onClick = SubscriptionRefreshAction(visible, viewModelHolder, productHolder),
            content = SubscriptionComposables.yesButton,
        )
    }
}
