package app.dropdown

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import plp.ProductCellTheme

interface VennIconProvider {
    val bookmarkDrawable: Drawable
    @Composable
    fun getBookmarkIcon(): Painter
    val menuDrawable: Drawable
    @Composable
    fun getMenuIcon(): Painter
    val closeDrawable: Drawable
    @Composable
    fun getAccountIcon(theme: ProductCellTheme?): Painter
    fun getBasketDrawable(outlined: Boolean): Drawable
    @Composable
    fun getBadgedIcon(hidePrice: Boolean, outlined: Boolean, theme: ProductCellTheme?): Painter
    @Composable
    fun getBasketIcon(theme: ProductCellTheme?): Painter
    fun getProfileDrawable(outlined: Boolean): Drawable
    fun getSearchDrawable(outlined: Boolean): Drawable
    fun getHomeDrawable(outlined: Boolean): Drawable
    val backDrawable: Drawable
    @Composable
    fun getBackIcon(): Painter
}
