/*
 * Holds a reusable lazy-list item lambda that renders BrameLorSection.
 */
package app.bramelor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object BrameLorLambdas {


    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        BrameLorSection()
    }
}
