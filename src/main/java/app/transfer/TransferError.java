/*
 * A StatusException that also carries an error code and a timestamp; result and message go to the
 * superclass.
 */
package app.transfer;

public final class TransferError extends app.errors.StatusException {
    public final int errorCode;
    public final long timestampMillis;

    public TransferError(int result, long timestamp, String message, int code) {
        super(result, message);
        this.errorCode = code;
        this.timestampMillis = timestamp;
    }
}
