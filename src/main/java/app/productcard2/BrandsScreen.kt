/*
 * Lays out a brand image, its corner tags and optional extra content in one box, then arranges for
 * itself to be run again. showBrands resolves defaulted parameters from the default bits and sizes
 * the image from the box width and the theme's aspect ratio. It adds one aligned box per
 * configured corner tag and finally calls the content lambda with the box scope. The lambda
 * attached to the recompose scope calls showBrands again with the resolved values.
 */
package app.productcard2

import common.RemoteImage
import app.dropdown.VennLocals
import app.venn.core.VennConfig
import plp.ProductCellTheme
import app.product3.ProductState

fun showBrands(
    modifier: g1.h_2?,
    state: ProductState,
    theme: ProductCellTheme?,
    alignment: g1.a_2?,
    content: ((i0.m, u0.i_2, Int) -> Unit)?,
    composer: u0.i_2,
    changed: Int,
    default: Int
) {
    val restartComposer = composer.h(-1210408546)
    // Bits of default mark the parameters that take their default value
    val boxModifier = if ((default and 1) != 0) g1.h_2.a_2.a else modifier
    // Example: default = 0x19 replaces modifier, alignment and content with their defaults, while
    // default = 0 keeps all three arguments.
    val boxAlignment = if ((default and 8) != 0) g1.a_2.a_3.e else alignment
    @Suppress("UNCHECKED_CAST")
    val boxContent = if ((default and 0x10) != 0) BrandsSingletons.emptyContent as (i0.m, u0.i_2, Int) -> Unit else content
    i0.p_2.a(
        boxModifier,
        boxAlignment,
        true,
        a9.b.y(restartComposer, 480047092, { scope: i0.q_2, boxComposer: u0.i_2, boxChanged: Int ->
            val dirty = if ((boxChanged and 0xe) == 0) boxChanged or (if (boxComposer.G(scope)) 4 else 2) else boxChanged
            if ((dirty and 0x5b) == 18 && boxComposer.i()) {
                boxComposer.z()
            } else {
                val fullWidth = i0.t1_2.g(g1.h_2.a_2.a, 1.0f)
                val maxWidth = scope.a()
                // The image height is the box width scaled by the theme's aspect ratio
                var heightRatio = 1.0f
                val aspectRatio = theme?.aspectRatio
                if (aspectRatio != null) {
                    heightRatio = aspectRatio
                }
                // Example: a box 300 wide with aspectRatio 1.5 gives an image height of 450, and
                // with no theme or ratio the image is square.
                val imageModifier = i0.t1_2.i(fullWidth, maxWidth * heightRatio)
                // The sixth argument is true only when the theme supplies no aspect ratio.
                RemoteImage(
                    imageModifier, state.imageUrl, theme?.imageStyle, false, null,
                    theme?.aspectRatio == null, null, null, boxComposer, 512, 216
                )
                boxComposer.r(1383277654)
                val cornerTags = fu.x_2.q2((boxComposer.H(VennLocals.LocalVennConfig) as VennConfig).brandsConfig().cornerTags)
                for (tag in cornerTags) {
                    i0.p_2.a(
                        e3.b.u(scope, tag.position), null, false,
                        a9.b.y(boxComposer, -2136684360, BrandsBoxContent(tag, state)), boxComposer, 3072, 6
                    )
                }
                boxComposer.F()
                // Bits 13–15 of changed are moved down to bits 4–6 and joined with bits 1–3 of
                // dirty before the content is called.
                boxContent!!.invoke(scope, boxComposer, (dirty and 0xe) or ((changed shr 9) and 0x70))
            }
        }),
        restartComposer,
        (changed and 0xe) or 0xd80 or ((changed shr 6) and 0x70),
        0
    )
    val recomposeScope = restartComposer.V()
    if (recomposeScope != null) {
        // The stored lambda reuses the already resolved modifier, alignment and content, and sets
        // the lowest bit of changed.
        recomposeScope.d = { nextComposer: u0.i_2, _: Int ->
            showBrands(boxModifier, state, theme, boxAlignment, boxContent, nextComposer, changed or 1, default)
        }
    }
}
