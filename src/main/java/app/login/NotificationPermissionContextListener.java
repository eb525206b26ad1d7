/*
 * Injects a NotificationPermissionBaseActivity once, on the first context-available callback. The
 * listener is registered from that activity's constructor and reads and sets its injected flag.
 */
package app.login;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.android.ui.login.NotificationPermissionActivity;

public final class NotificationPermissionContextListener implements OnContextAvailableListener {
    public final NotificationPermissionBaseActivity activity;

    public NotificationPermissionContextListener(NotificationPermissionBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Setting the flag first makes any repeated callback a no-op. The cast to
        // NotificationPermissionActivity fails for any other subclass.
        if (!activity.injected) {
            activity.injected = true;
            ((NotificationPermissionInjector) activity.generatedComponent()).injectNotificationPermissionActivity((NotificationPermissionActivity) activity);
        }
    }
}
