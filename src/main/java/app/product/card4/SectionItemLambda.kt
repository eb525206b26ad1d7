package app.product.card4

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.product3.ProductState
import app.storeinfo.CornerTag
import cardparts.renderCornerBadge

/** Content of a single corner badge box. */
internal class SectionItemLambda(
    private val cornerTag: CornerTag,
    private val state: ProductState,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    /**
     * p3 reports what the caller already knows about the box scope. The tag and state are fixed
     * when the lambda is built.
     */
    public override fun invoke(p1: BoxWithConstraintsScope, p2: Composer, p3: Int) {
        // Skip when nothing changed and recomposition may be skipped
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // The surrounding box already places the badge at its corner, so the badge gets a
            // plain Modifier.
            renderCornerBadge(Modifier, cornerTag, state, p2, 582)
        }
    }
}
