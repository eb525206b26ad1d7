package host

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import com.dorravex.android.ui.composeNodes

/** What a person reads and taps on a Compose screen: the texts under [root], and a tap on a text. */
object Compose {
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    fun texts(root: View): List<String> = composeNodes(root).mapNotNull { it.text() }.toList()

    /** Taps the [index]th node showing [text] (through its nearest clickable ancestor); false if none shows it. */
    fun tap(root: View, text: String, index: Int = 0): Boolean {
        var n: SemanticsNode? = composeNodes(root).filter { it.text() == text }.elementAtOrNull(index) ?: return false
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    /** The font size that the first node showing [text] is laid out at; null if none shows it. */
    fun fontSize(root: View, text: String): TextUnit? {
        val layouts = mutableListOf<TextLayoutResult>()
        composeNodes(root).firstOrNull { it.text() == text }?.config?.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layouts)
        return layouts.firstOrNull()?.layoutInput?.style?.fontSize
    }

    /** Turns the [index]th switch under [root]; false if there is none. */
    fun toggle(root: View, index: Int): Boolean =
        composeNodes(root).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.elementAtOrNull(index)
            ?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
}
