/*
 * A predicate whose test may throw any Exception while evaluating.
 */
package app.rx.function;

public interface PredicateWithException<T> {
   boolean test(T value) throws Exception;
}
