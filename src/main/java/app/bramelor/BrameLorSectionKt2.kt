/*
 * Draws one themed brand card: a Surface wrapping a clickable Column with the brand image, the
 * title between optional dividers, and a trailing star icon. Every size, colour and border is read
 * from the brameLor entry of LocalThemeConfig's brandsTheme. Any missing theme value falls back to
 * zero or no decoration rather than failing. A tap on the card body reports the brand through
 * onItemClick. The star and the image's own callback both report it through
 * onFavouriteIconClicked.
 */
package app.bramelor

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.product.card.parseColorInt
import com.dorravex.model.config.theme.brands.BrameLorTheme
import app.dropdown.LocalThemeConfig
import app.dropdown.ThemedText
import app.dropdown.applyViewStyle
import app.dropdown.backgroundColor
import app.dropdown.themedBorder
import brands.Brand
import theme.BorderStyle

@Composable
fun BrameLorSection(
    modifier: Modifier = Modifier,
    brand: Brand,
    onItemClick: (Brand) -> Unit,
    onFavouriteIconClicked: (Brand) -> Unit
) {
    val brandsTheme = LocalThemeConfig.current.brandsTheme
    val theme = brandsTheme?.brameLor

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(theme?.list?.item?.border?.radius ?: 0),
        elevation = (theme?.list?.item?.elevation?.value ?: 0f).dp
    ) {

        Column(
            modifier = Modifier
                // Height is the configured width scaled by the configured aspect ratio
                .height(
                    (theme?.list?.item?.size?.width?.let { width ->
                        width * (theme?.list?.item?.size?.aspectRatio ?: 0f)
                    } ?: 0f).dp
                )
                .backgroundColor(theme?.list?.item?.backgroundColor)
                .themedBorder(theme?.list?.item?.border)
                .clickable { onItemClick(brand) }
        ) {

            // weight(1f) lets the image take whatever height remains after the dividers and title
            // are measured. Its width matches the card width, or 0dp when none is set.
            BrandImage(
                Modifier
                    .width((theme?.list?.item?.size?.width ?: 0).dp)
                    .weight(1f),
                brand.imageUrl
            ) { onFavouriteIconClicked(brand) }

            // The same divider style is drawn both above and below the title.
            theme?.list?.item?.title?.divider?.let {
                Divider(color = Color(parseColorInt(it.color)), thickness = it.width.dp)
            }

            ThemedText(
                maxLines = 2,
                minLines = 1,
                displayText = brand.name,
                theme = theme?.list?.item?.title?.copy(divider = BorderStyle.DEFAULT),
                trailingIcon = {
                    FavouriteIcon(onFavouriteIconClicked, theme, brand)
                },
                singleLine = false
            )

            theme?.list?.item?.title?.divider?.let {
                Divider(color = Color(parseColorInt(it.color)), thickness = it.width.dp)
            }
        }
    }
}

/**
 * Shows the filled star drawable with no content description, styled from the theme's icon style.
 * Clicking it forwards the brand to the favourite callback.
 */
@Composable
private fun FavouriteIcon(
    onFavouriteIconClicked: (Brand) -> Unit,
    theme: BrameLorTheme?,
    brand: Brand
) {
    Image(
        painter = painterResource(co.tapcart.app.id_QaPyGxehK5.R.drawable.ic_star_filled),
        contentDescription = null,
        modifier = Modifier
            .applyViewStyle(theme?.list?.item?.icon?.style)
            .clickable { onFavouriteIconClicked(brand) }
    )
}
