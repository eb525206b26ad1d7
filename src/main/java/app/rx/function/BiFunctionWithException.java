/*
 * A two-argument function whose apply may throw any Exception.
 */
package app.rx.function;

public interface BiFunctionWithException<T, U, R> {
   R apply(T first, U second) throws Exception;
}
