package app.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.android.ui.login.LocationPickerActivity;

/**
 * Injects the owning location picker activity when its context becomes available.
 */
public final class LocationPickerContextListener implements OnContextAvailableListener {
    public final LocationPickerBaseActivity activity;

    public LocationPickerContextListener(LocationPickerBaseActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onContextAvailable(Context context) {
        LocationPickerBaseActivity activity0 = this.activity;
        // The flag turns repeat callbacks into no-ops, so injection runs once per instance.
        if (!activity0.injected) {
            activity0.injected = true;
            ((LocationPickerInjector) activity0.generatedComponent()).injectLocationPickerActivity((LocationPickerActivity) activity0);
        }
    }
}
