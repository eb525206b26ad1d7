/*
 * Draws the orders screen from the fragment's view-model state, choosing one of four branches per
 * composition. Loading builds a single layout node by hand, setting its measure policy, density
 * and layout direction. Error and empty states pass a top bar and a message body, both built from
 * the theme and fragment, to one call. Ready shows the orders list only when mode is 1. Every
 * other state opens an empty group.
 */
package app.orders2

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import app.orders.OrdersState
import library.theme.orders.OrdersTheme

/**
 * mode picks the ready-state layout, and theme is shared by the top bar and message content.
 */
class OrdersScreenContent(
    private val screen: OrdersFragment,
    private val mode: Int,
    private val theme: OrdersTheme,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Work is skipped only when the masked flags equal 2 and the composer allows skipping. For
        // example, changed = 2 gives 2 and 11 = 2, so it skips; changed = 0 always recomposes.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The branch below depends on this value, so a new state value can switch which group
            // is emitted.
            val viewState = v6.t_2.l(screen.viewModel.state, composer).value
            when (viewState) {
                is OrdersState.LoadingState -> {
                    // Each branch opens a group with its own key, so switching state replaces the
                    // previous branch's content rather than reusing it.
                    composer.startReplaceableGroup(-1866678730)
                    // Full-size box holding the loading indicator
                    val modifier = i0.t1_2.f(Modifier)
                    val measurePolicy =
                        a1.b.j(composer, 733328855, Alignment.TopStart, false, composer, -1323940314)
                    val density = composer.consume(LocalDensity)
                    val layoutDirection = composer.consume(LocalLayoutDirection)
                    val viewConfiguration = composer.consume(LocalViewConfiguration)
                    val factory = ComposeUiNode.Constructor
                    val skippableUpdate = z1.r_2.b(modifier)
                    if (composer.applier !is Applier<*>) {
                        sg.t_2.u()
                        throw NullPointerException()
                    }
                    // The node is created on first insertion and reused on later recompositions.
                    // Its setters run only after startReusableNode, once the node exists.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    // Measure policy, density and layout direction are written to the node in this
                    // order before the modifier update runs.
                    ca.e_2.s(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ca.e_2.s(composer, density, ComposeUiNode.SetDensity)
                    ca.e_2.s(composer, layoutDirection, ComposeUiNode.SetLayoutDirection)
                    a.d_2.d(
                        0,
                        skippableUpdate,
                        bp.b.f(composer, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer),
                        composer,
                        2058660585,
                        -2137368960,
                    )
                    a.f_2.f(null, composer, 0, 1)
                }

                is OrdersState.ErrorState,
                OrdersState.EmptyState,
                -> {
                    composer.startReplaceableGroup(-1866678371)
                    // The top bar and message body are wrapped with fixed keys, so their identity
                    // stays stable across recompositions.
                    val topBar = a9.b.y(composer, 85003477, OrdersTopBar(theme, screen))
                    val content = a9.b.y(composer, -1976012210, OrdersMessageContent(theme, screen))
                    q0.y3_2.a(
                        null, null, topBar, null, null, null, 0, false, null, false, null, 0.0f,
                        0L, 0L, 0L, 0L, 0L, content,
                        composer, 384, 12582912, 131067,
                    )
                    composer.endReplaceableGroup()
                }

                is OrdersState.ReadyState -> {
                    composer.startReplaceableGroup(-1866674210)
                    // With any mode other than 1, a ready state emits only an empty group.
                    if (mode == 1) {
                        // The state is read again here, and that value is handed to the list.
                        val readyState = v6.t_2.l(screen.viewModel.state, composer).value
                        val fragment = screen
                        OrdersListScreen.OrdersList(
                            readyState,
                            fragment.buttonLinker,
                            OrderClickHandler(fragment),
                            composer,
                            72,
                        )
                    }
                    composer.endReplaceableGroup()
                }

                else -> {
                    // Any state not matched above opens and closes an empty group, so nothing is
                    // drawn.
                    composer.startReplaceableGroup(-1866673092)
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
