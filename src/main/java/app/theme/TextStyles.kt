/*
 * Defines a fixed set of label, list and quantity-picker themes as read-only vals, built once when
 * the object is first accessed. Most public values are LabelTheme instances that pair a TextStyle2
 * with alignment, padding, border and background. Many text styles are copies of baseStyle with a
 * changed size or colour, so editing baseStyle shifts all of them. Private text styles sit above
 * the themes that use them, because object properties initialize in declaration order and a style
 * must exist before it is copied or referenced.
 */
package app.theme

import plp.ProductCellQuantityPicker
import theme.BorderStyle
import theme.LabelAlignment
import theme.LabelTheme
import theme.ListSectionHeaderTheme
import theme.ListTheme
import theme.Padding
import theme.TextStyle2

object TextStyles {

    /**
     * Every TextStyle2 here uses fullOpacity; noKerning is used only by dialogText.
     */
    private const val fullOpacity = 1f
    private const val noKerning = 0f

    /**
     * Root for the copied styles below, including subtitle, headline, caption, error, white,
     * black, dark and both settings themes. A field changed here reaches every copy that does not
     * override it.
     */
    private val baseStyle = TextStyle2(
        fontStyle = "regular",
        fontSize = 24,
        textColor = "#000000",
        capitalise = false,
        placeholderColor = null,
        opacity = fullOpacity,
        textKerning = null,
        textDecoration = null,
    )

    /**
     * This is the only theme here with fixed text; the \n splits it into two lines. Its own
     * TextStyle2 adds an underline decoration at size 11.
     */
    val termsAgreementStyle = LabelTheme(
        text = "By logging in you agree to\nAcme’s terms and conditions.",
        textAlignment = LabelAlignment.Center,
        textStyle = TextStyle2(
            fontStyle = "regular",
            fontSize = 11,
            textColor = "#717171",
            capitalise = false,
            placeholderColor = null,
            opacity = fullOpacity,
            textKerning = null,
            textDecoration = "underline",
        ),
        padding = Padding(16, 0, 16, 0),
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
    )

    /**
     * centeredTitleStyle and startTitleStyle differ only in alignment. Both use baseStyle
     * unchanged with zero padding.
     */
    val centeredTitleStyle = LabelTheme(
        text = null,
        textAlignment = LabelAlignment.Center,
        textStyle = baseStyle,
        padding = Padding.ZERO,
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
    )

    val startTitleStyle = LabelTheme(
        text = null,
        textAlignment = LabelAlignment.Start,
        textStyle = baseStyle,
        padding = Padding.ZERO,
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
    )

    /**
     * Uses baseStyle at size 16, with only the first positional Padding value set, to 24.
     */
    val subtitleStyle = LabelTheme(
        text = null,
        textAlignment = LabelAlignment.Start,
        textStyle = baseStyle.copy(fontSize = 16),
        padding = Padding(24, 0, 0, 0),
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
    )

    private val headlineText = baseStyle.copy(fontSize = 18)

    /**
     * headlineText is regular at size 18. boldTitle has the same size but a bold font style.
     */
    val headlineStyle = LabelTheme(
        text = null,
        textAlignment = LabelAlignment.Center,
        textStyle = headlineText,
        padding = Padding.ZERO,
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
    )

    private val captionText = baseStyle.copy(fontSize = 16)

    /**
     * Padding(left = 12, right = 12) names only two sides; the others take Padding's default
     * values.
     */
    val captionStyle = LabelTheme(
        text = null,
        textAlignment = LabelAlignment.Center,
        textStyle = captionText,
        padding = Padding(left = 12, right = 12),
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
    )

    /**
     * Built in full rather than copied from baseStyle: size 11 with a strikethrough decoration and
     * its own colour.
     */
    private val strikethroughText = TextStyle2(
        fontStyle = "regular",
        fontSize = 11,
        textColor = "#B9B9B9",
        capitalise = false,
        placeholderColor = null,
        opacity = fullOpacity,
        textKerning = null,
        textDecoration = "strikethrough",
    )

