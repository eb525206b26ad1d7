package app.home;

/**
 * Module instance handed to the root component; it holds no state.
 */
public final class HomeModule {
}
