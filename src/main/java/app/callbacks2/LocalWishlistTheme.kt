package app.callbacks2

import androidx.compose.runtime.staticCompositionLocalOf
import app.wishlist3.WishlistTheme

/**
 * The wishlist screen's theme for the tree below it; WishlistFragment provides the configured one.
 */
val LocalWishlistTheme = staticCompositionLocalOf { WishlistTheme() }
