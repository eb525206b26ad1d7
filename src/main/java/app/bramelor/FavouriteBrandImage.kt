/*
 * Shows a brand image centred in a box sized by the caller. A usable URL is loaded remotely with
 * the placeholder drawable behind it, while a blank URL shows only that placeholder.
 */
package app.bramelor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.dropdown.ShopifyImages.ConstrainedImage
import app.dropdown.LocalThemeConfig
import co.tapcart.app.id_QaPyGxehK5.R

@Composable
fun FavouriteBrandImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onFavouriteIconClicked: () -> Unit,
) {
    val themeConfig = LocalThemeConfig.current
    val brameLorTheme = themeConfig.brandsTheme?.brameLor

    // The caller's modifier sets the box size; each child fills it with fillMaxSize.
    Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                // isBlank treats an empty string, or one of only whitespace, as no URL, so such
                // values never reach the image loader.
                if (!imageUrl.isBlank()) {
                    // Load the remote image when a URL is given
                    ConstrainedImage(
                        modifier = Modifier.fillMaxSize(),
                        imageUrl = imageUrl,
                        contentScale = ContentScale.Crop,
                        placeholderId = R.drawable.favourite_brands_placeholder
                    )
                } else {
                    // Show the placeholder when the URL is blank
                    Image(
                        painter = painterResource(id = R.drawable.favourite_brands_placeholder),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                }

    }
}
