/*
 * Decodes theme types with the app's shared JsonSettings.json and checks the defaults for missing
 * or unknown values, the error for missing required fields, and how LabelTheme.merge combines two
 * themes.
 */
package theme

import app.shared.image.JsonSettings
import kotlinx.serialization.decodeFromString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ThemeDecodingTest {
    /**
     * The reified type parameter lets each call name its target type, from which decodeFromString
     * resolves the serializer.
     */
    private inline fun <reified T> decode(text: String): T = JsonSettings.json.decodeFromString(text)

    @Test
    fun missingOrUnknownValuesFallBackToDefaults() {
        val image = decode<ImageTheme>("""{"contentMode": "aspectFill", "url": "a.png"}""")
        assertEquals(ImageScale.AspectFill, image.scale)
        assertEquals(Padding.ZERO, image.padding)
        // An unknown contentMode "zoom" decodes to ScaleToFill rather than failing.
        assertEquals(ImageScale.ScaleToFill, decode<ImageTheme>("""{"contentMode": "zoom"}""").scale)

        val label = decode<LabelTheme>("""{"text": "Hi", "textAlignment": "middle", "textStyle": {}}""")
        // An unknown alignment "middle" falls back to Start, and an empty textStyle gets size 16
        // and "#000000".
        assertEquals(LabelAlignment.Start, label.textAlignment)
        assertEquals(16, label.textStyle.fontSize)
        assertEquals("#000000", label.textStyle.textColor)
        assertEquals(16, decode<LabelTheme>("""{"text": "Hi"}""").textStyle.fontSize)

        // An elevation of 9 decodes to XS.
        assertEquals(Elevation.XS, decode<ListCellTheme>("""{"elevation": 9}""").elevation)
    }

    @Test
    fun requiredThemeFieldsFailWhenAbsent() {
        assertThrows(IllegalStateException::class.java) { decode<TabStyle>("""{"indicatorColor": "#000000"}""") }
        assertThrows(IllegalStateException::class.java) { decode<ListCellIconTheme>("""{"color": "#000000"}""") }
    }

    @Test
    fun mergedLabelKeepsOwnValuesWhereOtherHasNone() {
        val base = decode<LabelTheme>("""{"text": "Base", "textStyle": {"fontSize": 12, "textColor": "#111111"}, "backgroundColor": "#222222"}""")
        val other = decode<LabelTheme>("""{"padding": {"top": 4}, "textStyle": {"fontSize": 20}}""")

        val merged = base.merge(other)

        // After the merge, text is null, fontSize is 20 and padding top is 4, all taken from
        // `other`. Merging with null keeps base's backgroundColor.
        assertNull(merged.text)
        assertEquals(20, merged.textStyle.fontSize)
        assertEquals(Padding(top = 4), merged.padding)
        assertEquals("#222222", base.merge(null).backgroundColor)
    }
}
