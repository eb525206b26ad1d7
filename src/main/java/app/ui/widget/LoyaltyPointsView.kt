/*
 * Renders a loyalty points panel in Compose as a two-column row. LoyaltyRow looks up the rate
 * summary for the current tier and hands parts of the LoyaltySummaryResponse to PointsInfo on the
 * left and ProgressContent on the right, weighting the two columns by a configured ratio.
 * PointsInfo stacks a title, the collected points and a rate sentence filled from a %@ template.
 * When a matching link is configured, the points value becomes a tappable annotation that opens a
 * URL through the router. ProgressContent measures its own width, draws ProgressArc in proportion
 * to the points earned toward the next reward, and overlays the remaining points, labels, an end
 * image and an available-rewards sentence with an accented count. Text, colors and sizes come from
 * VLoyaltyPointsSummary, with hard-coded fallbacks when a setting is absent.
 */
package app.ui.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.model.LoyaltyRewardRateSummary
import app.model.LoyaltyRewardSummary
import app.model.LoyaltySummaryResponse
import app.crypto.ShopView
import app.crypto.TypefaceProvider
import app.venn.core.LocaleProvider
import com.dorravex.model.config.VLoyaltyPointsSummary
import theme.Padding
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import app.dropdown.TextComposables
import app.dropdown.applyPadding
import app.dropdown.toTextStyleOrNull
import androidx.compose.material.Text
import app.dropdown.ShopifyImages

/** Draws a 180° progress arc (points accrued toward the next reward). */
@Composable
fun ProgressArc(
    modifier: Modifier,
    attributes: VLoyaltyPointsSummary,
    calculatedWidthPx: Int,
    loyaltyRewardSummary: LoyaltyRewardSummary,
) {
    val progressStyle = attributes.progressStyle
    val density = LocalDensity.current
    // A widthPercentage of 0.5 on a 200 px measurement gives a width of 100 and a height of 50,
    // both in pixels and converted to dp below.
    val width = calculatedWidthPx * (progressStyle?.widthPercentage ?: 1.0f)
    val height = width / 2
    val rewardCost = loyaltyRewardSummary.rewardCost.toFloat()
    val pointsUntilNextReward = loyaltyRewardSummary.pointsUntilNextReward.toFloat()
    // progress is the fraction of rewardCost already earned. With rewardCost 100 and 25 points
    // still needed, (100 - 25) / 100 = 0.75, which later becomes a 135° sweep. rewardCost is the
    // divisor, so the ratio only has meaning when it is non-zero.
    val progress = (rewardCost - pointsUntilNextReward) / rewardCost

    // Both arcs use the canvas size as their bounding box and are shifted down by (width + height)
    // * 2 / 3, for example (100 + 50) * 2 / 3 = 100 px. The background arc is drawn first so the
    // progress arc paints over it. A configured indicatorWidth is used directly as pixels, while
    // the 20 dp fallback is converted with toPx. The sweep has only an upper cap: earning more
    // than rewardCost still draws at most 180°. parseColor throws on an unparsable color string.
    Canvas(
        modifier = modifier
            .width(with(density) { width.toDp() })
            .height(with(density) { height.toDp() })
            .aspectRatio(1f)
    ) {
        // Background arc
        drawArc(
            color = Color(
                android.graphics.Color.parseColor(
                    progressStyle?.backgroundColor?.color ?: "#123456"
                )
            ),
            startAngle = 180f,
            sweepAngle = 180f,
            useCenter = false,
            topLeft = Offset(0f, (width + height) * 2 / 3),
            size = Size(size.width, size.height),
            style = Stroke(width = progressStyle?.indicatorWidth?.toFloat() ?: 20.dp.toPx())
        )

        // Progress arc (up to 180°)
        drawArc(
            color = Color(
                android.graphics.Color.parseColor(
                    progressStyle?.progressColor?.color ?: "#123456"
                )
            ),
            startAngle = 180f,
            sweepAngle = (progress * 180).coerceAtMost(180f),
            useCenter = false,
            topLeft = Offset(0f, (width + height) * 2 / 3),
            size = Size(size.width, size.height),
            style = Stroke(width = progressStyle?.indicatorWidth?.toFloat() ?: 20.dp.toPx())
        )
    }

}

