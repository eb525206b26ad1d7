/*
 * Wraps a product-list cell theme as an optional style string, an options object and a
 * ProductCellTheme of overrides, each null by default. Equality and hashing compare all three by
 * value, so two decoded themes with the same content match and hash alike.
 */
package plp

import kotlinx.serialization.Serializable

@Serializable
class ProductListThemeProductCell(val style: String? = null, val options: ProductListThemeProductCellConfig? = null,
                                  val overrides: ProductCellTheme? = null){
    override fun hashCode(): Int {
        var result = style?.hashCode() ?: 0
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + (overrides?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductListThemeProductCell(style=$style, options=$options, overrides=$overrides)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductListThemeProductCell) return false

        if (style != other.style) return false
        if (options != other.options) return false
        if (overrides != other.overrides) return false

        return true
    }
}
