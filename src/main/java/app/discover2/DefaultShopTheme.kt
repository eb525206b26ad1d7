package app.discover2

import theme.shop.ShopTheme

/**
 * A factory lambda, so each call builds a new ShopTheme(null).
 */
val DefaultShopTheme = { ShopTheme(null) }
