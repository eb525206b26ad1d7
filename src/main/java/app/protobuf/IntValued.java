package app.protobuf;

/**
 * Enums or types implementing this are encoded as a varint of value() instead of their ordinal.
 */
public interface  IntValued {

    /** @return the integer value that should be used for proto encoding. */
    int value();

}
