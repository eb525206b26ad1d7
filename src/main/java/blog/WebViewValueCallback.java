/*
 * Receives values returned from a WebView; kind 0 logs the returned string as the blog script
 * result, and any other kind discards it.
 */
package blog;

import android.webkit.ValueCallback;

import logging.Logger2;
import app.checkout3.WebViewFragment;

public final class WebViewValueCallback implements ValueCallback {

    // Selects whether the result is logged (0) or ignored.
    public final int kind;

    public WebViewValueCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(Object value) {
        switch (this.kind) {
            case 0:
                // For example, a script result of "true" is logged as "Blog javascript result:
                // true".
                String result = (String) value;
                int postDefault = BlogPostFragment.ZERO;
                Logger2.debug("Blog javascript result: " + result);
                return;
            default:
                // The value is still cast to String, so a non-String value throws even though it
                // is ignored.
                String ignoredResult = (String) value;
                int webDefault = WebViewFragment.ZERO;
                return;
        }
    }
}
