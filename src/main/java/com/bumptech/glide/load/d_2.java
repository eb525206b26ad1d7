/*
 * Detects image orientation and type by trying a list of header parsers in order until one gives a
 * known answer. Streams without mark support are first wrapped in a pooled buffered stream, then
 * marked with a 5 MB limit so readers can reset between parsers. By InputStream rules, a later
 * reset may fail if a parser reads past 5,242,880 bytes. The a_2 interface lets c run one loop
 * over stream, buffer and file-descriptor sources.
 */
package com.bumptech.glide.load;

import streams.PooledBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import headers.HeaderReader;
import pools.ByteArrayPool;

public final class d_2 {

    public interface a_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Returns -1 for a null stream, for an empty parser list, or when no parser finds an
     * orientation.
     */
    public static int a(ByteArrayPool byteArrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        int readOrientation = -1;
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new PooledBufferedInputStream(is, byteArrayPool);
        }
        // 5 MB mark limit
        is.mark(5242880);
        HeaderReader headerReader = new HeaderReader(is, byteArrayPool);
        int num = parsers.size();
        for (int i = 0; i < num; i++) {
            // The first parser whose result is not -1 wins, and later parsers are not consulted.
            readOrientation = headerReader.readOrientation(parsers.get(i));
            if (readOrientation != -1) {
                break;
            }
        }
        return readOrientation;
    }

    public static ImageHeaderParser.ImageType b(ByteArrayPool byteArrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new PooledBufferedInputStream(is, byteArrayPool);
        }
        // 5 MB mark limit
        is.mark(5242880);
        return c(parsers, new com.bumptech.glide.load.a_2(is));
    }

    /**
     * Returns the first non-UNKNOWN type. It returns UNKNOWN when the list is empty or every
     * parser gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, a_2 imageTypeReader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = imageTypeReader.a(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
