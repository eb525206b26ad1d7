/*
 * Last-resort encoder that rejects any object by throwing, naming the object's canonical class.
 */
package app.protobuf;

public final class NoEncoderFallback implements ci.d_2 {

    @Override
    public void a(Object obj, Object ctx) {
        throw new ci.b(
                "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
