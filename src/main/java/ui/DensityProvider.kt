package ui

import androidx.compose.ui.unit.Density

/**
 * Supplies a density value on request.
 */
internal fun interface DensityProvider {
    /**
     * A fun interface, so a lambda can implement it.
     */
    fun getDensity(): Density
}
