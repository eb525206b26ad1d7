/*
 * Wraps serializable content as a request body: its length comes from content.size(), and writing
 * passes the content straight to the sink.
 */
package app.net.body

import app.io.DataSink
import app.io.JsonSerializable

class BufferRequestBody(
    val mediaType: MediaType2?,
    val content: JsonSerializable
) : JsonRequestBody() {

    override fun contentLength(): Long {
        return content.size()
    }

    override fun contentType(): MediaType2? = mediaType

    override fun writeTo(sink: DataSink) {
        sink.write(content)
    }
}
