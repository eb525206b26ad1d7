/*
 * Checks three ViewUtils helpers: config colour parsing with its special values, taking the
 * numeric tail of a Base64-encoded global id, and finding a child by id through nested layouts.
 */
package app.product.card

import android.app.Application
import android.graphics.Color
import android.util.Base64
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewUtilsTest {
    @Test
    fun configColoursParseWithTheirSpecialValues() {
        assertEquals(Color.TRANSPARENT, ViewUtils.parseColor("clear"))
        // A bare six-digit hex string is accepted here, yet FF0000 below throws; both cases are
        // expected as written.
        assertEquals(Color.BLACK, ViewUtils.parseColor("000000"))
        assertEquals(Color.RED, ViewUtils.parseColor("#FF0000"))
        // Eight hex digits put alpha first, so 80 gives a half-transparent red.
        assertEquals(0x80FF0000.toInt(), ViewUtils.parseColor("#80FF0000"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun unreadableConfigColourThrows() {
        ViewUtils.parseColor("FF0000")
    }

    @Test
    fun storefrontIdGivesItsNumericTail() {
        // NO_WRAP keeps line breaks out of the encoded string.
        val encoded = Base64.encodeToString("gid://shopify/Customer/7001".toByteArray(), Base64.NO_WRAP)
        assertEquals("7001", ViewUtils.parseId(encoded))
    }

    @Test
    fun bindingLookupFindsNestedChildOrNull() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val root = FrameLayout(context)
        val inner = FrameLayout(context)
        val label = TextView(context).apply { id = 42 }
        inner.addView(label)
        root.addView(inner)
        // The label sits two levels down, so the lookup has to search past direct children.
        assertSame(label, ViewUtils.findChildViewById(42, root))
        assertNull(ViewUtils.findChildViewById(43, root))
    }
}
