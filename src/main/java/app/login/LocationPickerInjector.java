package app.login;

import com.dorravex.android.ui.login.LocationPickerActivity;

/**
 * The object returned by LocationPickerBaseActivity.generatedComponent() must implement this, or
 * the listener's cast fails.
 */
public interface LocationPickerInjector {
    void injectLocationPickerActivity(LocationPickerActivity activity);
}
