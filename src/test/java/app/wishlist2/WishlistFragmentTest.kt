package app.wishlist2

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.bookmarks2.BookmarksFragment
import app.calendar.TabType
import app.di.AppComponent
import app.login.LoginFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.subtree
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import com.google.gson.JsonObject
import host.AppStart
import host.AppStart.Companion.waitFor
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.account.AccountContainerFragment

/**
 * Job 45: the account's Wishlist row opens the wishlist screen when the bottom navigation has no
 * wishlist tab; it lists the products saved with the customer's account, and a card's heart takes
 * one off.
 */
@RunWith(RobolectricTestRunner::class)
class WishlistFragmentTest {
    private var start: AppStart? = null

    @After
    fun stop() {
        start?.stop()
        clearStubConfig()
    }

    /** Logs in on the Account tab as alice, whose account holds the summer dress, and taps the hub's Wishlist row. */
    private fun openWishlistRow(edit: JsonObject.() -> Unit = {}): MainActivity {
        useStubConfig(edit)
        val main = AppStart().also { start = it }.launch()
        main.findViewById<View>(waitFor { main.tabBarViewModel.findTabByType(TabType.Account) }!!.navigationId).performClick()
        val login = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        login.requireView().findViewById<TextView>(R.id.emailAddressEditText).text = "alice@example.com"
        login.requireView().findViewById<TextView>(R.id.passwordEditText).text = "password1"
        views(login.requireView().findViewById(R.id.logInButton)).first { it.hasOnClickListeners() }.performClick()
        // The screen loads the stored list before it listens for changes, so a fetch of the account's
        // list that lands between the two is not shown: fetch it first, as the repository does.
        waitFor { main.shopifySharedPreferences.isSelectionActive().takeIf { it } }
        (start!!.app.generatedComponent() as AppComponent).wishlistRepositoryProvider.get().refreshWishlistKing()
        waitFor { main.vennSharedPreferences.banners.takeIf { it.isNotEmpty() } }
        // The row is the account hub's, which the sign-in opens (the tab bar may have a Wishlist tab too).
        val hub = waitFor { main.supportFragmentManager.fragments.filterIsInstance<AccountContainerFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        val row = waitFor { views(hub.requireView()).firstOrNull { it is TextView && it.isShown && it.text.toString() == main.getString(R.string.wishlist) } }!!
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        return main
    }

    /** As a frame on screen would, each wait lays the views out again before reading. */
    private fun <T> shown(root: View, read: () -> T?) = waitFor {
        views(root).forEach { it.requestLayout() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        read()
    }

    private fun savedOnServer(): String {
        val get = URL(start!!.server.baseUrl() + "/wishlist").openConnection() as HttpURLConnection
        get.setRequestProperty("Authorization", "Bearer test")
        get.setRequestProperty("customerId", "7001")
        return get.inputStream.bufferedReader().readText().trim()
    }

    @Test
    fun theSavedProductIsListedAndItsHeartRemovesIt() {
        val main = openWishlistRow {
            getAsJsonArray("vennTabBarItems").removeAll { it.asJsonObject["tabBarType"].asString == "bookmarks" }
            // A configured list cell shows the wishlist as a list of cards.
            getAsJsonObject("screenConfigurations").addProperty("wishlistListCell", "1")
        }
        val screen = waitFor { main.supportFragmentManager.fragments.filterIsInstance<WishlistFragment>().firstOrNull()?.view }!!
        val card = shown(screen) { composeNodes(screen, "Summer Dress").firstOrNull() }!!
        // The card's own heart: a clickable node of the card that shows no text.
        val heart = subtree(generateSequence(card) { it.parent }.last()).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && subtree(n).none { it.config.getOrNull(SemanticsProperties.Text) != null }
        }
        heart.config[SemanticsActions.OnClick].action!!.invoke()
        assertNotNull(shown(screen) { composeNodes(screen, main.getString(R.string.no_favourites)).firstOrNull() })
        assertTrue(composeNodes(screen, "Summer Dress").isEmpty())
        // With hasWishlistKing the removal reaches the customer's wishlist on the server too.
        assertNotNull(waitFor { savedOnServer().takeIf { it == "[]" } })
    }

    @Test
    fun withAWishlistTabTheRowOpensTheTabsScreen() {
        val main = openWishlistRow()
        assertNotNull(waitFor { main.supportFragmentManager.fragments.filterIsInstance<BookmarksFragment>().firstOrNull() })
    }
}
