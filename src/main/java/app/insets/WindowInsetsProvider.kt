/*
 * Feeds window insets to Compose content. SetWindowInsets keeps one WindowInsetsState per
 * composition and registers view listeners that write into it. It then provides that state through
 * WindowInsetsLocal. Registration runs in a DisposableEffect keyed on the view, so a new view
 * restarts it, and cleanup is handed to WindowInsetsObserverHandle.
 */
package app.insets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat

/**
 * Readers with no SetWindowInsets above them get DefaultInsetsFactory's empty defaults.
 */
val WindowInsetsLocal = staticCompositionLocalOf(DefaultInsetsFactory)

@Composable
fun SetWindowInsets(
    consumeInsets: Boolean = true,
    applyInsets: Boolean = true,
    content: @Composable () -> Unit
) {
    val view = LocalView.current

    // Remembered so the listeners keep writing into the same object that content reads across
    // recompositions.
    val windowInsets = remember {
        WindowInsetsState()
    }

    DisposableEffect(view) {
        WindowInsetsObserver(view).apply {
            require(!isObserving) {
                "start() called, but this ViewWindowInsetObserver is already observing"
            }
            ViewCompat.setOnApplyWindowInsetsListener(this.view, InsetsApplyListener(windowInsets, consumeInsets))
            this.view.addOnAttachStateChangeListener(attachListener)
            if (applyInsets) {
                ViewCompat.setWindowInsetsAnimationCallback(this.view, InsetsAnimationCallback(windowInsets))
            } else {
                ViewCompat.setWindowInsetsAnimationCallback(this.view, null)
            }
            if (this.view.isAttachedToWindow) {
                // Makes an attached view dispatch insets again so the new listener gets the
                // current values at once.
                this.view.requestApplyInsets()
            }
            // Set last so the require check above passes only on a fresh observer.
            isObserving = true
        }.run {
            WindowInsetsObserverHandle(this)
        }
    }

    CompositionLocalProvider(
        WindowInsetsLocal provides windowInsets,
        content = content
    )
}
