/*
 * Checked exception whose two constructors pass a message, and optionally a cause, straight to
 * Exception.
 */
package proto;

public final class ProtoException extends Exception {
    public ProtoException(String message) {
        super(message);
    }

    public ProtoException(String message, Throwable cause) {
        super(message, cause);
    }
}
