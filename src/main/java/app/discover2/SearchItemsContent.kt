package app.discover2

import product.Product
import app.venn.core.AppConfig
import app.plp.tasks.ProductViewMapper
import app.productgrid.ProductActionHandler
import app.cards.ui.ProductCardFactory
import u0.e3_2

class SearchItemsContent(
    private val items: List<Product>,
    private val config: AppConfig,
    private val productCardFactory: ProductCardFactory,
    private val productViewMapper: ProductViewMapper,
    private val feedbackLauncher: e3_2<*>,
    private val productAction: ProductActionHandler
) : (j0.f_2, Int, u0.i_2, Int) -> Unit {

    override fun invoke(scope: j0.f_2, index: Int, composer: u0.i_2, bits: Int) {
        var resolved = bits
        // When mask 14 holds no state for scope, it is filled with 4 or 2 depending on
        // composer.G(scope).
        if ((bits and 14) == 0) {
            resolved = resolved or if (composer.G(scope)) 4 else 2
        }
        // Likewise, mask 112 is filled with 32 or 16 for index.
        if ((bits and 112) == 0) {
            resolved = resolved or if (composer.d(index)) 32 else 16
        }
        // Skips when the inputs are unchanged and the composer allows skipping.
        if ((resolved and 731) == 146 && composer.i()) {
            composer.z()
            return
        }

        // Throws if index is outside items.
        val product = items[index]
        we.z_2.e(
            null,
            null,
            0L,
            null,
            0.0f,
            a9.b.y(
                composer,
                -156805539,
                SearchItemRow(
                    config,
                    productCardFactory,
                    productViewMapper,
                    product,
                    feedbackLauncher,
                    productAction
                )
            ),
            composer,
            1572864,
            63
        )
    }
}
