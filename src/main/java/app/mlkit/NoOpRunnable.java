/*
 * Shared runnable whose run does nothing, used as CleanupReference's default cleanup.
 */
package app.mlkit;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable NO_OP = new NoOpRunnable();

    @Override // java.lang.Runnable
    public final void run() {
    }
}
