package app.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.android.ui.login.LoginActivity;

/**
 * Injects the owning login activity once, when its context becomes available. Later callbacks see
 * the flag and do nothing.
 */
public final class LoginContextListener implements OnContextAvailableListener {
    public final LoginBaseActivity activity;

    public LoginContextListener(LoginBaseActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onContextAvailable(Context context) {
        LoginBaseActivity activity0 = this.activity;
        if (!activity0.injected) {
            activity0.injected = true;
            ((LoginActivityInjector) activity0.generatedComponent()).injectLoginActivity((LoginActivity) activity0);
        }
    }
}