/** Left column: points title label, points value, and points-per-spend info. */
@Composable
fun PointsInfo(
    modifier: Modifier,
    attributes: VLoyaltyPointsSummary,
    numberOfPointsCollected: Int,
    loyaltyRewardRateSummary: LoyaltyRewardRateSummary?,
    localeProvider: LocaleProvider,
    apiBaseUrl: String,
    router: ShopView,
) {
    // Three children are stacked along the parent's start edge, each top linked to the bottom of
    // the one above it: title, then points value, then rate sentence.
    ConstraintLayout(
        modifier = modifier
    ) {
        // createRefs is destructured by position, so these names only label the three constrained
        // children below.
        val (pointsInfoValue, topLabel, pointsInfoLabel) = createRefs()
        TextComposables(
            modifier = Modifier.constrainAs(topLabel) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            text = attributes.pointsTitleLabel?.text ?: "Your Current Points",
            style = attributes.pointsTitleLabel,
        )

        // The points value links to the loyalty dashboard only when a loyaltyLion link is configured
        val pointsValueText = buildAnnotatedString {
            // Only the first link whose type matches is used. When there is no title label,
            // hyperlink style or matching link, the elvis branch appends the plain number with no
            // annotation.
            attributes.pointsTitleLabel?.hyperlinkStyle?.links
                ?.firstOrNull { it.link?.type == "loyaltyLion" }
                ?.let {
                    val linkText = numberOfPointsCollected.toString()
                    val linkUrl = "${apiBaseUrl}/loyalty-lion/dashboard"
                    // Tag and value are both the dashboard URL, built from apiBaseUrl plus a fixed
                    // path. The annotation spans exactly the digits appended between push and pop.
                    pushStringAnnotation(tag = linkUrl, annotation = linkUrl)
                    append(linkText)
                    pop()
                }
                ?: append(numberOfPointsCollected.toString())
        }

        Text(
            modifier = Modifier
                .constrainAs(pointsInfoValue) {
                    top.linkTo(topLabel.bottom)
                    start.linkTo(parent.start)
                }
                .clickable {
                    // The tap looks up annotations at offset 0, where one exists only in the link
                    // case, and opens the first annotation's item through router.openUrl. For a
                    // plain number the tap does nothing.
                    pointsValueText.getStringAnnotations(0, 0).firstOrNull()?.let { annotation ->
                        router.openUrl(url = annotation.item)
                    }
                },
            text = pointsValueText,
            style = attributes.pointsValueLabel.toTextStyleOrNull(),
            softWrap = false
        )

        // The text falls back to a fixed sentence when either the rate summary or the configured
        // label text is missing. The style still comes from pointsInfoLabel.
        TextComposables(
            modifier = Modifier.constrainAs(pointsInfoLabel) {
                top.linkTo(pointsInfoValue.bottom)
                start.linkTo(parent.start)
            },
            text = loyaltyRewardRateSummary?.let { rate ->
                attributes.pointsInfoLabel?.text?.let { message ->
                    // Fills the first %@ with the points and the second with the formatted spend amount
                    val placeholders = Regex("%@").findAll(message)
                    // The cast requires the locale's currency formatter to be a DecimalFormat. The
                    // currency symbol then follows rate.currencyCode, while grouping and
                    // separators follow the app locale. Currency.getInstance throws for an unknown
                    // code.
                    val format = NumberFormat.getCurrencyInstance(localeProvider.getLocale()) as DecimalFormat
                    format.currency = Currency.getInstance(rate.currencyCode)
                    // Set after the currency, because setting a currency resets the fraction
                    // digits to that currency's default. With GBP in a UK locale, an amount of 1
                    // then prints as "£1" instead of "£1.00".
                    format.minimumFractionDigits = 0
                    var formatted = message
                    // findAll is a lazy sequence, so each count() rescans the message. One
                    // placeholder gets only the points, two get points then amount, and any
                    // further %@ stays literal. For example, "Earn %@ points per %@ spent" with 10
                    // points and amount 1 gives "Earn 10 points per £1 spent".
                    if (placeholders.count() > 0) {
                        formatted = formatted.replaceFirst("%@", rate.numberOfPoints.toString())
                        if (placeholders.count() > 1) {
                            formatted = formatted.replaceFirst("%@", format.format(rate.amountToSpend))
                        }
                    }
                    formatted
                }
            } ?: "10 points per £1 spent",
            style = attributes.pointsInfoLabel
        )
    }
}

