/*
 * Holds the style names as string constants in a companion object, so they can be read without an
 * instance.
 */
package com.dorravex.android.model.config

class CategoryStyle {
    /**
     * Category styles.
     */
    companion object {
        val circularRows = "circularRows"
        val table = "table"
        val squareImage = "squareImage"
        val bannerImage = "bannerImage"
        val plainText = "plainText"
        val expandedText = "expandedText"
    }
}
