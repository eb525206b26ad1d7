package app.theme

import plp.ProductCellQuantityPicker
import theme.BorderStyle
import theme.LabelAlignment
import theme.LabelTheme
import theme.ListCellTheme
import theme.ListTheme
import theme.Padding
import theme.TextStyle2

object TextStyles {

    /**
     * Every TextStyle2 here uses full opacity; none sets a partial value.
     */
    private const val fullOpacity = 1f
    /**
     * Used only by dialogText; every other style passes null kerning instead of zero.
     */
    private const val noKerning = 0f

    /**
     * Declared first because object properties initialise top to bottom; a style placed above the
     * one it copies from would copy from null at init. Most styles below copy this, so a change
     * here reaches every one that doesn't override the field.
     */
    private val baseStyle = TextStyle2(
        fontWeight = "regular",
        fontSize = 24,
        textColor = "#000000",
        underline = false,
        fontFeature = null,
        fontOpacity = fullOpacity,
        kerning = null,
        textDecoration = null,
    )

    val termsAgreementStyle = LabelTheme(
        text = "By logging in you agree to\nAcme’s terms and conditions.",
        alignment = LabelAlignment.Center,
        textStyle = TextStyle2(
            fontWeight = "regular",
            fontSize = 11,
            textColor = "#717171",
            underline = true,
            fontFeature = null,
            fontOpacity = fullOpacity,
            kerning = null,
            textDecoration = null,
        ),
        padding = Padding(16, 0, 16, 0),
        border = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
        alignContent = null,
    )

    /**
     * Differs from startTitleStyle only in alignment; both use baseStyle unchanged at size 24.
     */
    val centeredTitleStyle = LabelTheme(
        text = null,
        alignment = LabelAlignment.Center,
        textStyle = baseStyle,
        padding = Padding.ZERO,
        border = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
        alignContent = null,
    )

    val startTitleStyle = LabelTheme(
        text = null,
        alignment = LabelAlignment.Start,
        textStyle = baseStyle,
        padding = Padding.ZERO,
        border = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
        alignContent = null,
    )

    /**
     * Same size as captionText (16), but start-aligned, with only the first Padding argument set.
     */
    val subtitleStyle = LabelTheme(
        text = null,
        alignment = LabelAlignment.Start,
        textStyle = baseStyle.copy(fontSize = 16),
        padding = Padding(24, 0, 0, 0),
        border = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
        alignContent = null,
    )

    /**
     * Headline and caption differ from baseStyle only in size: 18 and 16.
     */
    private val headlineText = baseStyle.copy(fontSize = 18)

    val headlineStyle = LabelTheme(
        text = null,
        alignment = LabelAlignment.Center,
        textStyle = headlineText,
        padding = Padding.ZERO,
        border = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
        alignContent = null,
    )

    private val captionText = baseStyle.copy(fontSize = 16)

    val captionStyle = LabelTheme(
        text = null,
        alignment = LabelAlignment.Center,
        textStyle = captionText,
        padding = Padding(left = 12, right = 12),
        border = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
        alignContent = null,
    )

    private val strikethroughText = TextStyle2(
        fontWeight = "regular",
        fontSize = 11,
        textColor = "#B9B9B9",
        underline = false,
        fontFeature = "strikethrough",
        fontOpacity = fullOpacity,
        kerning = null,
        textDecoration = null,
    )

    /**
     * Only the right side is padded, by 4; the other sides take Padding's defaults.
     */
    val strikethroughStyle = LabelTheme(
        text = null,
        alignment = LabelAlignment.Center,
        textStyle = strikethroughText,
        padding = Padding(right = 4),
        border = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
        alignContent = null,
    )

    /**
     * Size 14 text in #FFFFFF, drawn on the #FF0000 background set in errorStyle.
     */
    private val errorText = baseStyle.copy(fontSize = 14, textColor = "#FFFFFF")

    val errorStyle = LabelTheme(
        text = null,
        alignment = LabelAlignment.Center,
        textStyle = errorText,
        padding = Padding.ZERO,
        border = BorderStyle.DEFAULT,
        backgroundColor = "#FF0000",
        alignContent = null,
    )

    private val boldTitle = TextStyle2(
        fontWeight = "bold",
        fontSize = 18,
        textColor = "#000000",
        underline = false,
        fontFeature = null,
        fontOpacity = fullOpacity,
        kerning = null,
        textDecoration = null,
    )

    val boldStyle = LabelTheme(
        text = null,
        alignment = LabelAlignment.Start,
        textStyle = boldTitle,
        padding = Padding.ZERO,
        border = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
        alignContent = null,
    )

    /**
     * Takes bold weight and size 18 from boldTitle and changes only the colour, so it must stay
     * below boldTitle.
     */
    private val whiteLinkText = boldTitle.copy(textColor = "#FFFFFF")

