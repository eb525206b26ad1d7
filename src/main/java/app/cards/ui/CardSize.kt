/*
 * Describes how a product card is sized: automatically, by a fixed integer width, by a fixed Dp
 * height and width, scaled to a grid column count, or filling its space. The objects carry no
 * data, and the data classes compare by their fields.
 */
package app.cards.ui

import androidx.compose.ui.unit.Dp

sealed class CardSize {
    object CardSizeAuto : CardSize()
    data class CardSizeFixedWidth(val width: Int) : CardSize() {
        /**
         * These toString overrides drop the "CardSize" prefix, e.g. "FixedWidth(width=120)".
         */
        override fun toString(): String {
            return "FixedWidth(width=$width)"
        }
    }

    /**
     * Unlike the fixed-width variant, both dimensions here are Dp values rather than plain
     * integers.
     */
    data class CardSizeFixedSize(val height: Dp, val width: Dp) :
        CardSize() {
        override fun toString(): String {
            return "FixedSize(height=$height, width=$width)"
        }
    }

    data class CardSizeScaledByColumnCount(val columnCount: Int) : CardSize() {
        override fun toString(): String {
            return "ScaledByColumnCount(columnCount=$columnCount)"
        }
    }

    object CardSizeFill : CardSize()
}
