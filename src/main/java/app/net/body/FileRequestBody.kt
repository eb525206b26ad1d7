/*
 * A request body that reads the file's length when asked. Each write opens a fresh source, and use
 * closes it even if writing fails.
 */
package app.net.body

import app.io.DataSink
import app.io.FileIo
import java.io.File

class FileRequestBody(
    val file: File,
    val mediaType: MediaType2?
) : JsonRequestBody() {

    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType2? = mediaType

    override fun writeTo(sink: DataSink) {
        val source = FileIo.source(file)
        source.use {
            sink.writeAll(it)
        }
    }
}
