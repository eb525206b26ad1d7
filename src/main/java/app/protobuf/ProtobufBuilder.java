/*
 * Builds the Protobuf annotation objects that field descriptors carry: set tag, then call build().
 * The resulting ProtobufAnnotation reports Protobuf as its annotation type, and ProtobufEncoder
 * later fetches it with Protobuf.class and casts it back to ProtobufAnnotation to read the tag.
 */
package app.protobuf;

import java.lang.annotation.Annotation;

public final class ProtobufBuilder {
    /**
     * Field number for the annotation; build() copies it, so later changes do not affect instances
     * already built.
     */
    public int tag;

    public ProtobufAnnotation build() {
        return new ProtobufAnnotation(this.tag);
    }

    public static final class ProtobufAnnotation implements Protobuf {

        public final int tag;

        public ProtobufAnnotation(int tag) {
            this.tag = tag;
        }

        @Override
        public Class<? extends Annotation> annotationType() {
            return Protobuf.class;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Protobuf)) return false;
            ProtobufAnnotation other = (ProtobufAnnotation) o;
            return this.tag == other.tag && IntEncoding.DEFAULT.equals(IntEncoding.DEFAULT);
        }

        @Override
        public int hashCode() {
            return (this.tag ^ 0xde0d66) + (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
        }

        @Override
        public String toString() {
            return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncoding.DEFAULT + ')';
        }
    }


}
