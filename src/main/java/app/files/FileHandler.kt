package app.files

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.webkit.URLUtil
import app.venn.core.ReactiveSources
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Handles file operations.
 *
 * Provides functionality to download files from URLs and render PDF documents into bitmap pages.
 */
class FileHandler(
    private val okHttpClient: OkHttpClient,
    private val context: Context,
    private val dispatcher: ReactiveSources
) {

    /**
     * Downloads a file from the given [url] and saves it to the app's internal files directory.
     *
     * @param url The URL of the file to download.
     * @return The destination [File]; it is returned even when the download did not succeed.
     */
    suspend fun downloadFile(url: String): File {
        // With no content disposition or MIME type, the name comes from the URL alone, so URLs
        // that yield the same name overwrite the same file.
        val fileName = URLUtil.guessFileName(url, null, null)
        val destinationFile = File(context.filesDir, fileName)

        val request = Request.Builder()
            .url(url)
            .build()

        // execute() blocks the calling thread, so the request runs inside
        // withContext(dispatcher.stateStream) rather than in the caller's context.
        withContext(dispatcher.stateStream) {
            val response = okHttpClient.newCall(request).execute()
            val body = response.body
            // Only a 2xx response with a body writes the file; otherwise the path is still
            // returned, and the file may be absent or hold an earlier download.
            if (response.code in 200..299 && body != null) {
                body.use {
                    it.source().inputStream().use { input ->
                        FileOutputStream(destinationFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            } else {
                response.close()
            }
        }
        return destinationFile
    }

    companion object {
        /**
         * Renders the pages of a given PDF [file] into a list of [Bitmap] images and deletes the file.
         *
         * @param file The PDF file to render.
         * @return A list of [Bitmap] images, one for each page of the PDF.
         */
        fun renderPdfPages(file: File): ArrayList<Bitmap> {
            val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            val renderer = try {
                PdfRenderer(descriptor)
            } catch (e: Exception) {
                descriptor.close()
                throw e
            }

            val bitmapPages = ArrayList<Bitmap>()
            try {
                repeat(renderer.pageCount) { index ->
                    renderer.openPage(index).use { page ->
                        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                        // With a null clip and null transform, the whole page is drawn to fill the
                        // bitmap, which is sized to the page's own width and height.
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
                        bitmapPages.add(bitmap)
                    }
                }
            } finally {
                renderer.close()
            }

            // Deletion happens only after every page renders; an exception while opening or
            // rendering leaves the file in place.
            file.delete()
            return bitmapPages
        }
    }
}
