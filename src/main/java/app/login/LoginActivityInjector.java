package app.login;

import com.dorravex.android.ui.login.LoginActivity;

/**
 * The object returned by LoginBaseActivity.generatedComponent() must implement this, or the
 * listener's cast fails.
 */
public interface LoginActivityInjector {
    void injectLoginActivity(LoginActivity loginActivity);
}
