/*
 * Binds one brand to a callback as a no-argument tap function.
 */
package app.bramelor

import brands.BrandState

class BrandTapAction(
    private val onClick: (BrandState) -> Unit,
    private val brand: BrandState,
) : () -> Unit {

    override fun invoke() {
        onClick(brand)
    }
}
