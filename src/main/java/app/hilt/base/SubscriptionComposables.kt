/*
 * Holds fixed English text composables for a cancel-subscription prompt. The Yes/No labels need a
 * RowScope receiver, so they are called only from row content.
 */
package app.hilt.base

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object SubscriptionComposables {
    val yesButton: @Composable RowScope.() -> Unit = { Text("Yes") }
    val noButton: @Composable RowScope.() -> Unit = { Text("No") }
    val cancelSubscriptionTitle: @Composable () -> Unit = { Text("Cancel subscription") }
    val cancelSubscriptionMessage: @Composable () -> Unit = { Text("Are you sure you want to cancel your subscription?") }
}
