/*
 * Unchecked exception for encoding failures, which can wrap the ClassCastException that caused the
 * failure.
 */
package encoding;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, ClassCastException classCastException) {
        super(message, classCastException);
    }
}
