package app.discover2

import android.content.Context
import app.crypto.ToolbarStyle
import co.tapcart.app.store.R
import app.venn.core.BasketStore
import q0.g7_2

class SearchTopBarTitle(
    private val titleStyle: ToolbarStyle,
    private val titleText: String?,
    private val backAction: BasketStore
) : (i0.n1_2, u0.i_2, Int) -> Unit {

    override fun invoke(topBar: i0.n1_2, composer: u0.i_2, bits: Int) {
        // Skips when the inputs are unchanged and the composer allows skipping.
        if ((bits and 0x51) != 16 || !composer.i()) {
            // Each composer.r call here is matched by a composer.F; dropping either one unbalances
            // the pair.
            composer.r(1110655162)
            // Only the BackButtonLowercaseTitle style gets a back button; other styles show the
            // title alone.
            if (titleStyle == ToolbarStyle.BackButtonLowercaseTitle) {
                q0.y1_2.a(
                    BackNavigationAction(backAction),
                    null,
                    false,
                    null,
                    BackIconComposables.backIconComposable,
                    composer,
                    24576,
                    14
                )
            }
            composer.F()

            composer.r(1110655737)
            // Falls back to the shop string when no title text is given.
            val resolvedTitle = titleText ?: we.z_2.W(R.string.shop, composer)
            composer.F()

            // A Context is needed to resolve the toolbar text color.
            val ctx = composer.H(androidx.compose.ui.platform.e0_2.b_3) as Context
            g7_2.c(
                resolvedTitle,
                null,
                e2.a_2.a.a(ctx, R.color.toolbarTextColor),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                0,
                0,
                65530
            )
        } else {
            composer.z()
        }
    }
}
