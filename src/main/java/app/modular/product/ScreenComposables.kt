/*
 * Two reusable composable icon slots that draw identical 8 dp icons from iconVector(), with no
 * content description, so they are decorative.
 */
package app.modular.product

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import core.iconVector

object ScreenComposables {

    val subscriptionIcon: @Composable () -> Unit = { Icon(iconVector(), null, Modifier.size(8.dp)) }

    val productIcon: @Composable () -> Unit = { Icon(iconVector(), null, Modifier.size(8.dp)) }
}
