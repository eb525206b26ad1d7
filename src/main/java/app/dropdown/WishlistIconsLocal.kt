/*
 * Icon provider composition local, defaulting to a new DefaultWishlistIcons.
 */
package app.dropdown

import androidx.compose.runtime.staticCompositionLocalOf

val LocalWishlistIcons = staticCompositionLocalOf<VennIconProvider> { DefaultWishlistIcons() }
