/*
 * A request body that reports byteCount as its length and writes byteCount bytes from the array,
 * starting at offset.
 */
package app.net.body

import app.io.DataSink

class ByteArrayRequestBody(
    val mediaType: MediaType2?,
    val bytes: ByteArray,
    val byteCount: Int,
    val offset: Int
) : JsonRequestBody() {

    override fun contentLength(): Long {
        return byteCount.toLong()
    }

    override fun contentType(): MediaType2? = mediaType

    override fun writeTo(sink: DataSink) {
        sink.write(bytes, offset, byteCount)
    }
}
