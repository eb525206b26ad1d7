/*
 * Holds four ready-made composable content blocks: two pass the strings "Accept" and "Decline" to
 * the same q0.g7_2.c call, one passes the ic_chevron_left drawable through a9.b.Y to q0.z1_2.a,
 * and one builds a layout node holding LoadingIndicator. Each block is a stateless nested class
 * with one shared instance in its companion. The object's fields wrap those instances as
 * ComposableLambda values via a9.b.z. DismissButtonContent and SingleFlagContent read acceptButton
 * and declineButton from here. The fields are mutable JVM fields, so reassigning one changes what
 * every later reader gets.
 */
package app.basket.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import co.tapcart.app.id_QaPyGxehK5.R
import app.dropdown.LoadingIndicator
import kotlin.jvm.internal.Lambda

@Suppress("unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object DialogComposables {

    @JvmField
    var acceptButton: ComposableLambda = a9.b.z(1939902608, AcceptButtonContent.instance, false)

    @JvmField
    var declineButton: ComposableLambda = a9.b.z(9400782, DeclineButtonContent.instance, false)

    @JvmField
    var backIcon: ComposableLambda = a9.b.z(-647306388, BackIconContent.instance, false)

    @JvmField
    var animatedVisibilityContent: ComposableLambda =
        a9.b.z(-1981035868, AnimatedVisibilityContent.instance, false)

    class AcceptButtonContent : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
            // The body runs unless the changed mask reports no new input and the composer is
            // skipping. In that case skipToGroupEnd keeps the previous output. The RowScope
            // receiver is never read.
            if ((changed and 0x51) != 16 || !composer.skipping) {
                q0.g7_2.c(
                    "Accept", null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534
                )
            } else composer.skipToGroupEnd()
        }

        companion object {
            @JvmField
            val instance = AcceptButtonContent()
        }
    }

    class DeclineButtonContent : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
            // Same skip rule and call as AcceptButtonContent; only the string "Decline" differs.
            if ((changed and 0x51) != 16 || !composer.skipping) {
                q0.g7_2.c(
                    "Decline", null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534
                )
            } else composer.skipToGroupEnd()
        }

        companion object {
            @JvmField
            val instance = DeclineButtonContent()
        }
    }

    class BackIconContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // With no receiver argument, the skip check masks with 0xB and compares against 2,
            // rather than 0x51 and 16 as in the three-argument blocks.
            if ((changed and 0xB) != 2 || !composer.skipping) {
                q0.z1_2.a(
                    a9.b.Y(R.drawable.ic_chevron_left, composer),
                    null, null, 0L, composer, 56, 12
                )
            } else composer.skipToGroupEnd()
        }

        companion object {
            @JvmField
            val instance = BackIconContent()
        }
    }

    class AnimatedVisibilityContent :
        Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
        /**
         * The scope and changed arguments are not read and there is no skip check, so the full
         * body runs on every call.
         */
        override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
            val modifier = i0.t1_2.f(Modifier)

            // Emits a single layout node that holds the loading indicator
            val k = a1.b.j(
                composer, 733328855,
                Alignment.e,
                false, composer,
                -1323940314
            )
            // Density, layout direction and view configuration are read from composition locals
            // before the node starts. The node is then configured with the values in effect at
            // this point of the tree.
            val currentDensity = composer.consume(LocalDensity)
            val currentLayoutDirection = composer.consume(LocalLayoutDirection)
            val currentViewConfiguration = composer.consume(LocalViewConfiguration)
            val constructor = ComposeUiNode.Constructor
            val materializer = materializerOf(modifier)

            // Emitting a node needs an Applier. If the check fails, sg.t_2.u() runs and the method
            // ends by throwing KotlinNothingValueException, so nothing is emitted.
            if (composer.applier !is Applier<*>) {
                sg.t_2.u()
                throw KotlinNothingValueException()
            } else {
                composer.startReusableNode()
                // On first composition a new node is built from ComposeUiNode.Constructor. On
                // recomposition the existing node is reused, and the setters below update it
                // rather than a new one.
                if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                composer.disableReusing()

                // The setters must come after the node is created or reused, since they apply to
                // the current node. The measure policy k goes first, then density and layout
                // direction. The view configuration setter goes through bp.b.f, whose result
                // a.d_2.d receives along with the materializer.
                ca.e_2.s(
                    composer, k, ComposeUiNode.SetMeasurePolicy
                )
                ca.e_2.s(composer, currentDensity, ComposeUiNode.SetDensity)
                ca.e_2.s(composer, currentLayoutDirection, ComposeUiNode.SetLayoutDirection)
                a.d_2.d(
                    0, materializer,
                    bp.b.f(composer, currentViewConfiguration, ComposeUiNode.SetViewConfiguration, composer),
                    composer, 2058660585, -2137368960
                )

                // LoadingIndicator is the only child emitted inside the node.
                LoadingIndicator(null, composer, 0, 1)
                // No group is started in this body, so these four ends balance groups opened
                // outside it: two close before endNode and two after it. Any change must keep the
                // count matched.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }

        companion object {
            @JvmField
            val instance = AnimatedVisibilityContent()
        }
    }

}
