/*
 * Renders a vertical product card: an image above a details area holding the product name, a price
 * column and a row of extra metafield attributes. ProductDetails stacks the image over
 * ProductCard, and ProductCard hands the price and attributes to PriceAndAttributes. Each
 * attribute with a matching metafield on the product goes to MetafieldAttribute, which shows its
 * title plus an image, a countdown or nothing more. The price comes from a "price" metafield when
 * that metafield holds a positive number and its attribute has a title; otherwise it comes from
 * the product's current price.
 */
package app.product2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cards.ui.CardInteractionListener
import app.product3.ProductState
import app.storeinfo.MetafieldAttribute
import app.storeinfo.ProductCellOptions
import app.core.StringUtils
import app.coroutines.ComposeStateUtils
import app.dropdown.TextComposables
import app.dropdown.VennLocals
import app.dropdown.ShopifyImages
import app.product3.ProductMetaField
import co.tapcart.app.id_storefront.R
import plp.ProductCellTheme
import theme.Padding
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

@Composable
fun CountdownTimer(theme: ProductCellTheme?, metafieldState: ProductMetaField) {
    val config = VennLocals.current
    val timezone = config.info.countdownTimezone
    // The target is recomputed on each one-second tick. Until the first emission the state holds
    // the current time, so the first frame shows an empty span.
    val timerState = ComposeStateUtils.tickingState(TimeUnit.SECONDS.toMillis(1)) {
        countdownTarget(metafieldState.value, timezone)
    }.collectAsState(ZonedDateTime.now())

    // Each tick changes timerState, which triggers recomposition and re-measures the time left
    // from the current moment.
    val duration = Duration.between(ZonedDateTime.now(), timerState.value)
    val format = StringUtils.splitByUnit(duration)
    // Only days, hours and minutes are written, in the order the map from splitByUnit yields them;
    // any other unit is dropped. For DAYS=2, HOURS=5, MINUTES=7 the text is "2d:5h:7m".
    val message = buildString {
        format.forEach {
            when (it.key) {
                TimeUnit.DAYS -> append("${it.value}d:")
                TimeUnit.HOURS -> append("${it.value}h:")
                TimeUnit.MINUTES -> append("${it.value}m")
                else -> {}
            }
        }
    }

    // The fixed 200 dp width, single line and no soft wrap keep a long countdown from growing the
    // cell's height.
    TextComposables.labeledText(
        modifier = Modifier.width(200.dp),
        maxLines = 1,
        message = message,
        theme = theme?.currentPrice?.notDiscounted?.copy(padding = theme.attributeDescription?.padding ?: Padding.ZERO),
        softWrap = false
    )
}

/**
 * Turns the metafield text into the moment the countdown ends. Any parse or zone failure yields
 * the current time, so the timer shows no time left.
 */
