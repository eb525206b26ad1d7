/*
 * Passes each argument it receives, together with the stored block, to one call.
 */
package app.ui.widget

class SemanticsBlockLambda(val semanticsBlock: z2.d0_2) : (f2.y_2) -> Unit {

    override fun invoke(p1: f2.y_2) {
        z2.f0_2.a(p1, semanticsBlock)
    }
}
