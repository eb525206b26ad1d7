/*
 * Holds one product-cell tag as serializable config: a title, an optional tag, a type, an optional
 * label style and an optional icon. Each property has a default, so absent keys decode to an empty
 * string or null. Equality and hashing cover all five properties by value.
 */
package plp

import theme.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
class ProductCellTagConfigV2(val title: String = "", val tag: String? = null, val type: String = "", val labelStyle: LabelTheme? = null, val image: ProductCellTagIconConfig? = null) {
    override fun toString(): String {
        // The image property is printed under the label imageTheme.
        return "ProductCellTagConfigV2(title=$title, tag=$tag, type=$type, labelStyle=$labelStyle, imageTheme=$image)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCellTagConfigV2) return false

        if (title != other.title) return false
        if (tag != other.tag) return false
        if (type != other.type) return false
        if (labelStyle != other.labelStyle) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null tag adds 0 before the next multiply, and equals treats two null tags as equal.
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (labelStyle?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }
}
