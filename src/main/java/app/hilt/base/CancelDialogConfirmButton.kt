/*
 * Renders the confirm button of a cancel dialog: its click hides the dialog and starts the
 * subscription refresh action for productHolder.
 */
package app.hilt.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.TextButton

/**
 * Lambda: Button whose click runs [SubscriptionRefreshAction], labelled with
 * [SubscriptionComposables.yesButton].
 */
internal class CancelDialogConfirmButton(
    private val visible: MutableState<Boolean>,
    private val viewModelHolder: SubscriptionManagementFragment,
    private val productHolder: PackedSubscription,
) {

    @Composable
    operator fun invoke() {
        // The click action is built anew on each recomposition rather than remembered.
        TextButton(
            onClick = SubscriptionRefreshAction(visible, viewModelHolder, productHolder),
            content = SubscriptionComposables.yesButton,
        )
    }
}
