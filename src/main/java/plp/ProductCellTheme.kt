/*
 * Holds the styling settings for one product card in the product list and is decoded through
 * kotlinx.serialization. Every constructor property has a default, so a missing key falls back to
 * null, an empty list or a fresh theme object. The serialized key auctionStateClosed fills
 * auctionStateOutbid. equals, hashCode and toString each cover the same 23 properties in
 * declaration order. A property added to the constructor must be added to all three, or equal
 * themes could hash differently, or changes could go unnoticed.
 */
package plp

import app.storeinfo.ProductCellOptions
import theme.base.BaseTheme
import theme.BorderStyle
import theme.Elevation
import theme.ImageTheme
import theme.LabelTheme
import theme.ListSeparatorTheme
import theme.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ProductCellTheme
 *
 * Purpose: Theme for the product list page product card.
 */
@Serializable
@SerialName("com.dorravex.library.theme.plp.ProductCellTheme")
class ProductCellTheme(
    val additionalCellTags: List<ProductCellTagConfigV2> = listOf(),
    val heightMultiplier: Float? = null,
    val detailsViewHeight: Float? = null,
    val borderStyle: BorderStyle? = null,
    val elevation: Elevation? = null,
    val image: ImageTheme? = null,
    val title: LabelTheme? = null,
    val subtitle: LabelTheme? = null,
    val originalPrice: LabelTheme? = null,
    val discountPercentage: LabelTheme? = null,
    val currentPrice: ProductCellCurrentPrice? = null,
    val backgroundColor: String? = null,
    val quantityPicker: ProductCellQuantityPicker? = null,
    val separator: ListSeparatorTheme = ListSeparatorTheme(),
    val actions: ProductCellThemeActions = ProductCellThemeActions(),
    val auctionStateWon: LabelTheme? = null,
    @SerialName("auctionStateClosed")
    val auctionStateOutbid: LabelTheme? = null,
    val auctionStateOpen: LabelTheme? = null,
    val attributeDescription: LabelTheme? = null,
    val metafieldTags: MetafieldTags? = null,
    val options: ProductCellOptions? = null,
    val variation: LabelTheme? = null,
    val padding: Padding = Padding.ZERO,
) : BaseTheme() {


    /**
     * Prints properties under their Kotlin names, so the value read from auctionStateClosed shows
     * up as auctionStateOutbid. Each nested theme is rendered through its own toString.
     */
    override fun toString(): String {
        return "ProductCellTheme(" +
                "additionalCellTags=$additionalCellTags, " +
                "heightMultiplier=$heightMultiplier, " +
                "detailsViewHeight=$detailsViewHeight, " +
                "borderStyle=$borderStyle, " +
                "elevation=$elevation, " +
                "image=$image, " +
                "title=$title, " +
                "subtitle=$subtitle, " +
                "originalPrice=$originalPrice, " +
                "discountPercentage=$discountPercentage, " +
                "currentPrice=$currentPrice, " +
                "backgroundColor=$backgroundColor, " +
                "quantityPicker=$quantityPicker, " +
                "separator=$separator, " +
                "actions=$actions, " +
                "auctionStateWon=$auctionStateWon, " +
                "auctionStateOutbid=$auctionStateOutbid, " +
                "auctionStateOpen=$auctionStateOpen, " +
                "attributeDescription=$attributeDescription, " +
                "metafieldTags=$metafieldTags, " +
                "options=$options, " +
                "variation=$variation, " +
                "padding=$padding)"
    }

    override fun equals(other: Any?): Boolean {
        // Comparing an instance with itself returns true at once, skipping all 23 comparisons.
        if (this === other) { return true }
        // The class is final, so only ProductCellTheme instances get past this check, and a plain
        // subclass instance can never compare equal.
        if (other !is ProductCellTheme) return false

        // Structural equality runs property by property and stops at the first mismatch.
        // additionalCellTags is compared element by element in order, so the same tags in a
        // different order are unequal. Nested theme types compare through their own equals.
        return this.additionalCellTags == other.additionalCellTags &&
                this.heightMultiplier == other.heightMultiplier &&
                this.detailsViewHeight == other.detailsViewHeight &&
                this.borderStyle == other.borderStyle &&
                this.elevation == other.elevation &&
                this.image == other.image &&
                this.title == other.title &&
                this.subtitle == other.subtitle &&
                this.originalPrice == other.originalPrice &&
                this.discountPercentage == other.discountPercentage &&
                this.currentPrice == other.currentPrice &&
                this.backgroundColor == other.backgroundColor &&
                this.quantityPicker == other.quantityPicker &&
                this.separator == other.separator &&
                this.actions == other.actions &&
                this.auctionStateWon == other.auctionStateWon &&
                this.auctionStateOutbid == other.auctionStateOutbid &&
                this.auctionStateOpen == other.auctionStateOpen &&
                this.attributeDescription == other.attributeDescription &&
                this.metafieldTags == other.metafieldTags &&
                this.options == other.options &&
                this.variation == other.variation &&
                this.padding == other.padding
    }

    /**
     * Uses the same properties as equals, so two equal themes produce the same hash. Each step
     * multiplies the running total by 31 before adding the next hash, so order matters, and Int
     * overflow wraps without error.
     */
    override fun hashCode(): Int {
        // Non-null list, so no null check is needed. An empty list hashes to 1 under the List
        // contract.
        var result = additionalCellTags.hashCode()
        // A null nullable property contributes 0. With no tags and a null heightMultiplier, the
        // result here is 31 * 1 + 0 = 31. If detailsViewHeight is also null, the next line gives
        // 961.
        result = 31 * result + (heightMultiplier?.hashCode() ?: 0)
        result = 31 * result + (detailsViewHeight?.hashCode() ?: 0)
        result = 31 * result + (borderStyle?.hashCode() ?: 0)
        result = 31 * result + (elevation?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + (discountPercentage?.hashCode() ?: 0)
        result = 31 * result + (currentPrice?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (quantityPicker?.hashCode() ?: 0)
        // separator, actions and padding are non-null with defaults, so they are hashed directly
        // with no null check.
        result = 31 * result + separator.hashCode()
        result = 31 * result + actions.hashCode()
        result = 31 * result + (auctionStateWon?.hashCode() ?: 0)
        result = 31 * result + (auctionStateOutbid?.hashCode() ?: 0)
        result = 31 * result + (auctionStateOpen?.hashCode() ?: 0)
        result = 31 * result + (attributeDescription?.hashCode() ?: 0)
        result = 31 * result + (metafieldTags?.hashCode() ?: 0)
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + (variation?.hashCode() ?: 0)
        // padding is the last property, matching its position as the final operand in equals.
        result = 31 * result + padding.hashCode()
        return result
    }

}
