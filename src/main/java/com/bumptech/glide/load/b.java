/*
 * Adapts a ByteBuffer to the d_2.a_2 reader interface by passing it straight to each parser's
 * getType.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class b implements d_2.a_2 {
    public final ByteBuffer a;

    public b(ByteBuffer buffer) {
        this.a = buffer;
    }

    @Override // com.bumptech.glide.load.d_2.a_2
    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        return parser.getType(this.a);
    }
}
