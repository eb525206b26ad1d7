/*
 * Lays out one product card inside the given ConstraintLayoutScope and tells the caller, via
 * onAction, when the layout's helpers changed. It takes a hash of the scope's helpers, resets the
 * scope, creates six references and a start barrier on the controls column, and constrains each
 * child to them. The image sits at the top start, and the details column and price row sit between
 * the image's end and the barrier. Quantity controls, add-to-bag and wishlist are placed at the
 * end edge. The reset must come before createRefs, and the hash is compared only after every child
 * has been constrained.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.product.card4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.cards.ui.CardInteractionListener
import app.cart.ui.quantityControls
import app.cart.ui.renderActionButtonRow
import app.checkout.ui.renderToggleSwitchRow
import app.dropdown.ThemedText
import plp.ProductCellTheme
import app.product.image.ProductCardImage
import app.product3.PriceState
import app.product3.ProductDiscountState
import app.product3.ProductState
import app.product3.VariantState
import app.storeinfo.ProductCellOptions
import theme.Padding
import co.tapcart.app.shop.R

/**
 * Content of a product card's constraint layout: image, product details, price row, quantity
 * controls, add-to-bag action and wishlist toggle, each shown according to [config].
 *
 * @param rowScope The constraint layout scope the content is placed in.
 * @param onAction Called when the layout's helpers changed while composing the content.
 * @param product The state of the product to be displayed.
 * @param handlers Interaction listener for user actions on the card.
 * @param config Configuration options for the product card.
 * @param style The style applied to the product card.
 */
@Composable
internal fun ProductCardContentLambda(
  rowScope: ConstraintLayoutScope,
  onAction: () -> Unit,
  product: ProductState,
  handlers: CardInteractionListener,
  config: ProductCellOptions,
  style: ProductCellTheme?,
) {
  // Taken before the reset so the check at the end compares this pass's helpers against the
  // previous pass's.
  val previousHelpersHashCode = rowScope.helpersHashCode
  // Clears the scope's earlier references and helpers so that the createRefs and
  // createStartBarrier calls below build them anew on each composition.
  rowScope.reset()
  with(rowScope) {
    // Each reference is bound by at most one constrainAs below; addToBag and wishlist are bound
    // only when their config flags are on.
    val (image, details, controls, price, wishlist, addToBag) = createRefs()
    // Details and price end at this barrier, so wider quantity controls leave less width for them.
    val controlsStart = createStartBarrier(controls)

    // The image keeps 30% of the parent width and receives a copy of config with
    // imageActionsEnabled set to false.
    ProductCardImage(
      modifier = Modifier
        .fillMaxWidth(0.3f)
        .constrainAs(image) {
          top.linkTo(parent.top)
          start.linkTo(parent.start)
        },
      product = product,
      listener = handlers,
      config = config.copy(imageActionsEnabled = false),
      style = style,
    )

    // Stretches from the parent's top down to the price row's top, so the details always stay
    // above the prices.
    Column(
      modifier = Modifier.constrainAs(details) {
        top.linkTo(parent.top)
        start.linkTo(image.end)
        end.linkTo(controlsStart)
        bottom.linkTo(price.top)
      },
    ) {
      ThemedText(text = product.brandName, style = style?.title, isHtml = false)
      ThemedText(maxLines = 3, text = product.productName, style = style?.subtitle, isHtml = false)
      // Shows an empty line when the variant is not VariantState.Selected.
      if (config.variationNameVisible) {
        ThemedText(
          text = (product.variant as? VariantState.Selected)?.name ?: "",
          // Only the bottom padding of the variant style is kept
          style = style?.variant?.copy(
            padding = Padding(bottom = style.variant?.padding?.bottom ?: 0),
          ),
          isHtml = false,
        )
      }
      // Appears only when secondaryText is non-null, cut to one ellipsized line.
      product.secondaryText?.let {
        ThemedText(
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          text = it,
          style = style?.subtitle,
          isHtml = false,
        )
      }
    }

    // Anchored to the parent's bottom, so the price row stays at the card's base whatever the
    // details' height.
    Row(
      modifier = Modifier.constrainAs(price) {
        start.linkTo(image.end)
        end.linkTo(controlsStart)
        bottom.linkTo(parent.bottom)
      },
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // A price with isSale true uses the sale style, otherwise the regular style.
      ThemedText(
        text = product.currentPrice.text,
        style = if (product.currentPrice.isSale) style?.priceStyles?.sale else style?.priceStyles?.regular,
        isHtml = false,
      )
      (product.currentPrice as? PriceState.Available)?.let { available ->
        if (available.discount is ProductDiscountState.Discounted) {
          // The original price shows only for an Available price whose discount is Discounted.
          ThemedText(
            text = (available.discount as ProductDiscountState.Discounted).originalPrice,
            style = style?.originalPrice?.let {
              // With no originalPrice style the text falls back to a null style and gets no
              // strikethrough.
              it.copy(font = it.font.copy(decoration = "strikethrough"))
            },
            isHtml = false,
          )
        }
      }
    }

    // Top-aligned with the image rather than the parent, at the end edge.
    Column(
      modifier = Modifier.constrainAs(controls) {
        top.linkTo(image.top)
        end.linkTo(parent.end)
      },
      verticalArrangement = Arrangement.SpaceBetween,
      horizontalAlignment = Alignment.End,
    ) {
      // With the picker off the column is empty, but it still carries the controls reference the
      // barrier depends on.
      if (config.quantityPickerEnabled) {
        quantityControls(
          product = product,
          listener = handlers,
          style = style,
        )
      }
    }

    // Both branches pin to the same bottom-end corner; a non-null actions text style picks
    // clickable text over the button row.
    if (config.addToBasketEnabled) {
      if (style?.actions?.textStyle != null) {
        ThemedText(
          text = stringResource(R.string.add_to_bag),
          style = style.actions?.textStyle,
          modifier = Modifier
            .clickable { handlers.onAddToBagClick(product) }
            .constrainAs(addToBag) {
              bottom.linkTo(parent.bottom)
              end.linkTo(parent.end)
            },
          isHtml = false,
        )
      } else {
        renderActionButtonRow(
          modifier = Modifier.constrainAs(addToBag) {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
          },
          product = product,
          listener = handlers,
          style = style,
        )
      }
    }

    // Linked to both the top and the bottom of the price row, which centers the toggle vertically
    // on it.
    if (config.addToWishlistEnabled) {
      // The wishlist takes the padding of the regular price style
      val wishlistStyle = style?.copy(
        wishlist = style.wishlist?.copy(
          padding = style.priceStyles?.regular?.padding ?: Padding.None,
        ),
      )
      renderToggleSwitchRow(
        modifier = Modifier.constrainAs(wishlist) {
          top.linkTo(price.top)
          bottom.linkTo(price.bottom)
          end.linkTo(parent.end)
        },
        product = product,
        listener = handlers,
        style = wishlistStyle,
      )
    }
  }
  // onAction runs only when this pass produced a different helpers hash.
  if (rowScope.helpersHashCode != previousHelpersHashCode) {
    onAction()
  }
}
