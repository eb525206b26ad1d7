/*
 * Runs the one-time injection for a LoginBaseActivity when its context becomes available. The
 * listener is registered in that activity's constructor.
 */
package app.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.android.ui.login.LoginActivity;

public final class LoginContextListener implements OnContextAvailableListener {
    public final LoginBaseActivity activity;

    public LoginContextListener(LoginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is raised before injecting. The activity must be a LoginActivity, or the cast
        // below throws.
        if (!activity.injected) {
            activity.injected = true;
            ((LoginActivityInjector) activity.generatedComponent()).injectLoginActivity((LoginActivity) activity);
        }
    }
}
