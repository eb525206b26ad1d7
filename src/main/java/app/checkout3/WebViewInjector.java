/*
 * Component interface cast to when the web view activity is injected.
 */
package app.checkout3;

public interface WebViewInjector {
    void inject();
}
