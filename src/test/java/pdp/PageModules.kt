package pdp

import android.app.Activity
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.dorravex.android.ui.views
import host.AppStart.Companion.waitFor

/** The product page's module view of type [T]: the page is a lazy list, scrolled as a finger would until the module is composed. */
inline fun <reified T : View> pageModule(main: Activity): T = waitFor {
    views(main.window.decorView).filterIsInstance<T>().firstOrNull() ?: null.also {
        views(main.window.decorView).filterIsInstance<ViewRootForTest>().map { it.semanticsOwner.unmergedRootSemanticsNode }
            .flatMap { generateSequence(listOf(it)) { nodes -> nodes.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
            .firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 150f) }
    }
}!!
