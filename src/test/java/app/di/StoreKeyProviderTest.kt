/*
 * Checks that StoreKeyProvider returns the key saved as storeKeyOverride in LocalePreferences when
 * there is one, and the bundled demo-store key otherwise, re-reading the preference on each call.
 */
package app.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.preferences.LocalePreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreKeyProviderTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val localePreferences = LocalePreferences(context)
    private val provider = StoreKeyProvider(context, localePreferences)

    private fun override(key: String) =
        localePreferences.preferences.edit().putString("storeKeyOverride", key).commit()

    @Test
    fun savedOverrideWinsOverTheBundledStoreKey() {
        assertEquals("demo-store", provider.getStoreKey())

        override("uk-store")
        assertEquals("uk-store", provider.getStoreKey())

        // An empty override counts as none: the bundled key comes back rather than an empty one.
        override("")
        assertEquals("demo-store", provider.getStoreKey())
    }
}
