package app.dropdown

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.util.parseColor
import theme.BorderStyle as Border
import theme.Padding
import theme.LabelAlignment as TextAlignment
import theme.LabelTheme as TextBlockStyle
import app.basket.theme.TextFieldTheme as FieldTheme

/**
 * Draws a BasicTextField whose border and padding come from the theme. maxLength must not be
 * negative, because take() throws on a negative count. A maxLength of 0 reports every edit as an
 * empty string.
 */
@Composable
fun DecoratedTextField(
    modifier: Modifier = Modifier,
    transform: (Modifier) -> Modifier = IdentityModifierLambda,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    isError: Boolean = false,
    label: String? = null,
    textAlign: TextAlign? = null,
    cursorBrush: Brush? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    text: String,
    themeConfig: FieldTheme?,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    maxLength: Int = 999,
    placeholder: String? = null
) {
    // The theme carries separate styles for the enabled and the disabled state
    val style = if (enabled) themeConfig?.enabled else themeConfig?.disabled
    // An error keeps the border but swaps in the error color
    val border = if (isError) {
        style?.borderStyle?.copy(color = style?.errorColor ?: "")
    } else {
        style?.borderStyle
    }

    Column(modifier = modifier) {
        // Cursor color falls back in order: explicit brush, theme text color, then black.
        val brush = cursorBrush
            ?: style?.textStyle?.textColor?.let { SolidColor(Color(parseColor(it))) }
            ?: SolidColor(Color.Black)

        // textAlign overrides only a themed text style. Without a theme text style,
        // TextStyle.Default is used and textAlign is ignored.
        val textStyle = style?.textStyle?.let { spec ->
            val base = toTextStyle(spec, TextAlignment.Start, 0)
            if (textAlign != null) base.copy(textAlign = textAlign) else base
        } ?: TextStyle.Default

        var fieldModifier = Modifier.fillMaxWidth().applyBorder(border)
        if (border != null) {
            // Only a present border supplies a corner radius, so a field without a border is never
            // clipped.
            fieldModifier = fieldModifier.clip(RoundedCornerShape(border.cornerRadius.dp))
        }
        // transform runs last, so anything it adds comes after border, clip and padding.
        fieldModifier = transform(fieldModifier.applyPadding(style?.padding))

        // Input longer than maxLength is cut off before it is reported
        val onEdit = remember(onValueChange, maxLength) {
            { edited: String -> onValueChange(edited.take(maxLength)) }
        }

        // Only edits are truncated. A longer value passed in by the caller is shown in full.
        BasicTextField(
            value = text,
            onValueChange = onEdit,
            modifier = fieldModifier,
            enabled = enabled,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            cursorBrush = brush,
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.fillMaxWidth()) {
                    // This checks the raw value, not the visual transformation. The placeholder
                    // sits under the inner field in the same Box.
                    if (text.isEmpty()) {
                        Text(text = placeholder ?: "")
                    }
                    innerTextField()
                }
            }
        )

        // The label is drawn below the field on a transparent background
        if (label != null) {
            val labelStyle = style?.errorTextStyle?.let {
                // If the theme has no label style, StyledText receives null.
                TextBlockStyle(null, TextAlignment.Start, it, Padding(), Border(), "#00FFFFFF", null)
            }
            ThemedText(text = label, style = labelStyle)
        }
    }
}

/**
 * Material TextField variant that takes only the text style from the theme, not its border or padding.
 */
@Composable
fun StyledMaterialTextField(
    modifier: Modifier = Modifier,
    transform: (Modifier) -> Modifier = PassThroughModifierLambda,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    textAlign: TextAlign? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    value: String,
    theme: FieldTheme?,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChanged: (String) -> Unit,
    maxLength: Int = 999
) {
    // The theme carries separate styles for the enabled and the disabled state
    val style = if (enabled) theme?.enabled else theme?.disabled

    Column(modifier = modifier) {
        val textStyle = style?.textStyle?.let { spec ->
            val base = toTextStyle(spec, TextAlignment.Start, 0)
            if (textAlign != null) base.copy(textAlign = textAlign) else base
        } ?: TextStyle.Default

        // Transparent so the Material filled container color is not painted.
        val colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent)
        val fieldModifier = transform(Modifier.fillMaxWidth())

        // Input longer than maxLength is cut off before it is reported
        val onValueChange = remember(onValueChanged, maxLength) {
            { text: String -> onValueChanged(text.take(maxLength)) }
        }

        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = fieldModifier,
            enabled = enabled,
            textStyle = textStyle,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            colors = colors
        )
    }
}
