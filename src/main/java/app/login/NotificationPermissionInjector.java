package app.login;

import com.dorravex.android.ui.login.NotificationPermissionActivity;

/**
 * The object returned by NotificationPermissionBaseActivity.generatedComponent() must implement
 * this, or the listener's cast fails.
 */
public interface NotificationPermissionInjector {
    void injectNotificationPermissionActivity(NotificationPermissionActivity activity);
}
