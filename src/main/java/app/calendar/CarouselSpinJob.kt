/*
 * For every drag event, combines the current rotation with the negated drag amount into a new
 * angle, passing -360 and 0 as its bounds.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

@Suppress("unused")
suspend fun PointerInputScope.carouselSpinJob(
    rotationAngle: MutableState<Float>,
    spinning: MutableState<Boolean>
) {
    g0.j_2.e(this) { change: PointerInputChange, dragAmount: Float ->
        val newAngle = we.z_2.k(
            0f,
            aj.b.i(k1.c_2.f(k1.c_2.h(we.z_2.k(rotationAngle.value, 0f), we.z_2.k(0f, -dragAmount))), -360f, 0f)
        )
        // Values at or below -1 change nothing, values at or above 0 stop spinning, and only
        // values between them update the rotation.
        when {
            k1.c_2.f(newAngle) <= -1f -> Unit
            k1.c_2.f(newAngle) >= 0f -> spinning.value = false
            else -> {
                we.z_2.z(change)
                rotationAngle.value = k1.c_2.f(newAngle)
            }
        }
    }
}
