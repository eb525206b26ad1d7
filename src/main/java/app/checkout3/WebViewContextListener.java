/*
 * Injects the web view activity once, on its first available context, through the component that
 * activity builds.
 */
package app.checkout3;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.android.ui.webview.WebViewActivity;

public final class WebViewContextListener implements OnContextAvailableListener {
    public final WebViewBaseActivity activity;

    public WebViewContextListener(WebViewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injection runs, so repeated calls do nothing.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        WebViewInjector injector = (WebViewInjector) activity.generatedComponent();
        WebViewActivity activityInstance = (WebViewActivity) activity;
        injector.inject();
    }
}
