package app.store

import app.bids2.AlnoFenTheme
import app.storeinfo.CheckoutInfo
import app.storeinfo.CornerTag
import app.storeinfo.InternationalPricingOption
import app.storeinfo.MetafieldAttribute
import app.storeinfo.ProfileLink
import app.storeinfo.SellerAccountConfig
import app.storeinfo.UniqueCustomerTag
import kotlinx.serialization.Serializable
import app.wishlist3.WishlistTheme
import plp.ProductCellTheme

/**
 * The store-wide settings that the info config carries beside its layout: pricing countries,
 * customer tags, the account menu and product metafields. VennConfigImpl decodes it from the same
 * cached infoConfig.json as InfoConfig.
 */
@Serializable
data class StoreInfo(
    val internationalPricingOptions: List<InternationalPricingOption> = emptyList(),
    val defaultInternationalPricingOptions: InternationalPricingOption? = null,
    val customerTags: List<UniqueCustomerTag> = emptyList(),
    val accountMenu: List<ProfileLink> = emptyList(),
    val sellerAccount: SellerAccountConfig? = null,
    val checkoutInfo: CheckoutInfo? = null,
    val metafields: List<MetafieldAttribute> = emptyList(),
    val productPreviewTag: String? = null,
    val copyright: String? = null,
    val hideFooter: Boolean = false,
    val cellConfig: CellConfig = CellConfig(),
    val alnoFen: Themes<AlnoFenTheme> = Themes(),
    val wishlist: Themes<WishlistTheme> = Themes(),
) {
    /** A screen's themes by variant key ("hypatia", ...). */
    @Serializable
    data class Themes<T>(val themes: Map<String, T> = emptyMap())

    /** Product cell themes by cell variant, for grid and list layouts. */
    @Serializable
    data class CellConfig(
        val gridCells: Map<String, ProductCellTheme> = emptyMap(),
        val listCells: Map<String, ProductCellTheme> = emptyMap(),
        /** The badges the product cards place on the image's corners. */
        val cornerTags: List<CornerTag?> = emptyList(),
    )

    /** The account and currency screens name the pricing options currencies. */
    val currencies: List<InternationalPricingOption>
        get() = internationalPricingOptions
    val defaultCurrency: InternationalPricingOption?
        get() = defaultInternationalPricingOptions
    val defaultOption: InternationalPricingOption?
        get() = defaultInternationalPricingOptions
}
