/*
 * Draws one CornerTag for a product state inside an aligned box scope, passing a fixed modifier
 * and the flag value 582 to CornerTagView.
 */
package app.productcard2

import app.product3.ProductState
import app.storeinfo.CornerTag
import tags.CornerTagView

// Draws one corner tag inside its aligned box
class BrandsBoxContent(
    tag: CornerTag,
    state: ProductState
) : (i0.q_2, u0.i_2, Int) -> Unit {
    val tag: CornerTag = tag
    val state: ProductState = state

    override fun invoke(scope: i0.q_2, composer: u0.i_2, changed: Int) {
        // The view is skipped through composer.z() only when the masked flags equal 16 and
        // composer.i() returns true.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.z()
        } else {
            CornerTagView(g1.h_2.a_2.a, tag, state, composer, 582)
        }
    }
}
