/*
 * Runs the one-time injection for a LocationPickerBaseActivity when its context becomes available.
 * The base activity's constructor registers this listener, and the listener uses that activity's
 * injected flag and generatedComponent.
 */
package app.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.android.ui.login.LocationPickerActivity;

public final class LocationPickerContextListener implements OnContextAvailableListener {
    public final LocationPickerBaseActivity activity;

    public LocationPickerContextListener(LocationPickerBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later call returns at once.
        if (!activity.injected) {
            activity.injected = true;
            ((LocationPickerInjector) activity.generatedComponent()).injectLocationPickerActivity((LocationPickerActivity) activity);
        }
    }
}
