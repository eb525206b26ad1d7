/*
 * Undoes the listener registrations that SetWindowInsets makes on a view when its composition
 * effect is disposed, then marks the observer as idle.
 */
package app.insets

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.ViewCompat

class WindowInsetsObserverHandle(val observer: WindowInsetsObserver) : DisposableEffectResult {
    override fun dispose() {
        // Throws IllegalArgumentException if the observer is not observing, so a second dispose
        // fails loudly.
        require(observer.isObserving) {
            "stop() called, but this ViewWindowInsetObserver is not currently observing"
        }
        observer.view.removeOnAttachStateChangeListener(observer.attachListener)
        ViewCompat.setOnApplyWindowInsetsListener(observer.view, null)
        observer.isObserving = false
    }
}
