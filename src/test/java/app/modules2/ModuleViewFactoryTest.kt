/*
 * Checks that ModuleViewFactory still returns a view for a config whose moduleType it has no view
 * for, and that the view's placeholder text shows that type's name.
 */
package app.modules2

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.shared.image.JsonSettings
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ModuleConfig
import kotlinx.serialization.decodeFromString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModuleViewFactoryTest {
    @Test
    fun aModuleTypeTheFactoryDoesNotKnowShowsItsNameInAPlaceholder() {
        // The config is decoded with the app's shared JSON settings and sets only moduleType.
        val config = JsonSettings.json.decodeFromString<ModuleConfig>("""{"moduleType": "VHologram"}""")
        val view = ModuleViewFactory().createView(config, ApplicationProvider.getApplicationContext<Context>())
        assertEquals("VHologram", view.findViewById<TextView>(R.id.placeholderText).text)
    }
}
