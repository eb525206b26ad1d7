package app.login;

import android.content.Context;

import com.dorravex.android.ui.login.LocationPickerActivity;

/**
 * Injects the owning location picker activity when its context becomes available.
 */
public final class LocationPickerContextListener implements k.b {
    public final LocationPickerBaseActivity activity;

    public LocationPickerContextListener(LocationPickerBaseActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void a(Context context) {
        LocationPickerBaseActivity activity0 = this.activity;
        // The flag turns repeat callbacks into no-ops, so injection runs once per instance.
        if (!activity0.injected) {
            activity0.injected = true;
            ((LocationPickerInjector) activity0.l()).injectLocationPickerActivity((LocationPickerActivity) activity0);
        }
    }
}
