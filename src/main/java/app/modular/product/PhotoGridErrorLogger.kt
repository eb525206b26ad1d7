package app.modular.product

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs a flow failure with its message and stack trace under a fixed tag. The collector argument
 * is ignored.
 */
class PhotoGridErrorLogger {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        Log.e("VProductPhotoGrid", e.message, e)
    }
}
