package app.discover2

import b1.a_2
import co.tapcart.app.store.R

object SearchEmptyStates {

    /**
     * JvmField exposes these as plain static fields rather than through accessors.
     */
    @JvmField
    var noSuggestionItem: a_2 =
        a9.b.z(731001802, NoSuggestionContent, false)

    @JvmField
    var noCollectionItem: a_2 =
        a9.b.z(2113142988, NoCollectionContent, false)

    object NoSuggestionContent : (j0.f_2, u0.i_2, Int) -> Unit {

        override fun invoke(scope: j0.f_2, composer: u0.i_2, bits: Int) {
            // When mask 14 holds no state for scope, it is filled with 4 or 2 depending on
            // composer.G(scope).
            val resolved = if ((bits and 14) == 0) {
                bits or if (composer.G(scope)) 4 else 2
            } else bits

            // For example, 2 for scope plus 16 from the caller gives 18, the only value that
            // allows skipping.
            if ((resolved and 91) == 18 && composer.i()) {
                composer.z()
            } else {
                // Both empty states share one layout and differ only in the message resource.
                SearchEmptyStates.renderEmptyState(
                    scope = scope,
                    composer = composer,
                    messageRes = R.string.smart_serach_no_suggestion
                )
            }
        }
    }

    object NoCollectionContent : (j0.f_2, u0.i_2, Int) -> Unit {

        override fun invoke(scope: j0.f_2, composer: u0.i_2, bits: Int) {
            val resolved = if ((bits and 14) == 0) {
                bits or if (composer.G(scope)) 4 else 2
            } else bits

            if ((resolved and 91) == 18 && composer.i()) {
                composer.z()
            } else {
                SearchEmptyStates.renderEmptyState(
                    scope = scope,
                    composer = composer,
                    messageRes = R.string.smart_serach_no_collection
                )
            }
        }
    }

    // Emits a full-width row holding the message text.
    private fun renderEmptyState(
        scope: j0.f_2,
        composer: u0.i_2,
        messageRes: Int
    ) {
        val rowModifier = scope.a(1f)

        composer.r(693286680)
        val rowPolicy = i0.l1_2.a(i0.e_2.e, g1.a_2.a_3.j, composer)

        composer.r(-1323940314)
        val densityValue = composer.H(androidx.compose.ui.platform.a1_2.e_4) as v2.b
        val layoutDirectionValue = composer.H(androidx.compose.ui.platform.a1_2.k_4) as v2.j_2
        val viewConfigurationValue =
            composer.H(androidx.compose.ui.platform.a1_2.o_3) as androidx.compose.ui.platform.s2_2

        val nodeConstructor = b2.f_2.a_2.b_3
        val modifierContent = z1.r_2.b(rowModifier)

        // Rendering stops with a NullPointerException when composer.j() is not a u0.d_2.
        if (composer.j() !is u0.d_2) {
            sg.t_2.u()
            throw NullPointerException()
        }
        composer.w()
        // composer.f() chooses between building a node from nodeConstructor and calling
        // composer.l().
        if (composer.f()) {
            composer.I(nodeConstructor)
        } else {
            composer.l()
        }
        composer.y()
        // Row policy, density and layout direction are each passed together with their own key.
        ca.e_2.s(composer, rowPolicy, b2.f_2.a_2.e_4)
        ca.e_2.s(composer, densityValue, b2.f_2.a_2.d_4)
        ca.e_2.s(composer, layoutDirectionValue, b2.f_2.a_2.f)

        a.d_2.d(0, modifierContent, bp.b.f(composer, viewConfigurationValue, b2.f_2.a_2.g, composer), composer, 2058660585, -678309503)

        val fillModifier = i0.t1_2.g(g1.h_2.a_2.a, 1f)
        app.dropdown.AppText.text(
            fillModifier, null, 0, 0, we.z_2.W(messageRes, composer), app.theme.AppTextStyles.messageStyle,
            null, null, null, null, false, 0, s2.h_2(3), composer, 262150, 0, 4046
        )

        a.f_2.g(composer)
    }
}