private fun countdownTarget(value: String, tz: String?): ZonedDateTime {
    return try {
        // The pattern needs a full date and time, but parsing into LocalDate keeps only the date.
        // The time-of-day part of the value never moves the target, which is always midnight.
        val localDate = LocalDate.parse(value, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        // A null or blank timezone falls back to Europe/London. An unknown zone id throws and is
        // caught below, like a malformed value.
        localDate.atStartOfDay(ZoneId.of(tz?.takeIf { it.isNotBlank() } ?: "Europe/London"))
    } catch (e: Exception) {
        // Fallback: parse invalid formats as immediate expiration
        ZonedDateTime.now()
    }
}

@Composable
private fun ProductCard(
    modifier: Modifier = Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    additionalProductAttributes: List<MetafieldAttribute>
) {
    // The details area uses the theme's detailsViewHeight, or 126 dp when the theme or that value
    // is missing.
    Column(
        modifier = modifier.height((theme?.detailsViewHeight ?: 126f).dp)
    ) {
        TextComposables.labeledText(
            message = state.productName,
            theme = theme?.subtitle,
            maxLines = 2
        )
        PriceAndAttributes(state = state, theme = theme, additionalProductAttributes = additionalProductAttributes)
    }
}

@Composable
fun MetafieldAttribute(
    modifier: Modifier,
    theme: ProductCellTheme?,
    metafieldAttribute: MetafieldAttribute,
    metafieldState: ProductMetaField
) {
    // The column uses the same 100 dp height and top arrangement as the price column in
    // PriceAndAttributes, so titles and values line up across the row.
    Column(
        modifier = modifier.height(100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextComposables.labeledText(
            modifier = Modifier,
            message = metafieldAttribute.title ?: "",
            theme = theme?.attributeDescription,
            softWrap = false
        )

        // This spacer and the one below have equal 0.3 weights, so they split the leftover height
        // evenly and place the value midway between the title and the bottom.
        Spacer(modifier = Modifier.weight(0.3f))

        // The type must match exactly; any other type shows only the title.
        when (metafieldAttribute.metafieldType) {
            "image" -> {
                // The metafield value is used as the image URL. The height is capped at 30 dp, and
                // ContentScale.Inside only shrinks the image, never enlarges it.
                ShopifyImages.ConstrainedImage(
                    modifier = Modifier.requiredHeightIn(min = 0.dp, max = 30.dp),
                    url = metafieldState.value,
                    contentScale = ContentScale.Inside
                )
            }
            "countdown" -> {
                CountdownTimer(theme = theme, metafieldState = metafieldState)
            }
            else -> {}
        }

        Spacer(modifier = Modifier.weight(0.3f))
    }
}

@Composable
private fun PriceAndAttributes(
    modifier: Modifier = Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    additionalProductAttributes: List<MetafieldAttribute>,
) {
    // Only the first "price" attribute is considered.
    val priceAttribute = additionalProductAttributes.firstOrNull { it.metafieldType == "price" }
    // The metafield must match the key and parse to a number above zero. A non-numeric value
    // counts as 0.0, so values such as "0" or "abc" fall back to the product price.
    val priceMetaField = priceAttribute?.let { additionalAttribute ->
        state.metaFields.firstOrNull { it.key == additionalAttribute.metafieldKey && (it.value.toDoubleOrNull() ?: 0.0) > 0 }
    }

    // This uses the same three-part test as the value below, so the label and the value always
    // come from the same source.
    val priceLabel = if (priceAttribute != null && priceMetaField != null && priceAttribute.title != null) {
        priceAttribute.title
    } else {
        stringResource(
            if (state.fromBasketUpsell) {
                R.string.product_card_starting_bid_label
            } else {
                R.string.product_card_price_label
            }
        )
    }

    // When the metafield wins, its raw text is shown as-is, without the formatting that
    // toDisplayString applies.
    val priceMessage = if (priceAttribute != null && priceMetaField != null && priceAttribute.title != null) {
        priceMetaField.value
    } else {
        state.currentPrice.toDisplayString()
    }

    Row(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom
    ) {
        Column(
            modifier = Modifier.height(100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextComposables.labeledText(
                message = priceLabel,
                theme = theme?.attributeDescription,
                softWrap = false
            )

            Spacer(modifier = Modifier.weight(0.3f))

            TextComposables.labeledText(
                message = priceMessage,
                theme = theme?.currentPrice?.notDiscounted?.copy(padding = theme.attributeDescription?.padding ?: Padding.ZERO),
                softWrap = false
            )

            Spacer(modifier = Modifier.weight(0.3f))
        }

        Spacer(modifier = Modifier.width(26.dp))

        // render each additional attribute followed by a width spacer
        additionalProductAttributes.forEach { additionalAttribute ->
            val attributeMetafield = state.metaFields.firstOrNull { it.key == additionalAttribute.metafieldKey}
            // This skips attributes that have no metafield on this product, and it skips every
            // "price"-typed attribute, so none of them adds a spacer. Each shown attribute gets an
            // equal weight(1f) share of the width left after the price column and the fixed 26 dp
            // spacers.
            if (attributeMetafield != null && additionalAttribute.metafieldType != "price") {
                MetafieldAttribute(
                    modifier = Modifier.weight(1f),
                    theme = theme,
                    metafieldAttribute = additionalAttribute,
                    metafieldState = attributeMetafield,
                )
                Spacer(modifier = Modifier.width(26.dp))
            }

        }
    }
}

@Composable
fun ProductDetails(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: CardInteractionListener,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    isWishlisted: Boolean,
    additionalProductAttributes: List<MetafieldAttribute>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // heightMultiplier is passed as the aspect ratio (width ÷ height). For example, 0.75 on a
        // 300 dp width gives a 400 dp tall image. With no value, no ratio is imposed.
        val imageModifier =
            Modifier.let { base ->
                theme?.heightMultiplier?.toFloat()?.let { base.aspectRatio(it) } ?: base
            }
        ProductImage(
            state = state,
            interactionListener = interactionListener,
            options = options,
            theme = theme,
            modifier = imageModifier,
            imageUrl = state.imageUrl,
            isWishlisted = isWishlisted,
            contentScale = ContentScale.Inside,
            alignment = Alignment.BottomStart
        )
        // The text block sits directly under the image, and its height is fixed by
        // detailsViewHeight.
        ProductCard(
            state = state,
            theme = theme,
            additionalProductAttributes = additionalProductAttributes
        )
    }
}
