package app.login;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.android.ui.login.NotificationPermissionActivity;

public final class NotificationPermissionContextListener implements OnContextAvailableListener {
    public final NotificationPermissionBaseActivity activity;

    public NotificationPermissionContextListener(NotificationPermissionBaseActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onContextAvailable(Context context) {
        NotificationPermissionBaseActivity activity0 = this.activity;
        if (!activity0.injected) {
            activity0.injected = true;
            ((NotificationPermissionInjector) activity0.generatedComponent()).injectNotificationPermissionActivity((NotificationPermissionActivity) activity0);
        }
    }
}
