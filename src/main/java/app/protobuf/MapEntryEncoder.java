/*
 * Writes one map entry as a message with the key under field 1 and the value under field 2;
 * encodeNested wraps each entry as length-delimited.
 */
package app.protobuf;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ci.d_2 {

    @Override
    public void a(Object entry, Object context)
            throws IOException {
        Map.Entry<?, ?> mapEntry = (Map.Entry<?, ?>) entry;
        ci.e_2 ctx = (ci.e_2) context;
        ctx.a(ProtobufEncoder.KEY_FIELD, mapEntry.getKey());
        ctx.a(ProtobufEncoder.VALUE_FIELD, mapEntry.getValue());
    }
}
