/*
 * Recomposition lambda that calls ListSection with the captured section. The lowest bit of
 * changedFlags is set.
 */
package app.discover2

import androidx.compose.runtime.Composer
import theme.ListTheme

class SectionComposable(val section: ListTheme, val changedFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ListSection(section, composer, changedFlags or 1)
    }
}
