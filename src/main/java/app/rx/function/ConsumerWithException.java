/*
 * A value consumer whose accept may throw any Exception.
 */
package app.rx.function;

public interface ConsumerWithException<T> {
   void accept(T value) throws Exception;
}
