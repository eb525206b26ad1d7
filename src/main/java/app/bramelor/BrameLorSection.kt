/*
 * Renders a themed card whose height, width, corner radius and elevation come from the brameLor
 * entry of the current theme. It shows a remote image when the theme supplies a URL and a bundled
 * drawable otherwise.
 */
package app.bramelor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import app.dropdown.ShopifyImages.ImageWithPlaceholder
import app.dropdown.LocalThemeConfig
import co.tapcart.app.id_QaPyGxehK5.R

@Composable
fun BrameLorSection() {
    val themeConfig = LocalThemeConfig.current
    val brameLorTheme = themeConfig.brandsTheme?.brameLor

    // Height is image width times heightMultiplier: width 120 and multiplier 1.5 give 180.dp, and
    // if either value is missing the product is 0.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(
                ((brameLorTheme?.list?.cell?.image?.width?.toFloat()
                    ?: 0f) * (brameLorTheme?.list?.cell?.image?.heightMultiplier
                    ?: 0f)).dp
            ),
        shape = RoundedCornerShape(
            brameLorTheme?.list?.cell?.borderStyle?.cornerRadius ?: 0
        ),
        elevation = brameLorTheme?.list?.cell?.elevation?.value?.dp ?: 0.dp,
    ) {
        // When the URL is null, let is skipped and the run block draws the local drawable instead;
        // both branches use the same width.
        brameLorTheme?.image?.url?.let { imageUrl ->
            ImageWithPlaceholder(
                modifier = Modifier
                    .width(
                        brameLorTheme?.list?.cell?.image?.width?.toFloat()?.dp ?: 0.dp
                    ),
                imageUrl = imageUrl,
                contentScale = ContentScale.Crop,
                contentDescription = null,
            )
        } ?: run {
            Image(
                painter = painterResource(id = R.drawable.favourite_brands_browse_more),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .width(
                        brameLorTheme?.list?.cell?.image?.width?.toFloat()?.dp ?: 0.dp
                    )
            )
        }
    }
}
