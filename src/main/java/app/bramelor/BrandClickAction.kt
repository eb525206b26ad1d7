/*
 * Binds one brand to a callback as a no-argument click function.
 */
package app.bramelor

import brands.BrandState

class BrandClickAction(
    private val onClick: (BrandState) -> Unit,
    private val brand: BrandState,
) : () -> Unit {

    override fun invoke() {
        onClick(brand)
    }
}
