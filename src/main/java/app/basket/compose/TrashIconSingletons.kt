/*
 * Holds the trash icon content that every basket row draws behind its card.
 */
package app.basket.compose

import androidx.compose.runtime.Composable

internal object TrashIconSingletons {
    val trashIconLambda: @Composable () -> Unit = TrashIconContent
}
