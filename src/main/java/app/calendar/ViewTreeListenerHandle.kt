/*
 * Compose disposable result that removes the given global layout listener from the view's tree
 * observer when the effect is disposed.
 */
package app.calendar

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

internal class ViewTreeListenerHandle(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener,
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
