/*
 * Measures the soft keyboard height by showing a zero-width, full-height popup over the activity
 * with adjust-resize input mode, so the popup's container shrinks while the keyboard is open. The
 * popup's global layout listener then compares the display height, plus any top cutout, with the
 * bottom of the container's visible frame. Only changes are reported to the registered listeners.
 * onResume must run before any measuring happens, because it attaches the layout listener and
 * shows the popup once the content view has a window token; onPause detaches the listener and
 * dismisses the popup.
 */
package io.channel.plugin.android.feature.chat.provider

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import com.dordavel.channel.plugin.android.R

class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(activity) {
    
    interface KeyboardListener {
        fun onKeyboardHeightChanged(height: Int)
    }
    
    private val keyboardListeners = mutableListOf<KeyboardListener>()

    private var parentView: View? = null
    private var resizableView: View
    /**
     * Starts at -1, so even a first measurement of 0 differs and is reported.
     */
    private var lastKeyboardHeight = -1

    // A single instance, so onPause removes the same listener that onResume added
    private val globalLayoutListener: OnGlobalLayoutListener =
        object : OnGlobalLayoutListener {
            override fun onGlobalLayout() = computeKeyboardState()
        }

    init {
        val popupView = View.inflate(
            activity,
            R.layout.ch_view_keyboard_height_provider,
            null
        )
        contentView = popupView
        resizableView = popupView.findViewById(R.id.ch_keyResizeContainer)
        // With ADJUST_RESIZE the popup's window is resized for the keyboard, and the measurement
        // depends on that.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        // Marks the popup as needing to interact with the input method, so the keyboard resizes
        // its window.
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width keeps the popup from covering content; full height lets its bottom edge
        // follow the keyboard's top.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun computeKeyboardState() {
        /* 키보드 높이 계산 및 알림 */

        val size = Point()
        val windowManager = activity.windowManager
        windowManager.defaultDisplay.getSize(size)

        val resizedDisplayFrame = Rect()
        resizableView.getWindowVisibleDisplayFrame(resizedDisplayFrame)

        val orientation = activity.resources.configuration.orientation
        val cutoutHeight = this.getTopCutoutHeight()

        // Example: a display height of 2000, a cutout of 80 and a visible frame bottom of 1300
        // give 780. The cutout is added because the visible frame is measured with the top cutout
        // included.
        val keyboardHeight = size.y + cutoutHeight - resizedDisplayFrame.bottom
        if (keyboardHeight != lastKeyboardHeight) {
            notifyKeyboardHeightChanged(keyboardHeight, orientation)
        }
        // Updated on every layout, so repeated layouts with the same height notify nobody.
        lastKeyboardHeight = keyboardHeight
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun getTopCutoutHeight(): Int {
        /* Activity에서 상단에 추가된 높이를 계산합니다. ("display cut-out" 높이) */

        var height = 0

        val window: Window = this.activity.window
        val decorView = window.decorView
        if (decorView != null) {
            val windowInsets = decorView.rootWindowInsets
            // displayCutout exists only from API 28 (P); on older devices, or before the insets
            // are attached, the result stays 0.
            if (windowInsets != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val cutout = windowInsets.displayCutout
                if (cutout != null) {
                    // Adds up the heights of only those cutout rectangles that touch the top edge;
                    // for example, a notch from 0 to 90 adds 90, and a side or bottom cutout adds
                    // nothing.
                    for (rect in cutout.boundingRects) {
                        if (rect.top == 0) {
                            height += (rect.bottom - rect.top)
                        }
                    }
                }
            }
        }
        return height
    }

    /**
     * Calls each registered listener in the order it was added; the orientation is passed in but
     * not forwarded.
     */
    private fun notifyKeyboardHeightChanged(height: Int, orientation: Int) {
        for (listener in keyboardListeners) {
            listener.onKeyboardHeightChanged(height)
        }
    }
    
    fun addKeyboardListener(listener: KeyboardListener) {
        keyboardListeners.add(listener)
    }
    
    fun removeKeyboardListener(listener: KeyboardListener) {
        keyboardListeners.remove(listener)
    }

    fun onPause() {
        // Detaches the same listener instance that onResume attached, then hides the popup.
        resizableView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        dismiss()
    }

    fun onResume() {
        parentView = activity.findViewById(android.R.id.content)

        parentView?.let {
            // Deferred with post so the content view has been laid out and attached first. If it
            // still has no window token, the listener is attached but the popup is not shown
            // during this resume.
            it.post(object : Runnable {
                override fun run() {
                    resizableView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                    if (!isShowing && parentView?.windowToken != null) {
                        showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
                    }
                }
            })
        }
    }
}
