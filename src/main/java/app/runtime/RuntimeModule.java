package app.runtime;

/**
 * Module instance handed to the root component; it holds no state.
 */
public final class RuntimeModule {
}
