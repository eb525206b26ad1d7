/*
 * Discards every byte and only tallies how many were written; ProtobufEncoder.encodeNested swaps
 * it in to measure a nested message before writing its length prefix.
 */
package app.protobuf;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count = 0;

    @Override
    public void write(int b) {
        this.count++;
    }

    @Override
    public void write(byte[] b) {
        this.count += (long) b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // off + len < 0 catches int overflow when both values are large.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        } else {
            this.count += (long) len;
        }
    }

}
