package app.login;

import android.content.Context;

import com.dorravex.android.ui.login.NotificationPermissionActivity;

public final class NotificationPermissionContextListener implements k.b {
    public final NotificationPermissionBaseActivity activity;

    public NotificationPermissionContextListener(NotificationPermissionBaseActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void a(Context context) {
        NotificationPermissionBaseActivity activity0 = this.activity;
        if (!activity0.injected) {
            activity0.injected = true;
            ((NotificationPermissionInjector) activity0.l()).injectNotificationPermissionActivity((NotificationPermissionActivity) activity0);
        }
    }
}
