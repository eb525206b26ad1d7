package ui

import ui.d_2

/**
 * Supplies a density value on request.
 */
internal fun interface DensityProvider {
    /**
     * A fun interface, so a lambda can implement it.
     */
    fun getDensity(): d_2
}
