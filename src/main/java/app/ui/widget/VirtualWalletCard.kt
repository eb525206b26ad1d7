/*
 * Composes a virtual wallet card with three parts. The configured card image fills the layout, a
 * QR code generated from the given content sits at the card image's top start, and a clickable
 * button icon sits at its bottom start. Tapping the button dispatches a browser link carrying the
 * given url through the basket store. All three parts are placed in a Compose ConstraintLayout, so
 * the card image's bounds anchor the other two.
 */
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
import app.dropdown.ShopifyImages.BitmapImage
import app.dropdown.ShopifyImages.ConstrainedImage
import app.dropdown.VennIconProvider
import app.dropdown.applyBorder
import app.dropdown.applyPadding
import app.retry.generateQrBitmap
import app.ui.util.toPx
import app.storeinfo.LinkConfig
import app.venn.core.BasketStore
import app.venn.core.BasketStore.BasketStoreDefaults
import com.dorravex.model.config.VVirtualWalletCard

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
        // The references are created up front so that the QR box can link to the button declared
        // after it.
        val (loyaltyQrCode, loyaltyButton, cardImage) = createRefs()

        Box(
            Modifier.constrainAs(cardImage, ParentConstraintBlock)
        ) {
            ConstrainedImage(
                imageUrl = attributes.image?.url ?: "",
                theme = attributes.image,
                contentScale = ContentScale.Fit
            )
        }

        // Shared width: the QR image is 120 dp square and the button icon is 120 by 70 dp.
        val imageWidth = 120.dp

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
                        border.copy(width = attributes.qrCode?.border?.width?.toPx() ?: 0)
                    }
                )
        ) {
            // A white square background sits behind the generated QR bitmap.
            BitmapImage(
                Modifier.background(Color.White, RectangleShape).size(imageWidth),
                qrContent.generateQrBitmap()
            )
        }

        Column(Modifier
            .constrainAs(loyaltyButton) {
                start.linkTo(cardImage.start)
                bottom.linkTo(cardImage.bottom)
            }
            .clickable {
                // The wallet's save link opens outside the app; a null url opens an empty link.
                BasketStoreDefaults.dispatchBasketDefault(buttonLinker, LinkConfig("browser", payload = url))
            }
            .applyPadding(attributes.buttonPaddingStyle)
        ) {
            // When the provider returns no icon, the column stays empty but remains clickable.
            resourceProvider.getBackIcon()?.let {
                Image(it, null, Modifier.width(imageWidth).height(70.dp))
            }
        }
    }
}
