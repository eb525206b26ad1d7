/*
 * Groups the action theming for a product cell: label styles for add-to-basket and notify-me, and
 * four optional URL strings. The URLs cover adding to and removing from the basket, and the
 * wishlist's plain and selected states. All six properties default to null, so a partial payload
 * decodes with the missing fields left null. equals and hashCode both cover all six properties, so
 * equal objects get equal hashes.
 */
package plp

import theme.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
class ProductCellThemeActions(val addToBasket: LabelTheme? = null, val notifyMe: LabelTheme? = null, val addToBasketUrl: String? = null, val removeFromBasketUrl: String? = null, val addToWishlistUrl: String? = null, val addToWishlistSelectedUrl: String? = null){
    override fun toString(): String {
        // The four URL properties are printed under the labels quickAddOverride,
        // quickRemoveOverride, wishlistOverride and wishlistSelectedOverride, so log text differs
        // from the property names.
        return "ProductCellThemeActions(addToBasket=$addToBasket, notifyMe=$notifyMe, quickAddOverride=$addToBasketUrl, quickRemoveOverride=$removeFromBasketUrl, wishlistOverride=$addToWishlistUrl, wishlistSelectedOverride=$addToWishlistSelectedUrl)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCellThemeActions) return false

        if (addToBasket != other.addToBasket) return false
        if (notifyMe != other.notifyMe) return false
        if (addToBasketUrl != other.addToBasketUrl) return false
        if (removeFromBasketUrl != other.removeFromBasketUrl) return false
        if (addToWishlistUrl != other.addToWishlistUrl) return false
        if (addToWishlistSelectedUrl != other.addToWishlistSelectedUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = addToBasket?.hashCode() ?: 0
        result = 31 * result + (notifyMe?.hashCode() ?: 0)
        result = 31 * result + (addToBasketUrl?.hashCode() ?: 0)
        result = 31 * result + (removeFromBasketUrl?.hashCode() ?: 0)
        result = 31 * result + (addToWishlistUrl?.hashCode() ?: 0)
        result = 31 * result + (addToWishlistSelectedUrl?.hashCode() ?: 0)
        return result
    }
}
