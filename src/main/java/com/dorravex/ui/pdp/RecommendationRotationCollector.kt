/*
 * Listens for horizontal drags and turns each drag step into a rotation value inside [-360, 0], or
 * stops rotating. Results go only through the two shared states.
 */
package com.dorravex.ui.pdp

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.RecommendationRotationCollector(
    rotationState: MutableState<Float>,
    isRotating: MutableState<Boolean>
) {
    detectHorizontalDragGestures { change, dragAmount ->
        val summed = Offset(rotationState.value, 0f) - Offset(0f, -dragAmount)
        val newOffset = Offset(0f, summed.y.coerceIn(-360f, 0f))
        when {
            // This leaves only this event's callback and does not consume the event, so other
            // handlers still receive it.
            newOffset.y <= -1f -> return@detectHorizontalDragGestures
            newOffset.y >= 0f -> {
                isRotating.value = false
            }

            else -> {
                change.consume()
                rotationState.value = newOffset.y
            }
        }
    }
}