    /**
     * Padding(right = 4) sets only the right side.
     */
    val strikethroughStyle = LabelTheme(
        text = null,
        textAlignment = LabelAlignment.Center,
        textStyle = strikethroughText,
        padding = Padding(right = 4),
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
    )

    private val errorText = baseStyle.copy(fontSize = 14, textColor = "#FFFFFF")

    /**
     * errorText is baseStyle at size 14 with textColor #FFFFFF. It is drawn over #FF0000 rather
     * than the #00FFFFFF most themes here use.
     */
    val errorStyle = LabelTheme(
        text = null,
        textAlignment = LabelAlignment.Center,
        textStyle = errorText,
        padding = Padding.ZERO,
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = "#FF0000",
    )

    /**
     * The second root style, bold at size 18. whiteLinkText copies it and overrides only
     * textColor.
     */
    private val boldTitle = TextStyle2(
        fontStyle = "bold",
        fontSize = 18,
        textColor = "#000000",
        capitalise = false,
        placeholderColor = null,
        opacity = fullOpacity,
        textKerning = null,
        textDecoration = null,
    )

    val boldStyle = LabelTheme(
        text = null,
        textAlignment = LabelAlignment.Start,
        textStyle = boldTitle,
        padding = Padding.ZERO,
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
    )

    private val whiteLinkText = boldTitle.copy(textColor = "#FFFFFF")

    val whiteLinkStyle = LabelTheme(
        text = null,
        textAlignment = LabelAlignment.Center,
        textStyle = whiteLinkText,
        padding = Padding.ZERO,
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
    )

    private val greyCaptionText = baseStyle.copy(fontSize = 12, textColor = "#808080")

    private val greyCaption = LabelTheme(
        text = null,
        textAlignment = LabelAlignment.Center,
        textStyle = greyCaptionText,
        padding = Padding.ZERO,
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
    )

    /**
     * whiteText changes only the size, to 14; its colour comes from baseStyle.
     */
    private val whiteText = baseStyle.copy(fontSize = 14)

    val whiteStyle = LabelTheme(
        text = null,
        textAlignment = LabelAlignment.Start,
        textStyle = whiteText,
        padding = Padding.ZERO,
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = "#FFFFFF",
    )

    /**
     * A size of 0 and the colour #00000000 are set explicitly here rather than copied.
     */
    private val transparentText = TextStyle2(
        fontStyle = "regular",
        fontSize = 0,
        textColor = "#00000000",
        capitalise = false,
        placeholderColor = null,
        opacity = fullOpacity,
        textKerning = null,
        textDecoration = null,
    )

    val transparentStyle = LabelTheme(
        text = null,
        textAlignment = LabelAlignment.Center,
        textStyle = transparentText,
        padding = Padding.ZERO,
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
    )

    /**
     * Reuses whiteStyle three times, and each copy replaces only its padding, with left and right
     * set to 4. Plus, minus and quantity therefore share text style, Start alignment and
     * background #FFFFFF. This must come after whiteStyle in the object.
     */
    val buttonStyles = ProductCellQuantityPicker(
        padding = Padding(0, 4, 4, 4),
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = null,
        plus = whiteStyle.copy(padding = Padding(left = 4, right = 4)),
        minus = whiteStyle.copy(padding = Padding(left = 4, right = 4)),
        quantity = whiteStyle.copy(padding = Padding(left = 4, right = 4)),
    )

    /**
     * textColor #000000 equals baseStyle's own value, so only fontSize changes, to 14. darkText
     * does the same at 18.
     */
    private val blackText = baseStyle.copy(fontSize = 14, textColor = "#000000")

    val blackStyle = LabelTheme(
        text = null,
        textAlignment = LabelAlignment.Center,
        textStyle = blackText,
        padding = Padding.ZERO,
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = "#FFFFFF",
    )

    private val darkText = baseStyle.copy(fontSize = 18, textColor = "#000000")

