package app.hilt.base

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.dorravex.model.config.SubscriptionManagementTheme
import app.dropdown.TextComposables
import kotlin.jvm.internal.Lambda

class SubscriptionTopBarContent(
    private val theme: SubscriptionManagementTheme?
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(row: RowScope, composer: Composer, n: Int) {
        // Only the bits selected by 0x51 are checked. A value of 16 with a skipping composer
        // reuses the earlier output.
        val flags = n and 0x51
        if (flags == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // If any link from theme to title text is null, the title falls back to an empty
            // string, while the style itself may still be null.
            val title = theme?.navigationBar?.title?.text ?: ""
            val titleTheme = theme?.navigationBar?.title
            TextComposables.labeledText(
                null, null, 0, 0, title, titleTheme, null, null, null, null, false, 0, null,
                composer, 262144, 0, 8143
            )
        }
    }
}
