package app.scope;

/**
 * Module instance handed to the activity component; it holds no state.
 */
public final class ActivityScopeModule {
}
