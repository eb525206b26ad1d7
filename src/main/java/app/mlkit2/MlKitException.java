package app.mlkit2;

import ce.Preconditions;

/**
 * Wraps an exception raised while executing ML Kit tasks.
 */
public final class MlKitException extends Exception {

    /**
     * The message is fixed; the specific failure is only available through the wrapped cause.
     */
    public MlKitException(final Exception e) {
        super("Internal error has occurred when executing ML Kit tasks", e);
        Preconditions.checkArgument("Internal error has occurred when executing ML Kit tasks", "Provided message must not be empty.");
    }
}
