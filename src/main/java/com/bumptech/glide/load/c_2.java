/*
 * Reads an image type from the file descriptor a StreamRewinder hands back. After rewinding, the
 * descriptor is opened as a FileInputStream, wrapped in a PooledBufferedInputStream that draws on
 * the byte-array pool, and given to the parser. Whether parsing returns or throws, the buffered
 * stream is closed with IOExceptions ignored, and the rewinder is rewound again before the result
 * or exception leaves.
 */
package com.bumptech.glide.load;

import streams.PooledBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

import pools.ByteArrayPool;
import rewinders.StreamRewinder;

public final class c_2 implements d_2.a_2 {
    public final ByteArrayPool b;
    public final StreamRewinder a;

    public c_2(StreamRewinder rewinder, ByteArrayPool byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    @Override // com.bumptech.glide.load.d_2.a_2
    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        PooledBufferedInputStream pooledBufferedInputStream = null;
        ImageHeaderParser.ImageType type;
        try {
            pooledBufferedInputStream = new PooledBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            type = parser.getType(pooledBufferedInputStream);
        } catch (Throwable th) {
            // Still null when building the streams threw, because the assignment never happened,
            // so there is nothing to close.
            if (pooledBufferedInputStream != null) {
                try {
                    pooledBufferedInputStream.close();
                } catch (IOException unused) {
                }
            }
            this.a.rewindAndGet();
            throw th;
        }
        try {
            pooledBufferedInputStream.close();
        } catch (IOException unused2) {
        }
        this.a.rewindAndGet();
        return type;
    }
}
