/*
 * Holds the empty box content that scaffold uses by default.
 */
package currency.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object PickerComposables {
val pickerContent: @Composable BoxScope.() -> Unit = {}
}
