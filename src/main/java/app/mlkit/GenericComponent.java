/*
 * Abstract base with two type parameters that inherits ReferenceCounted's counter and flag and
 * adds nothing else.
 */
package app.mlkit;

public abstract class GenericComponent<T, S> extends ReferenceCounted {
}
