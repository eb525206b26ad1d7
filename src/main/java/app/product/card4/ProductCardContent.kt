/*
 * Composes one product card on a ConstraintLayout scope. It resets the scope, creates ten
 * references and a guideline at 30% of the width, then emits the image, title, subtitle and price,
 * plus an optional favourite toggle, variant, action, label, original price and quantity controls,
 * each attached to its reference by a constraint block. Blocks that depend on other references or
 * the guideline are stored in the composer and rebuilt only when those keys change. Most
 * conditional parts sit in replaceable groups so that the slots stay aligned across
 * recompositions. The helpers hash is read before the reset and compared at the end, and onChanged
 * runs when the two differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.product.card4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.cards.ui.CardInteractionListener
import app.cart.ui.ProductQuantityControls
import app.checkout.ui.ActionButtonRow
import app.checkout.ui.ToggleSwitchRow
import app.dropdown.TextComposables
import app.product.body.ProductCardContainer
import app.product3.PriceState
import app.product3.ProductDiscountState
import app.product3.ProductState
import app.product3.VariationState
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import theme.LabelTheme
import app.theme.Padding

/**
 * Lays out the product card's image, texts and controls inside a ConstraintLayout.
 */
class ProductCardContent(
  private val scope: ConstraintLayoutScope,
  private val onChanged: () -> Unit,
  private val product: ProductState,
  private val handler: CardInteractionListener,
  private val info: ProductCellOptions,
  private val style: ProductCellTheme?,
  private val changed: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, value: Int) {
    // The whole body is skipped only when bits 0, 1 and 3 of value read exactly 2 and the composer
    // allows skipping. Bit 0 is the force bit. Example: value 2 gives 2 xor 2 = 0 and may skip,
    // while value 3 gives 1 and always recomposes.
    if (((value and 0xb) xor 2) == 0 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // This hash is read before reset and compared with the hash after every element is placed,
      // to decide whether onChanged runs.
      val previousHelpersHashCode = scope.helpersHashCode
      // Clears the references and helpers from the previous pass, so createRefs and the guideline
      // below start fresh on each composition.
      scope.reset()
      // The destructuring position decides which element each of the ten references belongs to.
      // Some references are constrained only when their element is shown, yet other blocks still
      // link to them. For example, the title links to favouriteRef and the variant links to
      // actionRef.
      val (imageRef, titleRef, subtitleRef, variantRef, labelRef, priceRef, originalPriceRef, quantityRef, actionRef, favouriteRef) =
        scope.createRefs()
      // Vertical guideline at 30% of the width from the start edge, where the image ends and the
      // title starts. On a 300 dp wide card it sits 90 dp from the start.
      val guideline = scope.createGuidelineFromStart(0.3f)

      // The constraint block is rebuilt only when the guideline differs from the stored key or
      // nothing is stored yet. Otherwise the same instance is reused, which keeps the modifier
      // stable across recompositions.
      composer.startReplaceableGroup(1157296644)
      val imageChanged = composer.changed(guideline)
      var imageConstraints = composer.rememberedValue()
      if (imageChanged || imageConstraints === Composer.Empty) {
        imageConstraints = ConstrainToPrice(guideline)
        composer.updateRememberedValue(imageConstraints)
      }
      composer.endReplaceableGroup()
      val imageModifier = with(scope) {
        // The cast is needed because rememberedValue returns an untyped value, and only a
        // ConstrainToPrice is written to this slot.
        Modifier.constrainAs(imageRef, imageConstraints as ConstrainScope.() -> Unit)
      }
      // The image container gets a copy of the options with showImageOverlay turned off, and every
      // other option passes through unchanged.
      ProductCardContainer(
        0x9040 or (changed and 0x380),
        0,
        composer,
        imageModifier,
        info.copy(showImageOverlay = false),
        style,
        product,
        handler
      )

      val titleModifier = with(scope) {
        // The title starts at the guideline and is topped by the parent. Its end meets the
        // favourite toggle's end only when isAddToWishlistEnabled is set, which is a different
        // flag from the showFavourite check that decides whether the toggle is placed.
        Modifier.constrainAs(titleRef, ConstrainBelow(favouriteRef, guideline, info))
      }
      TextComposables.Label(
        titleModifier, null, 0, 0, product.title, style?.titleStyle,
        null, null, null, null, false, 0, null, composer, 262144, 6, 7118
      )

      // The group around the conditional toggle keeps the slots of later elements aligned whether
      // or not the toggle is emitted.
      composer.startReplaceableGroup(1659497486)
      if (info.showFavourite) {
        val favouriteModifier = with(scope) { Modifier.constrainAs(favouriteRef, ConstrainCentered) }
        // The toggle sits in the top-end corner with 4 dp of padding on its top and end.
        ToggleSwitchRow.Toggle(
          favouriteModifier.padding(top = 4.dp, end = 4.dp),
          product,
          handler,
          false,
          0,
          style,
          composer,
          (changed and 0x380) or 0x40040,
          24
        )
      }
      composer.endReplaceableGroup()

      // Same remember pattern as the image, keyed on the guideline.
      composer.startReplaceableGroup(1157296644)
      val subtitleChanged = composer.changed(guideline)
      var subtitleConstraints = composer.rememberedValue()
      if (subtitleChanged || subtitleConstraints === Composer.Empty) {
        subtitleConstraints = ConstrainSubtitle(guideline)
        composer.updateRememberedValue(subtitleConstraints)
      }
      composer.endReplaceableGroup()
      val subtitleModifier = with(scope) {
        Modifier.constrainAs(subtitleRef, subtitleConstraints as ConstrainScope.() -> Unit)
      }
      val subtitleStyle = style?.subtitleStyle
      // Only the theme's start and bottom subtitle padding are kept, each defaulting to 0.
      // Example: start 8, top 4, end 8, bottom 2 becomes Padding(start = 8, bottom = 2). With no
      // theme or no subtitle style, null is passed.
      val subtitleLabel = if (subtitleStyle != null) {
        val subtitlePadding = subtitleStyle.padding
        val bottom = subtitlePadding?.bottom ?: 0
        val start = subtitlePadding?.start ?: 0
        subtitleStyle.copy(padding = Padding(start = start, bottom = bottom))
      } else {
        null
      }
      TextComposables.Label(
        subtitleModifier, null, 0, 3, product.subtitle, subtitleLabel,
        null, null, null, null, false, 0, null, composer, 265216, 6, 7110
      )

      composer.startReplaceableGroup(1659498565)
      if (info.showVariant) {
        val variantModifier = with(scope) {
          Modifier.constrainAs(variantRef, ConstrainVariant(subtitleRef, info, actionRef))
        }
        // When the selected variation's option name and value match an entry in variantOptions,
        // the variant text is the title and that value's label on two lines. Otherwise it is the
        // title alone, or empty when nothing is selected. Example: title Size with option size and
        // value m, labelled Medium, shows Size above Medium.
        val selected = product.variation as? VariationState.Selected
        val optionName = selected?.optionName
        val optionValue = selected?.optionValue
        val option = product.variantOptions.firstOrNull { it.name == optionName }
        val optionValueItem = option?.values?.firstOrNull { it.value == optionValue }
        val variantText = if (optionValueItem != null) {
          val title = (product.variation as? VariationState.Selected)?.title
          val valueLabel = product.variantOptions.firstOrNull { it.name == optionName }
            ?.values?.firstOrNull { it.value == optionValue }?.label
          "$title\n$valueLabel"
        } else {
          (product.variation as? VariationState.Selected)?.title ?: ""
        }
        val variantStyle = style?.variantStyle
        // The variant style keeps only a bottom padding, taken from the subtitle style rather than
        // the variant style and defaulting to 0. It is null when there is no theme or no variant
        // style.
        val variantLabel = if (style != null && variantStyle != null) {
          val bottom = style.subtitleStyle?.padding?.bottom ?: 0
          variantStyle.copy(padding = Padding(bottom = bottom))
        } else {
          null
        }
        TextComposables.Label(
          variantModifier, null, 0, 0, variantText, variantLabel,
          null, null, null, null, false, 0, null, composer, 262144, 6, 7118
        )
      }
      composer.endReplaceableGroup()

      composer.startReplaceableGroup(1659499334)
      if (info.showAction) {
        // The action constraints depend on subtitleRef, so they are remembered with it as the key.
        composer.startReplaceableGroup(1157296644)
        val actionChanged = composer.changed(subtitleRef)
        var actionConstraints = composer.rememberedValue()
        if (actionChanged || actionConstraints === Composer.Empty) {
          actionConstraints = ConstrainAction(subtitleRef)
          composer.updateRememberedValue(actionConstraints)
        }
        composer.endReplaceableGroup()
        val actionModifier = with(scope) {
          Modifier.constrainAs(actionRef, actionConstraints as ConstrainScope.() -> Unit)
        }
        ActionButtonRow.Button(
          actionModifier,
          product,
          handler,
          0,
          style,
          composer,
          (changed and 0x380) or 0x8040,
          8
        )
      }
      composer.endReplaceableGroup()

      val label = product.label
      composer.startReplaceableGroup(1659499792)
      // The label is emitted only when the product has one, and its constraints are keyed on both
      // the variant reference and the guideline.
      if (label != null) {
        composer.startReplaceableGroup(511388516)
        // Uses or rather than || so that both changed calls always run. Each call consumes a slot,
        // and short-circuiting would shift the slot reads on later passes.
        val labelChanged = composer.changed(variantRef) or composer.changed(guideline)
        var labelConstraints = composer.rememberedValue()
        if (labelChanged || labelConstraints === Composer.Empty) {
          labelConstraints = ConstrainLabel(variantRef, guideline)
          composer.updateRememberedValue(labelConstraints)
        }
        composer.endReplaceableGroup()
        val labelModifier = with(scope) {
          Modifier.constrainAs(labelRef, labelConstraints as ConstrainScope.() -> Unit)
        }
        TextComposables.Label(
          labelModifier, null, 2, 1, label, style?.subtitleStyle,
          null, null, null, null, false, 0, null, composer, 265600, 6, 7106
        )
      }
      composer.endReplaceableGroup()

      val priceModifier = with(scope) {
        Modifier.constrainAs(priceRef, ConstrainPrice(quantityRef, guideline, info))
      }
      val priceText = product.price.formattedPrice
      val priceLabel: LabelTheme?
      if (product.price.hasDiscount) {
        // Start and end come from the quantity picker's padding when the picker is shown,
        // otherwise from the discounted style, and missing values become 0. Bottom is the
        // discounted style's value, or 10 when that is missing. Example: picker shown with start
        // 12, end 4 and no discounted bottom gives 12, 4, 10.
        val discountedStyle = style?.priceTheme?.discountedStyle
        priceLabel = if (style != null && discountedStyle != null) {
          val start = if (info.showQuantityPicker) {
            style.quantityPicker?.padding?.start
          } else {
            style.priceTheme?.discountedStyle?.padding?.start
          }
          val end = if (info.showQuantityPicker) {
            style.quantityPicker?.padding?.end
          } else {
            style.priceTheme?.discountedStyle?.padding?.end
          }
          val bottom = style.priceTheme?.discountedStyle?.padding?.bottom ?: 10
          discountedStyle.copy(padding = Padding(start = start ?: 0, end = end ?: 0, bottom = bottom))
        } else {
          null
        }
      } else {
        val regularStyle = style?.priceTheme?.regularStyle
        // Start and end are taken the same way, from the picker or from the regular style. No
        // bottom padding is read from the theme, and the constants 0 and 10 fill the other
        // positions.
        priceLabel = if (style != null && regularStyle != null) {
          val start = if (info.showQuantityPicker) {
            style.quantityPicker?.padding?.start
          } else {
            regularStyle.padding?.start
          }
          val end = if (info.showQuantityPicker) {
            style.quantityPicker?.padding?.end
          } else {
            style.priceTheme?.regularStyle?.padding?.end
          }
          regularStyle.copy(padding = Padding(start ?: 0, 0, end ?: 0, 10))
        } else {
          null
        }
      }
      TextComposables.Label(
        priceModifier, null, 0, 0, priceText, priceLabel,
        null, null, null, null, false, 0, null, composer, 262144, 6, 7118
      )

      // The original price appears only when the price is Priced and its discount is Discounted,
      // whereas the price style above is chosen by hasDiscount.
      val priced = product.price as? PriceState.Priced
      composer.startReplaceableGroup(1659502497)
      if (priced != null) {
        if (priced.discount is ProductDiscountState.Discounted) {
          composer.startReplaceableGroup(1157296644)
          val originalPriceChanged = composer.changed(priceRef)
          var originalPriceConstraints = composer.rememberedValue()
          if (originalPriceChanged || originalPriceConstraints === Composer.Empty) {
            // Keyed on priceRef, so the original price stays attached to the current price
            // reference.
            originalPriceConstraints = ConstrainOriginalPrice(priceRef)
            composer.updateRememberedValue(originalPriceConstraints)
          }
          composer.endReplaceableGroup()
          val originalPriceModifier = with(scope) {
            Modifier.constrainAs(originalPriceRef, originalPriceConstraints as ConstrainScope.() -> Unit)
          }
          val discount = priced.discount
          val originalPrice = (discount as ProductDiscountState.Discounted).originalPrice
          var originalPriceLabel: LabelTheme? = null
          // The theme's originalPriceStyle is given a strikethrough font and a bottom padding of
          // 4. Without a theme or without that style, null is passed.
          if (style != null) {
            val originalStyle = style.originalPriceStyle
            if (originalStyle != null) {
              originalPriceLabel = originalStyle.copy(
                font = originalStyle.font.copy(textDecoration = "strikethrough"),
                padding = Padding(bottom = 4)
              )
            }
          }
          TextComposables.Label(
            originalPriceModifier, null, 0, 0, originalPrice, originalPriceLabel,
            null, null, null, null, false, 0, null, composer, 262144, 6, 7118
          )
        }
      }
      composer.endReplaceableGroup()

      // The quantity controls are emitted only when the picker option is on, pinned bottom-end
      // through ConstrainTrailing.
      if (info.showQuantityPicker) {
        val quantityModifier = with(scope) { Modifier.constrainAs(quantityRef, ConstrainTrailing) }
        ProductQuantityControls(
          quantityModifier,
          product,
          handler,
          style,
          composer,
          (changed and 0x380) or 0x1040,
          0
        )
      }
      // Helpers such as the guideline changed, so the layout has to be remeasured.
      if (scope.helpersHashCode != previousHelpersHashCode) {
        onChanged()
      }
    }
  }
}
