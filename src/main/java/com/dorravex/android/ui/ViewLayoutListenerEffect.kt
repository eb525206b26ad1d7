/*
 * Registers a global layout listener on the view's tree observer, built from the coroutine scope
 * and bring-into-view requester. It then returns a ViewTreeListenerHandle holding the same view
 * and listener instance, and that handle serves as the effect's disposal result. Each time the
 * effect runs, a new listener is created and registered.
 */
package com.dorravex.android.ui

import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.calendar.BringIntoViewLayoutListener
import app.calendar.ViewTreeListenerHandle
import kotlinx.coroutines.CoroutineScope

/**
 * A [DisposableEffect] body that adds an OnGlobalLayoutListener to the view.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class ViewLayoutListenerEffect(
    private val view: View,
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester

) : (DisposableEffectScope) -> DisposableEffectResult{
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult  {
        val observer = BringIntoViewLayoutListener(coroutineScope, bringIntoViewRequester)
        // The observer is taken from the view at the moment the effect runs, and the same listener
        // object is passed to the handle so it matches the one that was added.
        val viewTreeObserver = view.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(observer)
        return ViewTreeListenerHandle(view, observer)
    }
}
