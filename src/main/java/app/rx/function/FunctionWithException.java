/*
 * A one-argument function whose apply may throw any Exception.
 */
package app.rx.function;

public interface FunctionWithException<T, R> {
   R apply(T value) throws Exception;
}
