/*
 * Lists the states the file screen renders: PDF page bitmaps, unknown type, loading, error.
 */
package app.files

import android.graphics.Bitmap

sealed class FileDisplayState {
    data class PDF(val pdf: List<Bitmap>) : FileDisplayState()
    object UnknownState : FileDisplayState()
    object LoadingState : FileDisplayState()
    object ErrorState : FileDisplayState()
}