/** Right column: progress arc, points-until-next-reward value, end image and rewards info. */
@Composable
fun ProgressContent(
    modifier: Modifier,
    attributes: VLoyaltyPointsSummary,
    rewardSummary: LoyaltyRewardSummary?,
    typefaces: TypefaceProvider,
) {
    // Starts at 200 on every composition and follows the measured width
    var calculatedWidthPx = 200
    ConstraintLayout(
        modifier = modifier.onSizeChanged {
            // Records the measured pixel width; this is the width ProgressArc scales from through
            // widthPercentage.
            calculatedWidthPx = it.width
        })
    {
        // The arc is centred at the top, the value label sits centred on the arc's base, two info
        // labels stack beneath it, and the end image is pinned to the bottom end below the value
        // label.
        val (arc, valueLabel, infoLabel, progressInfoLabel, progressEndImage) = createRefs()

        // When rewardSummary is null nothing is composed inside the layout, so the right column
        // stays empty.
        if (rewardSummary != null) {
            ProgressArc(
                modifier = Modifier
                    .constrainAs(arc) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                attributes = attributes,
                calculatedWidthPx,
                rewardSummary,
            )

            // Linking bottom to arc.bottom, with start and end on the arc, centres the remaining
            // points over the base of the semicircle. Padding comes from the label's image padding
            // setting.
            TextComposables(
                modifier = Modifier.constrainAs(valueLabel) {
                        start.linkTo(arc.start)
                        end.linkTo(arc.end)
                        bottom.linkTo(arc.bottom)
                    }.applyPadding(attributes.progressValueLabel?.image?.padding),
                text = rewardSummary?.pointsUntilNextReward.toString(),
                style = attributes.progressValueLabel,
                softWrap = false
            )

            TextComposables(
                modifier = Modifier.constrainAs(infoLabel) {
                    top.linkTo(valueLabel.bottom)
                    start.linkTo(arc.start)
                    end.linkTo(arc.end)
                },
                text = attributes.progressValueInfoLabel?.text ?: "points until\nnext free coffee",
                style = attributes.progressValueInfoLabel,
                softWrap = false
            )

            // The image box hangs from the parent's end and bottom, below the value label, with a
            // fixed top padding of 16.
            Box(
                modifier = Modifier
                        .wrapContentSize()
                        .constrainAs(progressEndImage) {
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            top.linkTo(valueLabel.bottom)
                        }
                        .applyPadding(Padding(top = 16))
            ) {
                ShopifyImages.CachedImage(
                    url = attributes.progressEndImage?.url ?: "",
                    alt = "",
                )
            }

            Text(
                modifier = Modifier
                    .constrainAs(progressInfoLabel) {
                        top.linkTo(infoLabel.bottom)
                        start.linkTo(arc.start)
                        end.linkTo(arc.end)
                    }
                    .offset(),
                text = buildAnnotatedString {
                    // Fills the first %@ with the reward count and the second with the plural suffix
                    val text = (attributes.progressInfoLabel?.text ?: "You have %@ free coffee%@ to use").let { text ->
                        val placeholders = Regex("%@").findAll(text)
                        var formatted = text
                        // The plural suffix is added only when the count exceeds 1. With the
                        // default template, 3 gives "You have 3 free coffees to use", while both 1
                        // and 0 get no "s".
                        if (placeholders.count() > 0) {
                            formatted = formatted.replaceFirst(
                                "%@",
                                rewardSummary.availableRewards.toString()
                            )
                            if (placeholders.count() > 1) {
                                formatted = formatted.replaceFirst(
                                    "%@",
                                    if (rewardSummary.availableRewards > 1) "s" else ""
                                )
                            }
                        }
                        formatted
                    }
                    // Uppercasing uses the default locale and runs after substitution, so the
                    // digits are untouched. The accent range still lines up as long as uppercasing
                    // does not change the length of the text before the count.
                    val rawText =
                        if (attributes.progressInfoLabel?.textStyle?.capitalise == true) {
                            text.uppercase(Locale.getDefault())
                        } else {
                            text
                        }
                    append(rawText)

                    // The accent span covers the count, which replaces the first %@ of the
                    // template. Without a placeholder the accent range is empty.
                    val template = attributes.progressInfoLabel?.text ?: "You have %@ free coffee%@ to use"
                    // In the default template the first %@ is at index 9, because "You have " has
                    // 9 characters. With availableRewards 12 (length 2), the accent covers 9 to
                    // 11, exactly "12", since the substituted count starts where the placeholder
                    // was. coerceAtLeast(0) turns indexOf's -1 into 0 when there is no
                    // placeholder, and the length is then 0.
                    val rewardTextIndex = template.indexOf("%@").coerceAtLeast(0)
                    val rewardTextLength =
                        if (template.contains("%@")) rewardSummary.availableRewards.toString().length else 0

                    // The base span covers the whole text with a fixed 10 sp size and the label's
                    // color. The accent span is added afterwards, so where the two overlap, its
                    // non-null color, size (default 20 sp) and font family take over.
                    addStyle(
                        SpanStyle(
                            color = Color(
                                android.graphics.Color.parseColor(
                                    attributes.progressInfoLabel?.textStyle?.textColor
                                        ?: "#000000"
                                )
                            ),
                            fontSize = 10.sp,
                            fontFamily = attributes.progressInfoLabel?.textStyle?.fontStyle?.let {
                                // A font family is resolved only when a fontStyle is configured.
                                // Null leaves the family from the Text style in place.
                                typefaces.fontFamilyFor(
                                    it
                                )
                            },
                        ), 0, text.length
                    )

                    addStyle(
                        SpanStyle(
                            color = Color(
                                android.graphics.Color.parseColor(
                                    attributes.progressInfoAccentLabel?.textStyle?.textColor
                                        ?: "#000000"
                                )
                            ),
                            fontSize = (attributes.progressInfoAccentLabel?.textStyle?.fontSize
                                ?: 20).sp,
                            fontFamily = attributes.progressInfoAccentLabel?.textStyle?.fontStyle?.let {
                                typefaces.fontFamilyFor(
                                    it
                                )
                            },
                        ), rewardTextIndex, rewardTextIndex + rewardTextLength
                    )
                },
                style = attributes.progressInfoLabel.toTextStyleOrNull(),
                softWrap = false
            )
        }
    }
}