    val whiteLinkStyle = LabelTheme(
        text = null,
        alignment = LabelAlignment.Center,
        textStyle = whiteLinkText,
        padding = Padding.ZERO,
        border = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
        alignContent = null,
    )

    private val greyCaptionText = baseStyle.copy(fontSize = 12, textColor = "#808080")

    private val greyCaption = LabelTheme(
        text = null,
        alignment = LabelAlignment.Center,
        textStyle = greyCaptionText,
        padding = Padding.ZERO,
        border = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
        alignContent = null,
    )

    private val whiteText = baseStyle.copy(fontSize = 14)

    /**
     * Text colour is inherited from baseStyle; only the background here is set to white.
     */
    val whiteStyle = LabelTheme(
        text = null,
        alignment = LabelAlignment.Start,
        textStyle = whiteText,
        padding = Padding.ZERO,
        border = BorderStyle.DEFAULT,
        backgroundColor = "#FFFFFF",
        alignContent = null,
    )

    private val transparentText = TextStyle2(
        fontWeight = "regular",
        fontSize = 0,
        textColor = "#00000000",
        underline = false,
        fontFeature = null,
        fontOpacity = fullOpacity,
        kerning = null,
        textDecoration = null,
    )

    val transparentStyle = LabelTheme(
        text = null,
        alignment = LabelAlignment.Center,
        textStyle = transparentText,
        padding = Padding.ZERO,
        border = BorderStyle.DEFAULT,
        backgroundColor = "#FFFFFF",
        alignContent = null,
    )

    /**
     * The plus, minus and quantity controls are all whiteStyle with left and right padding of 4,
     * so whiteStyle must stay declared above this.
     */
    val buttonStyles = ProductCellQuantityPicker(
        padding = Padding(0, 4, 4, 4),
        border = BorderStyle.DEFAULT,
        backgroundColor = null,
        plusStyle = whiteStyle.copy(padding = Padding(left = 4, right = 4)),
        minusStyle = whiteStyle.copy(padding = Padding(left = 4, right = 4)),
        quantityStyle = whiteStyle.copy(padding = Padding(left = 4, right = 4)),
    )

    /**
     * Restating the colour pins it, so this stays black even if baseStyle's textColor changes.
     */
    private val blackText = baseStyle.copy(fontSize = 14, textColor = "#000000")

    val blackStyle = LabelTheme(
        text = null,
        alignment = LabelAlignment.Center,
        textStyle = blackText,
        padding = Padding.ZERO,
        border = BorderStyle.DEFAULT,
        backgroundColor = "#FFFFFF",
        alignContent = null,
    )

    /**
     * As with blackText, the explicit colour survives a change to baseStyle; the look also depends
     * on darkBorder below.
     */
    private val darkText = baseStyle.copy(fontSize = 18, textColor = "#000000")

    private val darkBorder = BorderStyle(1, "#000000", 1, 15)

    val darkStyle = LabelTheme(
        text = null,
        alignment = LabelAlignment.Center,
        textStyle = darkText,
        padding = Padding.ZERO,
        border = darkBorder,
        backgroundColor = "#FFFFFF",
        alignContent = null,
    )

    private val dialogText = TextStyle2(
        fontWeight = "regular",
        fontSize = 12,
        textColor = "#000000",
        underline = false,
        fontFeature = null,
        fontOpacity = fullOpacity,
        kerning = noKerning,
        textDecoration = null,
    )

    val dialogStyle = ListTheme(
        sectionHeader = ListCellTheme(
            label = LabelTheme(
                text = null,
                alignment = LabelAlignment.Center,
                textStyle = dialogText,
                padding = Padding.ZERO,
                border = BorderStyle.DEFAULT,
                backgroundColor = "#FFFFFF",
            ),
        ),
        backgroundColor = "#00FFFFFF",
    )

    val wideInsets = Padding(8, 24, 24, 24)
    val narrowInsets = Padding(16, 16, 8, 16)

    private val lightText = TextStyle2(
        fontWeight = "light",
        fontSize = 14,
        textColor = "#808080",
        underline = false,
        fontFeature = null,
        fontOpacity = fullOpacity,
        kerning = null,
        textDecoration = null,
    )

    /**
     * This, paddedStyle and the dialog header omit alignContent and take LabelTheme's default
     * instead of passing null.
     */
    val lightStyle = LabelTheme(
        text = null,
        alignment = LabelAlignment.Center,
        textStyle = lightText,
        padding = Padding.ZERO,
        border = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
    )

    private val paddedText = TextStyle2(
        fontWeight = "regular",
        fontSize = 12,
        textColor = "#000000",
        underline = false,
        fontFeature = null,
        fontOpacity = fullOpacity,
        kerning = null,
        textDecoration = null,
    )

    val paddedStyle = LabelTheme(
        text = null,
        alignment = LabelAlignment.Center,
        textStyle = paddedText,
        padding = Padding(16, 8, 8, 8),
        border = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
    )
}
