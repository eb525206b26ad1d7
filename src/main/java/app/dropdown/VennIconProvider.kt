/*
 * Declares a source of navigation and product icons in two forms: Compose painters from the
 * composable getters, and Android drawables from the plain getters.
 */
package app.dropdown

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import plp.ProductCellTheme

interface VennIconProvider {
    /**
     * Every getter returns a nullable value, so callers must handle a missing icon.
     */
    @Composable
    fun getBookmarkIcon(): Painter?
    @Composable
    fun getMenuIcon(): Painter?
    @Composable
    fun getAccountIcon(theme: ProductCellTheme?): Painter?
    @Composable
    fun getBadgedIcon(isBookmark: Boolean, isFilled: Boolean, theme: ProductCellTheme?): Painter?
    @Composable
    fun getBasketIcon(theme: ProductCellTheme?): Painter?
    @Composable
    fun getBackIcon(): Painter?
    fun getBookmarkDrawable(isSelected: Boolean): Drawable?
    fun getBasketDrawable(): Drawable?
    fun getAccountDrawable(): Drawable?
    fun getBackDrawable(): Drawable?
    fun getCloseDrawable(): Drawable?
    fun getProfileDrawable(isSelected: Boolean): Drawable?
    fun getSearchDrawable(isSelected: Boolean): Drawable?
    fun getHomeDrawable(isSelected: Boolean): Drawable?
}
