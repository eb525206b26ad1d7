package app.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.crypto.ImageRequestHolder
import app.crypto.ImageWithPlaceholder
import app.dropdown.VennIconProvider
import app.crypto.applyBorder
import app.crypto.applyPadding
import app.qr.encodeQrCode
import app.ui.util.toPx
import app.venn.core.BasketStore
import com.dorravex.model.config.VVirtualWalletCard

/**
 * The card image is the anchor. The QR code and button are placed relative to its edges, so they
 * overlay the image.
 */
@Composable
fun renderVirtualWalletCard(
    modifier: Modifier,
    attributes: VVirtualWalletCard,
    qrContent: String,
    url: String?,
    buttonLinker: BasketStore,
    resourceProvider: VennIconProvider
) {
    ConstraintLayout(modifier = modifier) {
        val (loyaltyQrCode, loyaltyButton, cardImage) = createRefs()

        Box(
            Modifier.constrainAs(cardImage, ParentConstraintBlock)
        ) {
            ImageRequestHolder(
                url = attributes.image?.url ?: "",
                image = attributes.image,
                contentScale = ContentScale.Fit
            )
        }

        // Shared by the QR code and the button icon so both are 120dp wide and line up.
        val imageWidth = 120.dp

        // Pinned to the image's top-start corner. The end is tied to the button's end, so it also
        // depends on the button's width.
        Box(
            Modifier
                .constrainAs(loyaltyQrCode) {
                    start.linkTo(cardImage.start)
                    top.linkTo(cardImage.top)
                    end.linkTo(loyaltyButton.end)
                }
                .applyPadding(attributes.buttonPaddingStyle)
                // The QR code border width follows the configured border thickness
                .applyBorder(
                    attributes.qrCode?.border?.let { border ->
                        border.copy(width = attributes.qrCode?.border?.thickness?.toPx() ?: 0)
                    }
                )
        ) {
            ImageWithPlaceholder(
                Modifier.background(Color.White, RectangleShape).size(imageWidth),
                encodeQrCode(qrContent)
            )
        }

        // Sits at the image's bottom-start corner. It stays clickable even when no icon is drawn.
        Column(Modifier
            .constrainAs(loyaltyButton) {
                start.linkTo(cardImage.start)
                bottom.linkTo(cardImage.bottom)
            }
            .clickable {
                // The url may be null and is passed through as is.
                buttonLinker.openLink(url)
            }
            .applyPadding(attributes.buttonPaddingStyle)
        ) {
            resourceProvider.buttonIcon()?.let {
                Image(it, null, Modifier.width(imageWidth).height(70.dp))
            }
        }
    }
}
