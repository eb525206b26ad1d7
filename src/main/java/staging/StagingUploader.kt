/*
 * Builds a staging upload for an image Uri. File and content Uris are each wrapped by e0_2.g_2 and
 * placed under "file" in a one-entry Bundle. That Bundle is passed with the session and callback
 * to e0_2, together with "me/staging_resources" and j0_2.POST.
 */
package staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException
import la.i0_2
import app.dispatch2.a_2
import app.dispatch2.e0_2
import app.dispatch2.j0_2
import app.dispatch2.s_2

object StagingUploader {

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun stageImage(session: a_2, uri: Uri, callback: i0_2?): e0_2 {
        val path = uri.path
        val scheme = uri.scheme
        // Scheme checks ignore case, so "FILE" matches; a file Uri with no path falls through to
        // the s_2 throw.
        return when {
            "file".equals(scheme, ignoreCase = true) && path != null -> {
                // Opening a missing file throws FileNotFoundException, as the method declares.
                val ds = e0_2.g_2(
                    ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
                )
                val params = Bundle(1).apply { putParcelable("file", ds) }
                e0_2(session, "me/staging_resources", params, j0_2.POST, callback)
            }
            "content".equals(scheme, ignoreCase = true) -> {
                val ds = e0_2.g_2(uri)
                val params = Bundle(1).apply { putParcelable("file", ds) }
                e0_2(session, "me/staging_resources", params, j0_2.POST, callback)
            }
            else -> throw s_2("The image Uri must be either a file:// or content:// Uri")
        }
    }
}
