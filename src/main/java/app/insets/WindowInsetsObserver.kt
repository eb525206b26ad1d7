package app.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/** Watches one view's window insets for SetWindowInsets; WindowInsetsObserverHandle stops it. */
class WindowInsetsObserver(val view: View) {
    var isObserving = false

    // Insets are dispatched only to attached views, so they are asked for again on attach.
    val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = v.requestApplyInsets()
        override fun onViewDetachedFromWindow(v: View) = Unit
    }
}

/** Stores each applied insets in [state]; consumed, they go no further down the view tree. */
class InsetsApplyListener(private val state: WindowInsetsState, private val consumeInsets: Boolean) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        state.insets = insets
        return if (consumeInsets) WindowInsetsCompat.CONSUMED else insets
    }
}

/** Follows the insets while they animate (the keyboard sliding in or out). */
class InsetsAnimationCallback(private val state: WindowInsetsState) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {
    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        state.insets = insets
        return insets
    }
}
