package drawablepainter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import a9.b
import k1.f_2

private val DEFAULT_SIZE = f_2.c

internal fun Drawable.intrinsicSizeOf(): Long = when {
    // Only return a finite size if the drawable has an intrinsic size
    intrinsicWidth >= 0 && intrinsicHeight >= 0 -> b.d(
        intrinsicWidth,
        intrinsicHeight
    )

    else -> DEFAULT_SIZE
}

/**
 * NONE skips locking, so a first use from two threads may create two handlers.
 */
internal val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
