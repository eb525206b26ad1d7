/*
 * Groups the string names of category display styles as companion values, read through the class
 * name without an instance.
 */
package com.dorravex.model.config

class CategoryStyle {

    companion object {
        val circularRows = "circularRows"
        val table = "table"
        val squareImage = "squareImage"
        val bannerImage = "bannerImage"
        val plainText = "plainText"
        val expandedText = "expandedText"
    }
}
