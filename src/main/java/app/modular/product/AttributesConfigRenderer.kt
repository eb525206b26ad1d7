/*
 * Forwards the captured theme, action and flag values, plus the Composer it is given, to
 * CharUtils.renderAttributes. The argChanged parameter takes no part in the call.
 */
package app.modular.product

import androidx.compose.runtime.Composer
import app.util.CharUtils
import com.dorravex.model.config.AttributesConfigTheme

/**
 * Re-invokes the attributes composable with the captured arguments.
 */
internal class AttributesConfigRenderer(
    private val theme: AttributesConfigTheme,
    private val onAction: () -> Unit,
    private val changed: Int,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        argChanged: Int,
    ) {
        // Bit 0x1 is ORed into the captured changed value, so a changed of 4 is passed on as 5.
        CharUtils.renderAttributes(this.theme, this.onAction, composer, this.changed or 0x1, this.flags)
    }
}
