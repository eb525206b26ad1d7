/*
 * Describes a tag icon by an optional width and URL, both null by default, with equality and
 * hashing over the two fields.
 */
package plp

import kotlinx.serialization.Serializable

@Serializable
class ProductCellTagIconConfig(val width: Int? = null, val url: String? = null){
    override fun toString(): String {
        return "ProductCellTagIconConfig(width=$width, url=$url)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCellTagIconConfig) return false

        if (width != other.width) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        // For width=2 and url=null, result starts at 2, and 31*2+0 then gives 62.
        var result = width?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }
}
