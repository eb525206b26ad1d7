/*
 * Gets an image type from an already-marked InputStream through the given parser, then resets the
 * stream in a finally block so the next parser rereads the same bytes.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

public final class a_2 implements d_2.a_2 {
    public final InputStream a;

    public a_2(InputStream stream) {
        this.a = stream;
    }

    @Override // com.bumptech.glide.load.d_2.a_2
    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType(this.a);
        } finally {
            this.a.reset();
        }
    }
}
