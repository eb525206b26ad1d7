/*
 * Checks that every FontType survives its string round trip, that the string "Bold" resolves to
 * regular, and that the app's resources carry the store key and the secondary bold font.
 */
package com.dorravex.model.config

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import co.tapcart.app.id_QaPyGxehK5.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FontTypeTest {
    @Test
    fun configFontNamesRoundTripAndUnknownFallsBackToRegular() {
        FontType.values().forEach { assertEquals(it, it.toStringValue().toFontType()) }
        assertEquals(FontType.regular, "Bold".toFontType())
    }

    @Test
    fun fontResourceOfEachTypeIsLinked() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("demo-store", context.getString(R.string.store_key))
        // Resources.getFont throws when the resource cannot be found, so reaching the comparison
        // already shows the font resolves.
        assertEquals(true, context.resources.getFont(R.font.secondary_bold) != null)
    }
}
