package app.hilt.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material.TextButton

/**
 * Lambda: Button whose click sets [visible] to false, labelled with
 * [SubscriptionComposables.noButton].
 */
internal class DismissibleContentLambda(
    private val visible: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        // Keyed on visible, one ClearFlagLambda is reused across recompositions until a different
        // state object arrives.
        TextButton(
            onClick = remember(visible) { ClearFlagLambda(visible) },
            content = SubscriptionComposables.noButton,
        )
    }
}
