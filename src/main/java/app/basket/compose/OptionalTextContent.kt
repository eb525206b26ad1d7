/*
 * Works like OptionalLabelContent, but also supplies a TextStyle with a set font weight, built
 * anew on each run. It emits nothing when text is null.
 */
package app.basket.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda

class OptionalTextContent(@JvmField val text: String?, @JvmField val changedFlags: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB) != 2 || !composer.skipping) {
            text?.let {
                // Here the captured flags are masked with 14 without a shift, e.g. 22 becomes 6.
                q0.g7_2.c(
                    it, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    TextStyle(
                        fontWeight = FontWeight.h,
                    ),
                    composer, changedFlags and 14, 0, 32766
                )
            }
        } else composer.skipToGroupEnd()
    }
}
