/*
 * Passes an optional label to q0.g7_2.c and emits nothing when the label is null. The skip check
 * runs either way.
 */
package app.basket.compose

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class OptionalLabelContent(@JvmField val label: String?, @JvmField val changedFlags: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB) != 2 || !composer.skipping) {
            label?.let {
                // The captured flags are shifted right by 3 and masked with 14 before being
                // passed, e.g. 48 becomes 6.
                q0.g7_2.c(
                    it, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                    composer, changedFlags shr 3 and 14, 0, 65534
                )
            }
        } else composer.skipToGroupEnd()
    }
}