    /**
     * Besides settingsMenu's border, this is the only custom BorderStyle here: corner radius 15
     * and width 1.
     */
    private val darkBorder = BorderStyle(cornerRadius = 15, color = "#000000", width = 1)

    val darkStyle = LabelTheme(
        text = null,
        textAlignment = LabelAlignment.Center,
        textStyle = darkText,
        padding = Padding.ZERO,
        borderStyle = darkBorder,
        backgroundColor = "#FFFFFF",
    )

    /**
     * This is the only text style here whose textKerning is a number (noKerning, 0f). Every other
     * one leaves it null.
     */
    private val dialogText = TextStyle2(
        fontStyle = "regular",
        fontSize = 12,
        textColor = "#000000",
        capitalise = false,
        placeholderColor = null,
        opacity = fullOpacity,
        textKerning = noKerning,
        textDecoration = null,
    )

    /**
     * The label is nested inside a ListSectionHeaderTheme. The header label has background
     * #FFFFFF, while the list itself uses #00FFFFFF.
     */
    val dialogStyle = ListTheme(
        sectionHeader = ListSectionHeaderTheme(
            label = LabelTheme(
                text = null,
                textAlignment = LabelAlignment.Center,
                textStyle = dialogText,
                padding = Padding.ZERO,
                borderStyle = BorderStyle.DEFAULT,
                backgroundColor = "#FFFFFF",
            ),
        ),
        backgroundColor = "#00FFFFFF",
    )

    /**
     * Bare Padding values with no LabelTheme around them. The arguments are positional, so their
     * meaning follows the order of Padding's constructor.
     */
    val wideInsets = Padding(8, 24, 24, 24)
    val narrowInsets = Padding(16, 16, 8, 16)

    /**
     * This is the only TextStyle2 here with font style "light"; the rest use regular or bold.
     */
    private val lightText = TextStyle2(
        fontStyle = "light",
        fontSize = 14,
        textColor = "#808080",
        capitalise = false,
        placeholderColor = null,
        opacity = fullOpacity,
        textKerning = null,
        textDecoration = null,
    )

    val lightStyle = LabelTheme(
        text = null,
        textAlignment = LabelAlignment.Center,
        textStyle = lightText,
        padding = Padding.ZERO,
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
    )

    /**
     * Matches dialogText field for field, except that textKerning is null instead of noKerning.
     */
    private val paddedText = TextStyle2(
        fontStyle = "regular",
        fontSize = 12,
        textColor = "#000000",
        capitalise = false,
        placeholderColor = null,
        opacity = fullOpacity,
        textKerning = null,
        textDecoration = null,
    )

    /**
     * Pairs paddedText with positional padding (16, 8, 8, 8).
     */
    val paddedStyle = LabelTheme(
        text = null,
        textAlignment = LabelAlignment.Center,
        textStyle = paddedText,
        padding = Padding(16, 8, 8, 8),
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
    )

    /** The settings screen's default dropdown heading, selected value and menu. */
    val settingsLabel = LabelTheme(
        text = null,
        textStyle = baseStyle.copy(fontSize = 14, textColor = "#808080"),
        padding = Padding(0, 8, 0, 4),
        borderStyle = BorderStyle.DEFAULT,
        backgroundColor = "#00FFFFFF",
    )

    /**
     * settingsLabel and settingsMenu both omit textAlignment, so they take LabelTheme's default.
     * settingsMenu also adds a border with radius 4 and width 1.
     */
    val settingsMenu = LabelTheme(
        text = null,
        textStyle = baseStyle.copy(fontSize = 16),
        padding = Padding(8, 12, 8, 12),
        borderStyle = BorderStyle(cornerRadius = 4, color = "#808080", width = 1),
        backgroundColor = "#FFFFFF",
    )

    /**
     * Sets only backgroundColor, so sectionHeader keeps ListTheme's default.
     */
    val settingsBackground = ListTheme(backgroundColor = "#FFFFFF")
}