/** The loyalty points panel: left points info + right progress arc & info. */
@Composable
fun LoyaltyRow(
    modifier: Modifier,
    attributes: VLoyaltyPointsSummary,
    state: LoyaltySummaryResponse,
    localeProvider: LocaleProvider,
    typefaces: TypefaceProvider,
    apiBaseUrl: String,
    router: ShopView,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,

        ) {
        PointsInfo(
            modifier = Modifier.weight(
                    1f,
                    true
                ).applyPadding(attributes.leftViewPadding).fillMaxWidth(),
            attributes = attributes,
            numberOfPointsCollected = state.currentPoints,
            loyaltyRewardRateSummary = state.tierSummary?.id?.toString()?.let {
                // The tier id is turned into a string to key rewardRateSummary. A missing tier,
                // map or key yields null, and PointsInfo then shows its default rate sentence.
                state.rewardRateSummary?.get(it)
            },
            localeProvider = localeProvider,
            apiBaseUrl = apiBaseUrl,
            router = router,
        )

        // The left column's weight is fixed at 1, while the right uses leftRightWidthRatio,
        // defaulting to 1. With a ratio of 2 the right column gets two thirds of the width shared
        // by weight. fill = true makes each column take its full share.
        ProgressContent(
            Modifier.applyPadding(attributes.rightViewPadding)
                .weight(
                    attributes.leftRightWidthRatio?.toFloat() ?: 1f,
                    true
                )
                .fillMaxWidth(),
            attributes,
            state.rewardSummary,
            typefaces,
        )
    }
}
