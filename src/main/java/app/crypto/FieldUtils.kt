package app.crypto

import plp.ProductCellTheme
import plp.ProductCellThemeActions
import theme.LabelTheme
import theme.ListSeparatorTheme

/**
 * Merges a card's own cell theme into the store's configured one: each text style of [theme]
 * overrides the configured style field by field (LabelTheme.merge); every other part comes from
 * [theme] where it sets one (a separator or actions other than the defaults), else from [config].
 */
object FieldUtils {
    /** The country of an ISO 4217 currency code, its first two letters: USD gives US, GBP gives GB. */
    fun currencyCodeToCountry(currencyCode: String): String = currencyCode.take(2)

    fun mergeTextStyles(config: ProductCellTheme, theme: ProductCellTheme): ProductCellTheme =
        ProductCellTheme(
            additionalCellTags = theme.additionalCellTags.ifEmpty { config.additionalCellTags },
            heightMultiplier = theme.heightMultiplier ?: config.heightMultiplier,
            detailsViewHeight = theme.detailsViewHeight ?: config.detailsViewHeight,
            borderStyle = theme.borderStyle ?: config.borderStyle,
            elevation = theme.elevation ?: config.elevation,
            image = theme.image ?: config.image,
            title = merge(config.title, theme.title),
            subtitle = merge(config.subtitle, theme.subtitle),
            originalPrice = merge(config.originalPrice, theme.originalPrice),
            discountPercentage = merge(config.discountPercentage, theme.discountPercentage),
            currentPrice = theme.currentPrice ?: config.currentPrice,
            backgroundColor = theme.backgroundColor ?: config.backgroundColor,
            quantityPicker = theme.quantityPicker ?: config.quantityPicker,
            separator = theme.separator.takeUnless { it == ListSeparatorTheme.DEFAULT } ?: config.separator,
            actions = theme.actions.takeUnless { it == ProductCellThemeActions() } ?: config.actions,
            auctionStateWon = merge(config.auctionStateWon, theme.auctionStateWon),
            auctionStateOutbid = merge(config.auctionStateOutbid, theme.auctionStateOutbid),
            auctionStateOpen = merge(config.auctionStateOpen, theme.auctionStateOpen),
            attributeDescription = merge(config.attributeDescription, theme.attributeDescription),
            metafieldTags = theme.metafieldTags ?: config.metafieldTags,
            options = theme.options ?: config.options,
            variation = merge(config.variation, theme.variation),
            padding = config.padding.mergeWith(theme.padding),
        )

    private fun merge(config: LabelTheme?, theme: LabelTheme?): LabelTheme? =
        config?.merge(theme) ?: theme
}
