package app.hilt.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material.TextButton

/**
 * Lambda: Button whose click sets [visible] to false, labelled with
 * [SubscriptionComposables.noButton].
 */
internal class CancelDialogDismissButton(
    private val visible: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        // Keyed on visible, one ClearFlagAction is reused across recompositions until a different
        // state object arrives.
        TextButton(
            onClick = remember(visible) { ClearFlagAction(visible) },
            content = SubscriptionComposables.noButton,
        )
    }
}
