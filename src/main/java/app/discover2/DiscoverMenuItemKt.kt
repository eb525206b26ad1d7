/*
 * Draws one clickable category row as a ConstraintLayout with three parts: an optional image at
 * the start, the category name after it, and a chevron at the end. All three link their top and
 * bottom to the parent, so each is centred vertically. The optional ListCellTheme supplies the
 * border, background, padding, label style, image border and chevron tint. When LocalThemeConfig
 * sets collectionHeight, that value fixes the row height and the theme padding is not applied.
 */
package app.discover2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.model.Category
import co.tapcart.app.id_QaPyGxehK5.R
import theme.ListCellTheme
import theme.PaddingConfig

@Composable
fun showDiscoverMenuItem(
    modifier: Modifier,
    discoverMenuItem: Category,
    theme: ListCellTheme?,
    onClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = modifier
            .clickable { onClick() }
            .let {
                applyBorder(it, theme?.border)
            }
            .let {
                applyBackground(it, theme?.background)
            }
            .let {
                // A set collectionHeight takes the place of the theme padding: a value of 56 gives
                // a fixed 56 dp row with no theme padding.
                if (LocalThemeConfig.current.collectionHeight != null) {
                    val collectionHeight = LocalThemeConfig.current.collectionHeight
                    // Apply collection height
                    it.height(collectionHeight?.toFloat()?.dp ?: Dp.Unspecified)
                } else {
                    applyPadding(it, theme?.padding)
                }
            }
    ) {
        // Create references for the composables to constrain them
        val (image, label, chevron) = createRefs()

        discoverMenuItem.image?.let { menuImage ->
            ImageWithPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .let { modifierActual ->
                        if (menuImage.altText.isEmpty()) {
                            // An empty alt text forces the width to 0 dp. Otherwise the image's
                            // own width is used, then the theme image width, and if neither is set
                            // the width is left as it is.
                            modifierActual.width(0.dp)
                        } else {
                            (menuImage.width?.let {
                                modifierActual.width(it.dp)
                            } ?: theme?.image?.width?.let {
                                modifierActual.width(it.dp)
                            }) ?: modifierActual
                        }
                    }
                    .constrainAs(image) {
                        start.linkTo(parent.start, margin = 4.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        menuImage.width?.let {
                            // An explicit image width is also passed to the layout constraints as
                            // a fixed dimension.
                            width = Dimension.value(it.dp)
                        }
                    }
                    .clip(RoundedCornerShape(4.dp)),
                imageName = menuImage.altText,
                contentScale = ContentScale.Crop,
                borderStyle = theme?.image
            )
        }

        LabeledText(
            modifier = Modifier.constrainAs(label) {
                // Without an image, no composable carries the image reference, so the label links
                // to the parent start.
                start.linkTo(if (discoverMenuItem.image != null) image.end else parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // fillToConstraints sizes the label from its constraints rather than from its
                // text.
                width = Dimension.fillToConstraints
            },
            text = discoverMenuItem.name,
            textStyle = theme?.label?.copy(
                padding = PaddingConfig()
            )
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .rotate(if (LocalLayoutDirection.current != LayoutDirection.Ltr) 180f else 0f)
                .padding(end = 8.dp)
                .size(24.dp)
                .constrainAs(chevron) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            tint = theme?.icon?.color?.let { Color(parseColor(-7829368, it)) } ?: Color.Unspecified
        )
    }
}
