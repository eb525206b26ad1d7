/*
 * Component interface that injects members into a WebViewFragment.
 */
package app.checkout3;

public interface FragmentComponent {
    void inject(WebViewFragment fragment);
}
