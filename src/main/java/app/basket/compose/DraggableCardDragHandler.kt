/*
 * Turns each horizontal drag step into a clamped card offset and into expand or collapse calls.
 * DraggableCard installs it as the drag callback and reads the stored offset.
 */
package app.basket.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange

internal class DraggableCardDragHandler(
    private val offset: MutableState<Float>,
    private val cardOffset: Float,
    private val onExpand: () -> Unit,
    private val onCollapse: () -> Unit,
) : Function2<PointerInputChange, Float, Unit> {
    override fun invoke(change: PointerInputChange, delta: Float) {
        val previous = offset.value
        // Adds the delta and clamps the result to the range from -cardOffset to 0. Only results
        // strictly between -1 and 0 are stored and consumed: starting from 0, a delta of -0.5
        // stores -0.5, while a delta of -30 calls onExpand and leaves the offset unchanged.
        val next = (previous - -delta).coerceIn(-cardOffset, 0f)
        when {
            next <= -1f -> onExpand()
            next >= 0f -> onCollapse()
            else -> {
                change.consume()
                offset.value = next
            }
        }
    }
}
