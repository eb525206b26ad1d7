/*
 * Injects the Google Pay activity once its context is available, using the activity's lazily built
 * Hilt component.
 */
package app.basket5;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.android.ui.basket.GooglePayActivity;

public final class GooglePayActivityInjector implements OnContextAvailableListener {
    public final GooglePayActivityBase activity;

    public GooglePayActivityInjector(GooglePayActivityBase baseActivity) {
        this.activity = baseActivity;
    }

    @Override // OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // The flag is set before inject, so a repeated callback does nothing. The cast requires
        // the activity to be a GooglePayActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((GooglePayActivityInjection) activity.generatedComponent()).injectGooglePayActivity((GooglePayActivity) activity);
        }
    }
}
