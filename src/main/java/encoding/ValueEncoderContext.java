package encoding;

import java.io.IOException;

/**
 * Each call writes one value and returns a context for chaining.
 */
public interface ValueEncoderContext {
    ValueEncoderContext add(String str) throws IOException;

    ValueEncoderContext addBoolean(boolean z) throws IOException;
}
